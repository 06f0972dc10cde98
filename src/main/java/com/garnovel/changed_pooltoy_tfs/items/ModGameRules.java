/*
 * Holds keys for three boolean game rules, all defaulting to true. The fields stay null until
 * register() runs, so it must be called before any rule lookup.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static GameRules.Key<GameRules.BooleanValue> POOLTOY_SYRINGES_POP;
    public static GameRules.Key<GameRules.BooleanValue> POOLTOY_LANGUAGE;
    public static GameRules.Key<GameRules.BooleanValue> POOLTOY_EXPLOSIONS;

    public static void register() {
        POOLTOY_SYRINGES_POP = GameRules.m_46189_("changed_pooltoys_tfs:pooltoySyringesPop", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
        POOLTOY_LANGUAGE = GameRules.m_46189_("changed_pooltoy_tfs:pooltoyLanguage", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
        POOLTOY_EXPLOSIONS = GameRules.m_46189_("changed_pooltoy_tfs:pooltoyExplosions", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    }
}
