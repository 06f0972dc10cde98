/*
 * Hides locked or permanently hidden blueprint items and recipes in REI on the client, using the
 * rules in BlueprintRecipeVisibility. registerEntries removes the permanent items and makes sure
 * gated and blueprint items are listed, and registerDisplays installs a filter built on
 * hiddenDisplay. A client tick listener compares the unlock mask on every tick and queues an
 * overlay reload when it changes, so the filters are applied again as blueprints unlock.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import dev.architectury.event.EventResult;

import java.util.Collection;
import java.util.stream.Stream;

import me.shedaniel.rei.api.client.REIRuntime;
import me.shedaniel.rei.api.client.overlay.ScreenOverlay;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.plugins.PluginManager;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.forge.REIPluginClient;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

@REIPluginClient
public class REIBlueprintRecipeHiding implements REIClientPlugin {
   /**
    * Integer.MIN_VALUE stands for "not seen yet", so the first tick that reads a mask queues a
    * reload unless the mask happens to equal it.
    */
   private volatile int previous = Integer.MIN_VALUE;

   public REIBlueprintRecipeHiding() {
      MinecraftForge.EVENT_BUS.addListener(this::tick);
   }

   // Reloads the REI overlay whenever the set of unlocked blueprints changes.
   private void tick(TickEvent.ClientTickEvent event) {
      if (event.phase == TickEvent.Phase.END) {
         Minecraft minecraft = Minecraft.m_91087_();
         // Skips while there is no player or any REI plugin is reloading, so a change seen during
         // a reload is picked up on a later tick.
         if (minecraft.f_91074_ != null && !PluginManager.areAnyReloading()) {
            int current = BlueprintRecipeVisibility.unlockMask();
            if (current != this.previous) {
               this.previous = current;
               REIRuntime.getInstance().getOverlay().ifPresent(ScreenOverlay::queueReloadOverlay);
            }

         }
      }
   }

   public void registerEntries(EntryRegistry registry) {
      // Resetting forces one more overlay reload after every entry registration.
      this.previous = Integer.MIN_VALUE;

      for (ItemStack stack : BlueprintRecipeVisibility.permanentItems()) {
         registry.removeEntry(EntryStacks.of(stack));
      }

      for (ItemStack stack : Stream.concat(BlueprintRecipeVisibility.gatedItems().stream(), BlueprintRecipeVisibility.blueprintItems().stream()).toList()) {
         EntryStack<ItemStack> entry = EntryStacks.of(stack);
         // Skips items already registered, so no duplicate entries are added, even for an item
         // listed as both gated and blueprint.
         if (!registry.alreadyContain(entry)) {
            registry.addEntry(entry);
         }
      }

   }

   public void registerDisplays(DisplayRegistry registry) {
      registry.registerVisibilityPredicate((category, display) -> {
         // interruptFalse hides the display and stops other predicates from deciding; pass leaves
         // the decision to them.
         return hiddenDisplay(display) ? EventResult.interruptFalse() : EventResult.pass();
      });
   }

   public static boolean hiddenEntry(EntryStack<?> entry) {
      return entry.getValue() instanceof ItemStack stack && BlueprintRecipeVisibility.itemHidden(stack);
   }

   public static boolean hiddenDisplay(Display display) {
      // A display is hidden when any of three rules holds: its location is locked, any input or
      // output stack is permanently hidden, or some non-empty output slot has only hidden
      // alternatives.
      if (display.getDisplayLocation().filter(BlueprintRecipeVisibility::isLocked).isPresent()) {
         return true;
      } else if (Stream.concat(display.getInputEntries().stream(), display.getOutputEntries().stream()).flatMap(Collection::stream).anyMatch((entry) -> {
         Object value = entry.getValue();
         return value instanceof ItemStack stack ? BlueprintRecipeVisibility.permanentlyHidden(stack) : false;
      })) {
         return true;
      } else {
         return display.getOutputEntries().stream().anyMatch((ingredient) -> {
            // A slot that holds one hidden and one visible stack keeps the display shown, and an
            // empty slot never hides it.
            return !ingredient.isEmpty() && ingredient.stream().allMatch(REIBlueprintRecipeHiding::hiddenEntry);
         });
      }
   }
}
