// Stand-in for Changed Addon: LuminarcticLeopardFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

public class LuminarcticLeopardFemaleEntity {
}
