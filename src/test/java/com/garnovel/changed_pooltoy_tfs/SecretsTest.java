/*
 * Tests the hidden collar storyline through the events and state it reacts to. Per-player progress
 * (found flags, a revision count and a one-time hunt intro) lives in CollarFreedomData. A revoke
 * raises the revision, so deeds and collars stamped with an older one count as stale. Each test
 * builds its own MinecraftServer and joins players through join, so progress never carries from
 * one test to the next. The usual order is: set progress, post a Forge event or tick the server,
 * then check items, flags and screens. Client tests set up a game with breakTheCollar and must
 * undo it with leaveTheClient.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;
import java.util.UUID;

import com.dipilodopilasaurus.leashablecollars.DeedHoldingPlayer;
import com.dipilodopilasaurus.leashablecollars.EquippedAccessories;
import com.dipilodopilasaurus.leashablecollars.OwnerComponent;
import com.dipilodopilasaurus.leashablecollars.PlayerCollarsMod;
import com.dipilodopilasaurus.leashablecollars.SignedDeeds;
import com.dipilodopilasaurus.leashablecollars.component.Components;
import com.dipilodopilasaurus.leashablecollars.inventory.InventoryEditorMenu;
import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarFreedomData;
import com.garnovel.changed_pooltoy_tfs.items.hidden.RevengeHunt;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import com.mojang.authlib.GameProfile;
import java.lang.reflect.Field;

import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarBreakAnimation;
import com.garnovel.changed_pooltoy_tfs.items.hidden.RevengeCallScreen;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.network.simple.SimpleChannel;
import com.dipilodopilasaurus.leashablecollars.item.OwnershipCraftingRecipe;
import com.dipilodopilasaurus.leashablecollars.network.PacketStampDeed;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Collars, revenge and secrets, with Leashable Collars present through its stand-in. */
class SecretsTest {
    /**
     * NBT key holding the revision a stack was issued for. Unstamped stacks read as 0 (getInt on a
     * missing key), so after one revoke (revision 1) they are stale, and a stack stamped 1 stays.
     */
    private static final String REVISION = "changed_pooltoy_tfs:collar_revision";

    /**
     * Runs once before all tests: loads the mod loader and lists "playercollars" as loaded, so the
     * collar integration is active for every test in the class.
     */
    @BeforeAll
    static void start() {
        FMLLoader.load();
        ModList.get().add("playercollars");
    }

    /**
     * Players are DeedHoldingPlayer so the signed-deed list used by the ritual exists on each of
     * them. Each join gets a random UUID, so two joins with the same name are still distinct
     * players.
     */
    private static ServerPlayer join(MinecraftServer server, String name) {
        ServerPlayer player = new DeedHoldingPlayer(server, server.m_129783_(), new GameProfile(UUID.randomUUID(), name));
        server.m_6846_().add(player);
        return player;
    }

    /**
     * Marks the stack as owned by owner, with wearer as the owned party. The owner display name is
     * always "Owner".
     */
    private static ItemStack owned(net.minecraft.world.item.Item item, ServerPlayer owner, ServerPlayer wearer) {
        ItemStack stack = new ItemStack(item);
        Components.set(stack, PlayerCollarsMod.OWNER_COMPONENT_TYPE,
                new OwnerComponent(owner.m_20148_(), "Owner", Optional.of(wearer.m_20148_())));
        return stack;
    }

    @Test
    void progressSurvivesReload() {
        // Writes three kinds of progress, saves and unloads the data, then reads it again to check
        // that all three persist.
        MinecraftServer server = new MinecraftServer();
        UUID player = UUID.randomUUID();
        CollarFreedomData data = CollarFreedomData.get(server);
        data.mark(player, "spin_book");
        data.revoke(player);
        // claimHuntIntro returns true only on the first claim for a player; the last assertion
        // shows this holds across the reload.
        assertTrue(data.claimHuntIntro(player));
        // Saving then unloading makes the next get build its data from what was saved rather than
        // from the live instance.
        server.m_129783_().m_8895_().save();
        server.m_129783_().m_8895_().unload();

        CollarFreedomData reloaded = CollarFreedomData.get(server);
        assertTrue(reloaded.has(player, "spin_book"));
        // One revoke gives revision 1.
        assertEquals(1, reloaded.revision(player));
        assertFalse(reloaded.claimHuntIntro(player), "the intro stays claimed");
    }

    @Test
    void ritualBreaksTheCollarCutsTheLeashRevokesDeedsAndOpensTheChoice() {
        MinecraftServer server = new MinecraftServer();
        // A client exists but has no level or local player, so the ritual has to run with only
        // that much client state.
        new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet()); // the integrated client, not in a world
        ServerPlayer owner = join(server, "Owner");
        ServerPlayer prisoner = join(server, "Prisoner");
        ServerPlayer friend = join(server, "Friend");
        prisoner.m_6034_(1, 0, 0);
        ItemStack collar = owned(PlayerCollarsMod.COLLAR_ITEM, owner, prisoner);
        EquippedAccessories.equip((ServerPlayer) prisoner, collar);
        ItemStack oldDeed = owned(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED, owner, prisoner);
        owner.m_150109_().m_36054_(oldDeed);
        ((DeedHoldingPlayer) prisoner).playercollars$signDeed(new SignedDeeds.Entry(owner.m_20148_()));
        // The prisoner is leashed to the owner so the test can check that the ritual cuts the
        // leash.
        prisoner.leashplayers$holder = owner;

        // Without the collar voice the spatula does nothing.
        friend.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PlayerCollarsMod.SPATULA_ITEM));
        PlayerInteractEvent.EntityInteract early = new PlayerInteractEvent.EntityInteract(friend, InteractionHand.MAIN_HAND, prisoner);
        MinecraftForge.EVENT_BUS.post(early);
        assertFalse(early.isCanceled());
        assertFalse(collar.m_41619_());

        // The collar_voice flag is what turns the same spatula use into the ritual.
        CollarFreedomData.get(server).mark(prisoner.m_20148_(), "collar_voice");
        PlayerInteractEvent.EntityInteract use = new PlayerInteractEvent.EntityInteract(friend, InteractionHand.MAIN_HAND, prisoner);
        MinecraftForge.EVENT_BUS.post(use);

        // The interaction is canceled, so the normal entity interaction does not also run.
        assertTrue(use.isCanceled());
        assertTrue(collar.m_41619_(), "the worn collar is broken");
        assertNull(prisoner.leashplayers$holder, "the leash is cut");
        assertTrue(((DeedHoldingPlayer) prisoner).playercollars$deeds().entries().isEmpty());
        // The ritual revokes once (revision 0 to 1) and clears collar_voice, so the flag is used
        // up by one break.
        assertEquals(1, CollarFreedomData.get(server).revision(prisoner.m_20148_()));
        assertFalse(CollarFreedomData.get(server).has(prisoner.m_20148_(), "collar_voice"));
        // The owner's stamped deed for this prisoner is removed as part of the ritual.
        assertTrue(owner.m_150109_().f_35974_.stream().noneMatch(s -> s.m_150930_(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED)),
                "the owner's old deed is swept");
        assertTrue(RevengeHunt.canOpen(prisoner), "the revenge choice opens");
    }

    @Test
    void staleDeedsAreEmptiedOnTheServerTickWhileFreshOnesStay() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer owner = join(server, "Owner");
        ServerPlayer freed = join(server, "Freed");
        // The revision reaches 1 before any deed exists, so only a stack stamped 1 counts as
        // current.
        CollarFreedomData.get(server).revoke(freed.m_20148_());
        ItemStack stale = owned(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED, owner, freed);
        ItemStack fresh = owned(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED, owner, freed);
        // Stamping 1 by hand makes this the "fresh" deed.
        fresh.m_41784_().m_128405_(REVISION, 1);
        // A container item whose BlockEntityTag lists one unstamped collar, to show the sweep also
        // looks inside stored items.
        ItemStack shulker = new ItemStack(Items.f_42615_);
        ListTag items = new ListTag();
        items.add(owned(PlayerCollarsMod.COLLAR_ITEM, owner, freed).m_41739_(new CompoundTag()));
        shulker.m_41784_().m_128469_("BlockEntityTag");
        CompoundTag blockEntity = new CompoundTag();
        blockEntity.m_128365_("Items", items);
        shulker.m_41784_().m_128365_("BlockEntityTag", blockEntity);
        owner.m_150109_().m_36054_(stale);
        owner.m_150109_().m_36054_(fresh);
        owner.m_150109_().m_36054_(shulker);

        // Ten ticks give the sweep room to run; the checks do not depend on which tick it runs on.
        for (int i = 0; i < 10; i++) server.tickServer();

        // The three stacks went into an empty inventory, so they sit in slots 0, 1 and 2 in that
        // order. A count of 0 means the stale deed is emptied in place.
        assertEquals(0, owner.m_150109_().f_35974_.get(0).m_41613_(), "stale deed emptied");
        assertEquals(1, owner.m_150109_().f_35974_.get(1).m_41613_(), "fresh deed stays");
        // 10 is the NBT compound tag type, the type of each stored item entry.
        assertEquals(0, owner.m_150109_().f_35974_.get(2).m_41783_().m_128469_("BlockEntityTag").m_128437_("Items", 10).size(),
                "a stale collar inside a container is removed");

        // A deed signed now carries the new revision (the stamp-deed mixin).
        ItemStack signed = owned(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED, owner, freed);
        freed.m_21008_(InteractionHand.MAIN_HAND, signed);
        // Handling the stamp packet as the freed player writes the current revision, 1, onto the
        // held deed.
        new PacketStampDeed(owner.m_20148_()).handle(freed);
        assertEquals(1, signed.m_41783_().m_128451_(REVISION));

        // Crafting (the ownership recipe mixin): a stale deed is refused, a fresh one passes its stamp on.
        class Grid extends SimpleContainer implements CraftingContainer {
            /**
             * A one-slot crafting grid holding a single stack, enough for the ownership recipe to
             * match on.
             */
            Grid(ItemStack stack) {
                super(1);
                m_6836_(0, stack);
            }
        }
        OwnershipCraftingRecipe recipe = new OwnershipCraftingRecipe();
        // An unstamped deed reads as revision 0, below the player's 1, so the recipe does not
        // match.
        assertFalse(recipe.matches(new Grid(owned(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED, owner, freed)), server.m_129783_()));
        assertTrue(recipe.matches(new Grid(signed), server.m_129783_()));
        // The current server is set only before assemble; the matches calls above pass without it.
        ServerLifecycleHooks.setCurrentServer(server);
        assertEquals(1, recipe.assemble(new Grid(signed), server.m_129783_().m_9598_()).m_41783_().m_128451_(REVISION));
    }

    @Test
    void secretChestGetsTheCollarRiddleBook() {
        // The secret chest's loot table as the server resolves it, including pools added by this
        // mod.
        LootTable table = new MinecraftServer().getLootData().getLootTable(changed_pooltoy_tfs.modResource("chests/secretchest"));
        assertNotNull(table.getPool("changed_pooltoy_tfs_collar_riddle"));
        // The chest's own "main" pool is still there, so the riddle pool is added next to it
        // rather than replacing it.
        assertNotNull(table.getPool("main"), "the chest's own loot stays");
    }

    @Test
    void pickingUpALegacyBookFillsTheKeptStackAndMarksTheFind() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = join(server, "Reader");
        ItemStack legacy = new ItemStack(Items.f_42615_);
        // This title and author pair is what identifies the legacy book.
        legacy.m_41784_().m_128359_("title", "When the Collar Breaks");
        legacy.m_41784_().m_128359_("author", "An Unclaimed Voice");

        // Picking up the dropped book runs the fill, so the kept stack is changed rather than a
        // copy.
        new ItemEntity(server.m_129783_(), 0, 0, 0, legacy).playerTouch(player);

        // The inventory was empty, so the picked-up book is in slot 0.
        ItemStack kept = player.m_150109_().f_35974_.get(0);
        assertEquals("collar", kept.m_41783_().m_128461_("LoryRiddle"), "the kept book is filled");
        // 8 is the NBT string tag type used for the book's pages.
        assertTrue(kept.m_41783_().m_128437_("pages", 8).size() > 0);
        assertTrue(CollarFreedomData.get(server).has(player.m_20148_(), "collar_book"));

        // A book by another author is recognised but left as written.
        ItemStack other = new ItemStack(Items.f_42615_);
        // A recognised title with a different author gets its find flag (spin_book) but keeps its
        // own pages.
        other.m_41784_().m_128359_("title", "Twin Green Stones");
        other.m_41784_().m_128359_("author", "Someone");
        player.m_21008_(InteractionHand.MAIN_HAND, other);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertFalse(other.m_41783_().m_128441_("LoryRiddle"));
        assertTrue(CollarFreedomData.get(server).has(player.m_20148_(), "spin_book"));
    }

    @Test
    void theCollarEditorRefusesHiddenItemsOfAnotherPlayerOnceASecond() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer owner = join(server, "Owner");
        ServerPlayer pet = join(server, "Pet");
        // The pet has a hidden star in slot 0 and, in slot 1, a container whose Items list holds a
        // hidden broken star. The owner holds its own star.
        pet.m_150109_().m_36054_(new ItemStack(StarOfOrbitHelmet.STAR_OF_ORBIT.get()));
        ItemStack box = new ItemStack(Items.f_42615_);
        ListTag items = new ListTag();
        items.add(new ItemStack(StarOfOrbitHelmet.BROKEN_STAR.get()).m_41739_(new CompoundTag()));
        box.m_41784_().m_128365_("Items", items);
        pet.m_150109_().m_36054_(box);
        owner.m_150109_().m_36054_(new ItemStack(StarOfOrbitHelmet.STAR_OF_ORBIT.get()));
        // Menu slots 0 and 1 show the pet's first two inventory slots; slot 2 shows the owner's
        // first slot.
        InventoryEditorMenu menu = new InventoryEditorMenu(1);
        menu.f_38839_.add(new Slot(pet.m_150109_(), 0, 0, 0));
        menu.f_38839_.add(new Slot(pet.m_150109_(), 1, 0, 0));
        menu.f_38839_.add(new Slot(owner.m_150109_(), 0, 0, 0));
        // The menu becomes the owner's open menu, so clicks and pickup checks act for the owner.
        owner.f_36096_ = menu;
        float health = owner.m_21223_();

        // Taking another player's hidden item is refused and costs 4 health.
        menu.clicked(0, 0, ClickType.PICKUP, owner);
        assertEquals(health - 4, owner.m_21223_(), 0.001, "refused with 4 damage");
        // The nested item is refused as well, but within the 20-tick window it costs no further
        // health.
        assertTrue(menu.f_38839_.get(1).mayPickup(owner) == false, "a nested hidden item is refused too");
        assertEquals(health - 4, owner.m_21223_(), 0.001, "at most one rebuff in 20 ticks");
        assertTrue(menu.f_38839_.get(2).mayPickup(owner), "the actor's own hidden items stay free");
        menu.clicked(-999, 0, ClickType.PICKUP, owner); // outside the slots: no refusal, no error
        assertEquals(health - 4, owner.m_21223_(), 0.001);
    }

    /** The collared prisoner, played on this client, uses the spatula on itself, into empty air. */
    private static Minecraft breakTheCollar(MinecraftServer server, ServerPlayer owner, ServerPlayer prisoner) {
        // Gives the client a level and a local player with the prisoner's profile, and routes
        // channel messages to the prisoner. Marking collar_voice first makes the spatula use at
        // air break the prisoner's own collar. The returned client stays set up until
        // leaveTheClient.
        Minecraft mc = new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, prisoner.m_36316_());
        SimpleChannel.setClientPlayer(() -> prisoner);
        EquippedAccessories.equip(prisoner, owned(PlayerCollarsMod.COLLAR_ITEM, owner, prisoner));
        CollarFreedomData.get(server).mark(prisoner.m_20148_(), "collar_voice");
        prisoner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PlayerCollarsMod.SPATULA_ITEM));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(prisoner, InteractionHand.MAIN_HAND));
        return mc;
    }

    /**
     * Clears the client level, local player and channel player so later tests start without a
     * client world.
     */
    private static void leaveTheClient(Minecraft mc) {
        mc.f_91073_ = null;
        mc.f_91074_ = null;
        SimpleChannel.setClientPlayer(() -> null);
    }

    @Test
    void theFreedPlayerAnswersTheCallHuntsTheOwnerAndTakesRevenge() throws ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer owner = join(server, "Owner");
        ServerPlayer prisoner = join(server, "Prisoner");
        Minecraft mc = breakTheCollar(server, owner, prisoner);

        // The client shows the shatter, which ends after its 48 ticks.
        Field shown = CollarBreakAnimation.class.getDeclaredField("collar");
        shown.setAccessible(true);
        assertTrue(((ItemStack) shown.get(null)).m_150930_(PlayerCollarsMod.COLLAR_ITEM));
        // One render frame while the shatter is showing.
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new Window(), new GuiGraphics(), 0.5F));
        // 48 client tick ends run the shatter to its end, which empties the shown stack.
        for (int i = 0; i < 48; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(((ItemStack) shown.get(null)).m_41619_());

        // The call screen is open; Hunt (left button) sends the choice.
        assertTrue(mc.f_91080_ instanceof RevengeCallScreen);
        // Button 0 at (60, 155) is the Hunt button; choosing it closes the screen and records
        // "payback".
        mc.f_91080_.m_6375_(60, 155, 0);
        assertNull(mc.f_91080_);
        assertTrue(CollarFreedomData.get(server).has(prisoner.m_20148_(), "payback"));
        assertFalse(RevengeHunt.canOpen(prisoner), "the call is closed");

        // The tracker replaces the experience bar.
        RenderGuiOverlayEvent.Pre bar = new RenderGuiOverlayEvent.Pre(new Window(), new GuiGraphics(), 0F,
                VanillaGuiOverlay.EXPERIENCE_BAR.type());
        // The experience bar overlay is canceled while the hunt is on, leaving room for the
        // tracker.
        MinecraftForge.EVENT_BUS.post(bar);
        assertTrue(bar.isCanceled());

        // 1000 damage kills the owner, which ends the hunt and records "revenge".
        owner.m_6469_(owner.m_269291_().m_269425_(), 1000F);
        assertTrue(CollarFreedomData.get(server).has(prisoner.m_20148_(), "revenge"));
        // The death message uses this mod's translation key instead of the normal one.
        assertEquals("message.changed_pooltoy_tfs.revenge_success", ((MutableComponent) new CombatTracker(owner).getDeathMessage()).key(), "the death message is replaced");
        RenderGuiOverlayEvent.Pre after = new RenderGuiOverlayEvent.Pre(new Window(), new GuiGraphics(), 0F,
                VanillaGuiOverlay.EXPERIENCE_BAR.type());
        MinecraftForge.EVENT_BUS.post(after);
        // With the hunt over, the experience bar draws again.
        assertFalse(after.isCanceled(), "the hunt is over");
        leaveTheClient(mc);
    }

    @Test
    void aFreedPlayerWhoDiesBeforeAnsweringHasTheCallClosed() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer owner = join(server, "Owner");
        ServerPlayer prisoner = join(server, "Prisoner");
        Minecraft mc = breakTheCollar(server, owner, prisoner);
        // The call screen opens only after the 48-tick shatter.
        for (int i = 0; i < 48; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(mc.f_91080_ instanceof RevengeCallScreen);

        // The prisoner dies before choosing, which closes the call on the server.
        prisoner.m_6469_(prisoner.m_269291_().m_269425_(), 1000F);
        assertFalse(RevengeHunt.canOpen(prisoner));
        // A single call on the open screen is enough for it to see the closed call and close the
        // window.
        mc.f_91080_.m_86600_();
        assertNull(mc.f_91080_, "the client window is closed with the call");
        leaveTheClient(mc);
    }
}
