// Stand-in for Curios: IDynamicStackHandler, only the members this mod uses.
package top.theillusivec4.curios.api.type.inventory;

public class IDynamicStackHandler {
}
