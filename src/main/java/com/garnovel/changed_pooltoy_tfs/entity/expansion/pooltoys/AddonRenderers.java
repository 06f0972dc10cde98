/*
 * Registers the client renderers for every pooltoy form in AddonForms. register(event) handles the
 * Forge renderer event, pairing each form's entity type with its pooltoy renderer constructor.
 * Each pair goes through the private helper, which records the type in
 * Entityrenderers.copyPlayerLayers and registers it as a humanoid with ChangedEntityRenderers.
 * complex(event) handles the Changed complex-renderer event and adds skin-keyed renderers, here
 * only for the snow leopard partial form. Both entries read each form's entity type by calling
 * type().get() while the event is being handled.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.Entityrenderers;

import net.ltxprogrammer.changed.client.RegisterComplexRenderersEvent;
import net.ltxprogrammer.changed.init.ChangedEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public final class AddonRenderers {

    /**
     * Raw EntityType and EntityRendererProvider parameters let one helper accept every form's type
     * and renderer constructor without matching generic bounds, so a mismatched pair is not caught
     * at compile time.
     */
    private static void register(EntityRenderersEvent.RegisterRenderers event, EntityType type, EntityRendererProvider renderer) {
        // Every type that passes through this helper is added to Entityrenderers.copyPlayerLayers;
        // a type registered with ChangedEntityRenderers by other means would not be.
        Entityrenderers.copyPlayerLayers.add(type);
        // Hands the pair to ChangedEntityRenderers.registerHumanoid together with the same Forge
        // event.
        ChangedEntityRenderers.registerHumanoid(event, type, renderer);
    }

    /**
     * Makes one call per form, each passing a constructor reference that takes an
     * EntityRendererProvider.Context. A form left out here gets no pooltoy renderer from this
     * class and is never added to copyPlayerLayers.
     */
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        register(event, AddonForms.PURO_KIND_MALE.type().get(), AddonPooltoyPuroKindMaleRenderer::new);
        register(event, AddonForms.PURO_KIND_FEMALE.type().get(), AddonPooltoyPuroKindFemaleRenderer::new);
        register(event, AddonForms.ORGANIC_SNOW_LEOPARD_MALE.type().get(), AddonPooltoyOrganicSnowLeopardMaleRenderer::new);
        register(event, AddonForms.ORGANIC_SNOW_LEOPARD_FEMALE.type().get(), AddonPooltoyOrganicSnowLeopardFemaleRenderer::new);
        register(event, AddonForms.WHITE_FOX.type().get(), AddonPooltoyWhiteFoxRenderer::new);
        register(event, AddonForms.SNOW_FOX_MALE.type().get(), AddonPooltoySnowFoxMaleRenderer::new);
        register(event, AddonForms.SNOW_FOX_FEMALE.type().get(), AddonPooltoySnowFoxFemaleRenderer::new);
        register(event, AddonForms.DAZED.type().get(), AddonPooltoyDazedRenderer::new);
        register(event, AddonForms.BUFF_DAZED.type().get(), AddonPooltoyBuffDazedRenderer::new);
        register(event, AddonForms.MIRROR_WHITE_TIGER.type().get(), AddonPooltoyMirrorWhiteTigerRenderer::new);
        register(event, AddonForms.SNEPSI_LEOPARD.type().get(), AddonPooltoySnepsiLeopardRenderer::new);
        register(event, AddonForms.FOXTA_FOXY.type().get(), AddonPooltoyFoxtaFoxyRenderer::new);
        register(event, AddonForms.KITSUNE_MALE.type().get(), AddonPooltoyKitsuneMaleRenderer::new);
        register(event, AddonForms.KITSUNE_FEMALE.type().get(), AddonPooltoyKitsuneFemaleRenderer::new);
        register(event, AddonForms.CALICO_CAT.type().get(), AddonPooltoyCalicoCatRenderer::new);
        register(event, AddonForms.DRAGON_SNEP_SHARK.type().get(), AddonPooltoyDragonSnepSharkRenderer::new);
        register(event, AddonForms.SNEP.type().get(), AddonPooltoySnepRenderer::new);
        register(event, AddonForms.SNEP_FERAL_FORM.type().get(), AddonPooltoySnepFeralFormRenderer::new);
        register(event, AddonForms.LUMINARCTIC_LEOPARD_MALE.type().get(), AddonPooltoyLuminarcticLeopardMaleRenderer::new);
        register(event, AddonForms.LUMINARCTIC_LEOPARD_FEMALE.type().get(), AddonPooltoyLuminarcticLeopardFemaleRenderer::new);
        register(event, AddonForms.SQUID_TIGER_SHARK.type().get(), AddonPooltoySquidTigerSharkRenderer::new);
        register(event, AddonForms.LUMINARA_FLOWER_BEAST.type().get(), AddonPooltoyLuminaraFlowerBeastRenderer::new);
        register(event, AddonForms.WHITE_SNOW_LEOPARD_MALE.type().get(), AddonPooltoyWhiteSnowLeopardMaleRenderer::new);
        register(event, AddonForms.WHITE_SNOW_LEOPARD_FEMALE.type().get(), AddonPooltoyWhiteSnowLeopardFemaleRenderer::new);
        register(event, AddonForms.CHEETAH_MALE.type().get(), AddonPooltoyCheetahMaleRenderer::new);
        register(event, AddonForms.CHEETAH_FEMALE.type().get(), AddonPooltoyCheetahFemaleRenderer::new);
        register(event, AddonForms.DARK_YUFENG_QUEEN.type().get(), AddonPooltoyDarkYufengQueenRenderer::new);
        // This type is also given default and slim renderers in complex, so it has this humanoid
        // registration plus two skin-keyed ones.
        register(event, AddonForms.SNOW_LEOPARD_PARTIAL.type().get(), AddonPooltoySnowLeopardPartialRenderer::new);
        register(event, AddonForms.VOID_FOX.type().get(), AddonPooltoyVoidFoxRenderer::new);
        register(event, AddonForms.AVALI.type().get(), AddonPooltoyAvaliRenderer::new);
        register(event, AddonForms.AVALI_ZERGODMASTER.type().get(), AddonPooltoyAvaliZergodmasterRenderer::new);
        register(event, AddonForms.PROTOGEN.type().get(), AddonPooltoyProtogenRenderer::new);
        register(event, AddonForms.PROTOTYPE.type().get(), AddonPooltoyPrototypeRenderer::new);
        register(event, AddonForms.FOXYAS.type().get(), AddonPooltoyFoxyasRenderer::new);
        register(event, AddonForms.PROTOGEN_0SENIA0.type().get(), AddonPooltoyProtogen0Senia0Renderer::new);
        register(event, AddonForms.KAYLA_SHARK.type().get(), AddonPooltoyKaylaSharkRenderer::new);
        // The constructor must match the form's entity class, because AddonPooltoyWolfyRenderer
        // casts every entity it draws to WolfyEntity.
        register(event, AddonForms.WOLFY.type().get(), AddonPooltoyWolfyRenderer::new);
        register(event, AddonForms.REYN.type().get(), AddonPooltoyReynRenderer::new);
        register(event, AddonForms.LYNX.type().get(), AddonPooltoyLynxRenderer::new);
        register(event, AddonForms.FENGQI_WOLF.type().get(), AddonPooltoyFengqiWolfRenderer::new);
        register(event, AddonForms.BORDER_COLLIE.type().get(), AddonPooltoyBorderCollieRenderer::new);
        register(event, AddonForms.BUNY.type().get(), AddonPooltoyBunyRenderer::new);
        register(event, AddonForms.BAGEL.type().get(), AddonPooltoyBagelRenderer::new);
        register(event, AddonForms.HAYDEN_FENNEC_FOX.type().get(), AddonPooltoyHaydenFennecFoxRenderer::new);
        register(event, AddonForms.HIMALAYAN_CRYSTAL_GAS_CAT_MALE.type().get(), AddonPooltoyHimalayanCrystalGasCatMaleRenderer::new);
        register(event, AddonForms.HIMALAYAN_CRYSTAL_GAS_CAT_FEMALE.type().get(), AddonPooltoyHimalayanCrystalGasCatFemaleRenderer::new);
        register(event, AddonForms.BLUE_LIZARD.type().get(), AddonPooltoyBlueLizardRenderer::new);
        register(event, AddonForms.MONGOOSE.type().get(), AddonPooltoyMongooseRenderer::new);
        register(event, AddonForms.PINK_CYAN_SKUNK.type().get(), AddonPooltoyPinkCyanSkunkRenderer::new);
        // Likewise, AddonPooltoyWindCatMaleRenderer casts to LatexWindCatMaleEntity, so pairing it
        // with another form's type would fail at draw time.
        register(event, AddonForms.WIND_CAT_MALE.type().get(), AddonPooltoyWindCatMaleRenderer::new);
        register(event, AddonForms.WIND_CAT_FEMALE.type().get(), AddonPooltoyWindCatFemaleRenderer::new);
        register(event, AddonForms.BOREALIS_MALE.type().get(), AddonPooltoyBorealisMaleRenderer::new);
        register(event, AddonForms.BOREALIS_FEMALE.type().get(), AddonPooltoyBorealisFemaleRenderer::new);
        register(event, AddonForms.EXP1_MALE.type().get(), AddonPooltoyExp1MaleRenderer::new);
        register(event, AddonForms.EXP1_FEMALE.type().get(), AddonPooltoyExp1FemaleRenderer::new);
        register(event, AddonForms.EXP2_MALE.type().get(), AddonPooltoyExp2MaleRenderer::new);
        register(event, AddonForms.EXP2_FEMALE.type().get(), AddonPooltoyExp2FemaleRenderer::new);
        register(event, AddonForms.EXP6.type().get(), AddonPooltoyExp6Renderer::new);
        register(event, AddonForms.EXPERIMENT_009.type().get(), AddonPooltoyExperiment009Renderer::new);
        register(event, AddonForms.EXPERIMENT_10.type().get(), AddonPooltoyExperiment10Renderer::new);
        register(event, AddonForms.EXPERIMENT_009_BOSS.type().get(), AddonPooltoyExperiment009BossRenderer::new);
        // Calls run in listing order, which is also the order in which types are added to
        // copyPlayerLayers.
        register(event, AddonForms.EXPERIMENT_10_BOSS.type().get(), AddonPooltoyExperiment10BossRenderer::new);
    }

    /**
     * Registers two renderers for one type under the skin keys default and slim; the boolean
     * passed to the constructor is false for default and true for slim.
     */
    public static void complex(RegisterComplexRenderersEvent event) {
        complex(event, AddonForms.SNOW_LEOPARD_PARTIAL.type().get(), "default", context -> new AddonPooltoySnowLeopardPartialRenderer(context, false));
        complex(event, AddonForms.SNOW_LEOPARD_PARTIAL.type().get(), "slim", context -> new AddonPooltoySnowLeopardPartialRenderer(context, true));
    }

    /**
     * Raw types again, so the lambda providers need no generic bounds; the skin string passes
     * through unchanged as the registration key.
     */
    private static void complex(RegisterComplexRenderersEvent event, EntityType type, String skin, EntityRendererProvider renderer) {
        event.registerEntityRenderer(type, skin, renderer);
    }
}
