// Stand-in for Changed Synergy: PlayerSocialService, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

public class PlayerSocialService {
}
