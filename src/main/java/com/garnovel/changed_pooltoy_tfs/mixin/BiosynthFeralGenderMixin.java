/*
 * Ties the gender of a LatexSnepEntity form to the player's form before turning feral, and keeps
 * the gender field across saves. When getGender runs for a snep backing a player whose turn_feral
 * instance remembers an OldVariant, that variant's cached entity supplies the gender. Being
 * @Pseudo with remap off, the mixin targets the changed_addon class by name.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.foxyas.changedaddon.ability.TurnFeralSnepAbilityInstance;
import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.GenderedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.entity.advanced.LatexSnepEntity", remap = false)
public class BiosynthFeralGenderMixin {
	@Shadow
	public Gender gender;

	@Inject(method = "getGender", at = @At("HEAD"), cancellable = true, remap = false)
	private void originalGender(CallbackInfoReturnable<Gender> ci) {
		ChangedEntity body = (ChangedEntity)(Object)this;
		Player player = body.getUnderlyingPlayer();
		if (player == null) {
			return;
		}
		TransfurVariantInstance<?> form = ProcessTransfur.getPlayerTransfurVariant(player);
		if (form == null) {
			return;
		}
		AbstractAbility<?> ability = ChangedAbilities.getAbility(new ResourceLocation("changed_addon", "turn_feral"));
		if (ability == null) {
			return;
		}
		AbstractAbilityInstance instance = form.getAbilityInstance(ability);
		if (instance instanceof TurnFeralSnepAbilityInstance feral && feral.OldVariant != null) {
			ChangedEntity previous = (ChangedEntity)ChangedEntities.getCachedEntity(body.m_9236_(), feral.OldVariant.getEntityType());
			// A previous form that is itself a LatexSnepEntity is skipped, as is one that isn't a
			// GenderedEntity. Both keep the snep's own gender.
			if (!(previous instanceof LatexSnepEntity) && previous instanceof GenderedEntity source) {
				ci.setReturnValue(source.getGender());
			}
		}
	}

	/**
	 * Both the named and the m_7380_ signatures are listed. With require = 1, at least one of them
	 * must bind.
	 */
	@Inject(method = {"addAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V",
			"m_7380_(Lnet/minecraft/nbt/CompoundTag;)V"}, at = @At("TAIL"), remap = false, require = 1)
	private void saveGender(CompoundTag tag, CallbackInfo ci) {
		tag.m_128359_("PooltoyFeralGender", gender.name());
	}

	@Inject(method = {"readAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V",
			"m_7378_(Lnet/minecraft/nbt/CompoundTag;)V"}, at = @At("TAIL"), remap = false, require = 1)
	private void readGender(CompoundTag tag, CallbackInfo ci) {
		if (tag.m_128441_("PooltoyFeralGender")) {
			try {
				// An unknown stored name leaves the current gender unchanged instead of failing
				// the load.
				gender = Gender.valueOf(tag.m_128461_("PooltoyFeralGender"));
			} catch (IllegalArgumentException ignored) {
			}
		}
	}
}
