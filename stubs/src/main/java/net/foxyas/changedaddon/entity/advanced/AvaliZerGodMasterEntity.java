// Stand-in for Changed Addon: AvaliZerGodMasterEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class AvaliZerGodMasterEntity {
}
