// Stand-in for JEI: VanillaTypes, only the members this mod uses.
package mezz.jei.api.constants;

public class VanillaTypes {
}
