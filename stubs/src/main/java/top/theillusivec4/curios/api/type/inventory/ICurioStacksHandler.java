// Stand-in for Curios: ICurioStacksHandler, only the members this mod uses.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
}
