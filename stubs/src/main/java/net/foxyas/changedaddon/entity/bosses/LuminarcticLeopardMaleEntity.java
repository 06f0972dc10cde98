// Stand-in for Changed Addon: LuminarcticLeopardMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

public class LuminarcticLeopardMaleEntity {
}
