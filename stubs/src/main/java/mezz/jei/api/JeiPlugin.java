// Stand-in for JEI: JeiPlugin, only the members this mod uses.
package mezz.jei.api;

public @interface JeiPlugin {
}
