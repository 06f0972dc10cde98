// Stand-in for Changed: AbilityRadialScreen, only the members this mod uses.
package net.ltxprogrammer.changed.client.gui;

public class AbilityRadialScreen {
}
