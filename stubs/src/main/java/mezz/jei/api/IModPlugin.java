// Stand-in for JEI: IModPlugin, only the members this mod uses.
package mezz.jei.api;

public interface IModPlugin {
}
