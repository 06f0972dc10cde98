// Stand-in for Changed: GreenLizardRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class GreenLizardRenderer {
}
