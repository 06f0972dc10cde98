/*
 * Registers client renderers for the pool toy entity forms listed in BaseForms. The public
 * register method walks every form and passes its entity type and renderer constructor to a
 * private helper. That helper first records the type in Entityrenderers.copyPlayerLayers and then
 * registers it as a humanoid renderer through the Changed library. The complex method adds named
 * renderer variants, currently only "default" and "slim" versions of the human form. Both entry
 * points read each form's type through type().get(), so those entity types must be available
 * whenever either event is handled.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.Entityrenderers;

import net.ltxprogrammer.changed.client.RegisterComplexRenderersEvent;
import net.ltxprogrammer.changed.init.ChangedEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

/**
 * Final and made only of static members, so it acts purely as a holder for the registration calls.
 */
public final class BaseRenderers {

    // This is ugly I won't lie
    // Make sure to add or remove the forms from this method after changing a pool toy.
    private static void register(EntityRenderersEvent.RegisterRenderers event, EntityType type, EntityRendererProvider renderer) {
        // The type is recorded in the shared copyPlayerLayers collection before its renderer is
        // registered, so every form routed through this helper is both tracked there and given a
        // renderer.
        Entityrenderers.copyPlayerLayers.add(type);
        // The raw EntityType and EntityRendererProvider parameters let each call pair a form's
        // type with its own renderer constructor without a common generic bound.
        ChangedEntityRenderers.registerHumanoid(event, type, renderer);
    }
    /**
     * Handles the Forge RegisterRenderers event. Each line below resolves one form's entity type
     * and maps it to that form's renderer class, and blank lines only group the forms visually.
     */
    public static void register(EntityRenderersEvent.RegisterRenderers event) {

        // type().get() is evaluated at this point for every form, so each form's entity type has
        // to be obtainable when this event fires.
        register(event, BaseForms.FERAL_SHARK.type().get(), BasePooltoyFeralSharkRenderer::new);
        register(event, BaseForms.GAS_SKUNK.type().get(), BasePooltoyGasSkunkRenderer::new);
        register(event, BaseForms.GAS_TIGER.type().get(), BasePooltoyGasTigerRenderer::new);
        register(event, BaseForms.GAS_WOLF_FEMALE.type().get(), BasePooltoyGasWolfFemaleRenderer::new);
        register(event, BaseForms.GAS_WOLF_MALE.type().get(), BasePooltoyGasWolfMaleRenderer::new);
        register(event, BaseForms.GAS_WOLF_PUP.type().get(), BasePooltoyGasWolfPupRenderer::new);

        register(event, BaseForms.BEIFENG.type().get(), BasePooltoyBeifengRenderer::new);
        register(event, BaseForms.WHITE_WOLF_FEMALE_ALT.type().get(), BasePooltoyWhiteWolfFemaleAltRenderer::new);
        register(event, BaseForms.WHITE_WOLF_MALE_ALT.type().get(), BasePooltoyWhiteWolfMaleAltRenderer::new);
        register(event, BaseForms.DARK_WOLF_PUP.type().get(), BasePooltoyDarkWolfPupRenderer::new);
        register(event, BaseForms.DARK_YUFENG.type().get(), BasePooltoyDarkYufengRenderer::new);
        register(event, BaseForms.DARK_DOUBLE_YUFENG.type().get(), BasePooltoyDarkDoubleYufengRenderer::new);

        register(event, BaseForms.BENIGN_WOLF.type().get(), BasePooltoyBenignWolfRenderer::new);
        register(event, BaseForms.BLUE_DRAGON.type().get(), BasePooltoyBlueDragonRenderer::new);
        register(event, BaseForms.BLUE_WOLF.type().get(), BasePooltoyBlueWolfRenderer::new);
        register(event, BaseForms.CRYSTAL_WOLF.type().get(), BasePooltoyCrystalWolfRenderer::new);
        register(event, BaseForms.CRYSTAL_WOLF_HORNED.type().get(), BasePooltoyCrystalWolfHornedRenderer::new);
        register(event, BaseForms.GREEN_LIZARD.type().get(), BasePooltoyGreenLizardRenderer::new);
        // HUMAN gets a plain registration here through its constructor reference, in addition to
        // the two named variants added in complex.
        register(event, BaseForms.HUMAN.type().get(), BasePooltoyHumanRenderer::new);
        register(event, BaseForms.EEL.type().get(), BasePooltoyEelRenderer::new);
        register(event, BaseForms.FENNEC_FOX.type().get(), BasePooltoyFennecFoxRenderer::new);
        register(event, BaseForms.GOLDEN_DRAGON.type().get(), BasePooltoyGoldenDragonRenderer::new);
        register(event, BaseForms.KEON_WOLF.type().get(), BasePooltoyKeonWolfRenderer::new);
        register(event, BaseForms.KOBOLD.type().get(), BasePooltoyKoboldRenderer::new);
        register(event, BaseForms.LEAF.type().get(), BasePooltoyLeafRenderer::new);
        register(event, BaseForms.MIMIC_PLANT.type().get(), BasePooltoyMimicPlantRenderer::new);
        register(event, BaseForms.PURPLE_FOX.type().get(), BasePooltoyPurpleFoxRenderer::new);
        register(event, BaseForms.RABBIT_FEMALE.type().get(), BasePooltoyRabbitFemaleRenderer::new);
        register(event, BaseForms.RABBIT_MALE.type().get(), BasePooltoyRabbitMaleRenderer::new);
        register(event, BaseForms.RACCOON.type().get(), BasePooltoyRaccoonRenderer::new);
        register(event, BaseForms.RED_DRAGON.type().get(), BasePooltoyRedDragonRenderer::new);
        register(event, BaseForms.RED_PANDA.type().get(), BasePooltoyRedPandaRenderer::new);
        register(event, BaseForms.SHARK.type().get(), BasePooltoySharkRenderer::new);
        register(event, BaseForms.SNIPER_DOG.type().get(), BasePooltoySniperDogRenderer::new);
        register(event, BaseForms.SQUIRREL.type().get(), BasePooltoySquirrelRenderer::new);
        register(event, BaseForms.TIGER_SHARK.type().get(), BasePooltoyTigerSharkRenderer::new);
        register(event, BaseForms.TRAFFIC_CONE_DRAGON.type().get(), BasePooltoyTrafficConeDragonRenderer::new);
        register(event, BaseForms.TRANSLUCENT_LIZARD.type().get(), BasePooltoyTranslucentLizardRenderer::new);
        register(event, BaseForms.WHITE_TIGER.type().get(), BasePooltoyWhiteTigerRenderer::new);
        register(event, BaseForms.YUIN.type().get(), BasePooltoyYuinRenderer::new);
        register(event, BaseForms.WHITE_CENTAUR.type().get(), BasePooltoyWhiteCentaurRenderer::new);
        register(event, BaseForms.GNOLL_TAUR.type().get(), BasePooltoyGnollTaurRenderer::new);
        register(event, BaseForms.WHITE_KNIGHT.type().get(), BasePooltoyWhiteKnightRenderer::new);
        register(event, BaseForms.WHITE_KNIGHT_FUSION.type().get(), BasePooltoyWhiteKnightFusionRenderer::new);
        register(event, BaseForms.MANTA_RAY_FEMALE.type().get(), BasePooltoyMantaRayFemaleRenderer::new);
        register(event, BaseForms.MANTA_RAY_MALE.type().get(), BasePooltoyMantaRayMaleRenderer::new);
        register(event, BaseForms.MERMAID_SHARK.type().get(), BasePooltoyMermaidSharkRenderer::new);
        register(event, BaseForms.SHARK_FUSION_FEMALE.type().get(), BasePooltoySharkFusionFemaleRenderer::new);
        register(event, BaseForms.SHARK_FUSION_MALE.type().get(), BasePooltoySharkFusionMaleRenderer::new);
        register(event, BaseForms.WHITE_WOLF_FEMALE.type().get(), BasePooltoyWhiteWolfFemaleRenderer::new);
        register(event, BaseForms.WHITE_WOLF_MALE.type().get(), BasePooltoyWhiteWolfMaleRenderer::new);

        register(event, BaseForms.PURE_WHITE_CERBERUS.type().get(), BasePooltoyPureWhiteCerberusRenderer::new);
        register(event, BaseForms.PURE_WHITE_WOLF.type().get(), BasePooltoyPureWhiteWolfRenderer::new);
        register(event, BaseForms.PURE_WHITE_WOLF_PUP.type().get(), BasePooltoyPureWhiteWolfPupRenderer::new);

        register(event, BaseForms.CUSTOM.type().get(), BasePooltoyCustomRenderer::new);

    }   public static void complex(RegisterComplexRenderersEvent event) {
        // The boolean picks the model variant, false for the "default" name and true for "slim".
        // The name string is the key the event receives alongside the HUMAN type.
        complex(event, BaseForms.HUMAN.type().get(), "default", context -> new BasePooltoyHumanRenderer(context, false));
        // Same entity type as the line above, so these two calls differ only in name and flag.
        complex(event, BaseForms.HUMAN.type().get(), "slim", context -> new BasePooltoyHumanRenderer(context, true));
    }

    /**
     * Thin wrapper that forwards its arguments to registerEntityRenderer unchanged. Unlike the
     * humanoid helper, it does not add the type to copyPlayerLayers.
     */
    private static void complex(RegisterComplexRenderersEvent event, EntityType type, String name, EntityRendererProvider renderer) {
        event.registerEntityRenderer(type, name, renderer);
    }
}
