// Stand-in for Changed: FormRenderHandler, only the members this mod uses.
package net.ltxprogrammer.changed.client;

public class FormRenderHandler {
}
