// Stand-in for Changed Synergy: NativeRoleplayService, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

public class NativeRoleplayService {
}
