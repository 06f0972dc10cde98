// Stand-in for Curios: ICuriosItemHandler, only the members this mod uses.
package top.theillusivec4.curios.api.type.capability;

public class ICuriosItemHandler {
}
