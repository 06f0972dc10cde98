/*
 * Registers client renderers for every legacy pooltoy form. The public register walks the
 * LegacyForms constants. For each one it records the entity type in
 * Entityrenderers.copyPlayerLayers and then passes it to ChangedEntityRenderers.registerHumanoid
 * with a renderer constructor. complex adds two more renderers for the partial dark wolf, one per
 * layer name. Each type() supplier is resolved with get() at call time, so the entity types must
 * be obtainable when these methods run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.Entityrenderers;

import net.ltxprogrammer.changed.client.RegisterComplexRenderersEvent;
import net.ltxprogrammer.changed.init.ChangedEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

/** Entity renderer registration for the legacy pooltoy variants. */
public final class LegacyRenderers {

	/**
	 * Every standard renderer here goes through this helper. That keeps the copyPlayerLayers entry
	 * and the humanoid registration together, in that order.
	 */
	private static void register(EntityRenderersEvent.RegisterRenderers event, EntityType type,
			EntityRendererProvider provider) {
		Entityrenderers.copyPlayerLayers.add(type);
		ChangedEntityRenderers.registerHumanoid(event, type, provider);
	}

	/**
	 * There is one call per form, and a form left out here gets no renderer from this class.
	 * DARK_WOLF_PARTIAL is also registered here with its one-argument constructor, besides its
	 * entries in complex.
	 */
	public static void register(EntityRenderersEvent.RegisterRenderers event) {
		register(event, LegacyForms.DARK_DRAGON.type().get(), LegacyPooltoyDarkDragonRenderer::new);
		register(event, LegacyForms.DARK_WOLF_FEMALE.type().get(), LegacyPooltoyDarkWolfFemaleRenderer::new);
		register(event, LegacyForms.DARK_WOLF_MALE.type().get(), LegacyPooltoyDarkWolfMaleRenderer::new);
		register(event, LegacyForms.PHAGE_WOLF_FEMALE.type().get(), LegacyPooltoyPhageWolfFemaleRenderer::new);
		register(event, LegacyForms.PHAGE_WOLF_MALE.type().get(), LegacyPooltoyPhageWolfMaleRenderer::new);
		register(event, LegacyForms.DARK_WOLF_PARTIAL.type().get(), LegacyPooltoyDarkWolfPartialRenderer::new);
		register(event, LegacyForms.ALIEN.type().get(), LegacyPooltoyAlienRenderer::new);
		register(event, LegacyForms.BEE.type().get(), LegacyPooltoyBeeRenderer::new);
		register(event, LegacyForms.BENIGN_ORCA.type().get(), LegacyPooltoyBenignOrcaRenderer::new);
		register(event, LegacyForms.CROCODILE.type().get(), LegacyPooltoyCrocodileRenderer::new);
		register(event, LegacyForms.CROW.type().get(), LegacyPooltoyCrowRenderer::new);
		register(event, LegacyForms.DEER.type().get(), LegacyPooltoyDeerRenderer::new);
		register(event, LegacyForms.HYPNO_CAT.type().get(), LegacyPooltoyHypnoCatRenderer::new);
		register(event, LegacyForms.MEDUSA_CAT.type().get(), LegacyPooltoyMedusaCatRenderer::new);
		register(event, LegacyForms.MING_CAT.type().get(), LegacyPooltoyMingCatRenderer::new);
		register(event, LegacyForms.MOTH.type().get(), LegacyPooltoyMothRenderer::new);
		register(event, LegacyForms.MUTANT_BLOODCELL_WOLF.type().get(), LegacyPooltoyMutantBloodcellWolfRenderer::new);
		register(event, LegacyForms.ORCA.type().get(), LegacyPooltoyOrcaRenderer::new);
		register(event, LegacyForms.OTTER.type().get(), LegacyPooltoyOtterRenderer::new);
		register(event, LegacyForms.PINK_DEER.type().get(), LegacyPooltoyPinkDeerRenderer::new);
		register(event, LegacyForms.PINK_WYVERN.type().get(), LegacyPooltoyPinkWyvernRenderer::new);
		register(event, LegacyForms.PINK_YUIN_DRAGON.type().get(), LegacyPooltoyPinkYuinDragonRenderer::new);
		register(event, LegacyForms.SNAKE.type().get(), LegacyPooltoySnakeRenderer::new);
		register(event, LegacyForms.SIAMESE_CAT.type().get(), LegacyPooltoySiameseCatRenderer::new);
		register(event, LegacyForms.STIGER.type().get(), LegacyPooltoyStigerRenderer::new);
		register(event, LegacyForms.WATERMELON_CAT.type().get(), LegacyPooltoyWatermelonCatRenderer::new);
		register(event, LegacyForms.SIREN.type().get(), LegacyPooltoySirenRenderer::new);
		register(event, LegacyForms.SNOW_LEOPARD_FEMALE.type().get(), LegacyPooltoySnowLeopardFemaleRenderer::new);
		register(event, LegacyForms.SNOW_LEOPARD_MALE.type().get(), LegacyPooltoySnowLeopardMaleRenderer::new);
		register(event, LegacyForms.SQUID_DOG_FEMALE.type().get(), LegacyPooltoySquidDogFemaleRenderer::new);
		register(event, LegacyForms.SQUID_DOG_MALE.type().get(), LegacyPooltoySquidDogMaleRenderer::new);
	}

	public static void complex(RegisterComplexRenderersEvent event) {
		// The same type gets two entries keyed by layer name: "default" builds the renderer with
		// false and "slim" builds it with true.
		complex(event, LegacyForms.DARK_WOLF_PARTIAL.type().get(), "default",
				context -> new LegacyPooltoyDarkWolfPartialRenderer(context, false));
		complex(event, LegacyForms.DARK_WOLF_PARTIAL.type().get(), "slim",
				context -> new LegacyPooltoyDarkWolfPartialRenderer(context, true));
	}

	private static void complex(RegisterComplexRenderersEvent event, EntityType type, String layer,
			EntityRendererProvider provider) {
		// This hands the layer name through unchanged, so it must match the name the event expects
		// for that model.
		event.registerEntityRenderer(type, layer, provider);
	}
}
