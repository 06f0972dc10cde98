/*
 * Checks the start with only Changed beside this mod: the feral shark form registers, while the
 * Puro kind male form is missing both as an entity type and as a transfur variant, and every mixin
 * applies.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.MixinLaunchAgent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

/** The start with only Changed beside the mod (its own JVM, see mod/pom.xml): the addon forms stay out. */
class PlainStartTest {
    @Test
    void loadsWithoutTheOptionalMods() {
        // The list must match exactly and in order, so any extra loaded mod, such as an optional
        // one, fails the test.
        assertEquals(List.of("changed", "changed_pooltoy_tfs"),
                FMLLoader.load().stream().map(FMLLoader.LoadedMod::modId).toList());
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(changed_pooltoy_tfs.modResource("pooltoy_feral_shark")));
        assertFalse(ForgeRegistries.ENTITY_TYPES.containsKey(changed_pooltoy_tfs.modResource("pooltoy_puro_kind_male")));
        assertFalse(ChangedRegistry.TRANSFUR_VARIANT.get().containsKey(changed_pooltoy_tfs.modResource("pooltoy_puro_kind_male")));
        // Auditing first makes Mixin apply every pending mixin, so the failure list read next also
        // covers targets not yet loaded.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), MixinLaunchAgent.failures());
    }
}
