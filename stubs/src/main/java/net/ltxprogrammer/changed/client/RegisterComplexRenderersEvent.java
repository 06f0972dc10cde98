// Stand-in for Changed: RegisterComplexRenderersEvent, only the members this mod uses.
package net.ltxprogrammer.changed.client;

public class RegisterComplexRenderersEvent {
}
