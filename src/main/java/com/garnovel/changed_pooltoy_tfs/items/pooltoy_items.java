/*
 * Declares every item this mod adds in one Forge deferred item register under the namespace
 * changed_pooltoy_tfs. Each public field holds a handle whose supplier builds the item only when
 * Forge fires item registration for REGISTRY, so calling get() on a handle before then fails. Most
 * items come from their own classes; a few are plain Item instances, and each blueprint is a
 * BlueprintItem built with the id of what it unlocks.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.inflation.AirCanister;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyPump;
import com.garnovel.changed_pooltoy_tfs.items.hidden.FakeQueenItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.GyroHat;
import com.garnovel.changed_pooltoy_tfs.items.hidden.QueenEssence;
import com.garnovel.changed_pooltoy_tfs.items.hidden.QueenSummoningVial;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallBelt;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallItem;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class pooltoy_items {

    /**
     * Must stay above every field that calls register: static fields initialise in source order,
     * so a field placed before it would find REGISTRY still null and throw.
     */
    public static final DeferredRegister<Item> REGISTRY =
        DeferredRegister.create(
            ForgeRegistries.ITEMS,
            "changed_pooltoy_tfs"
        );

        //Killer Queen related items:
        public static final RegistryObject<Item> KILLER_QUEEN_VIAL = register("killer_queen_vial", QueenSummoningVial::new);
        public static final RegistryObject<Item> ESSENCE_OF_KILLER_QUEEN =register("essence_of_killer_queen", QueenEssence::new);
        /**
         * A plain item with no behaviour of its own; only its properties, marked Rarity.RARE, set
         * it apart.
         */
        public static final RegistryObject<Item> EXPLODING_COIN = register("exploding_coin", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
        public static final RegistryObject<Item> QUEEN_FAKE_ITEM = register("queen_fake_item",FakeQueenItem::new);

        //Gadgets related items:
        public static final RegistryObject<Item> GYRO_HAT = register("gyro_hat",GyroHat::new);
        /**
         * The blueprint's own id is the target id plus "_blueprint", here "steel_ball_belt"
         * becomes "steel_ball_belt_blueprint", and the other blueprints below follow the same
         * rule.
         */
        public static final RegistryObject<Item> STEEL_BALL_BELT_BLUEPRINT = register("steel_ball_belt_blueprint",
                                                                                 () -> new BlueprintItem("steel_ball_belt"));
        public static final RegistryObject<Item> STEEL_BALL_BELT = register("steel_ball_belt",SteelBallBelt::new);
        public static final RegistryObject<Item> STEEL_BALL = register("steel_ball",SteelBallItem::new);
        
        //transfur related Items:
        public static final RegistryObject<Item> POOLTOY_TRANSLATOR = register("pooltoy_translator",pooltoy_translator::new);
        /**
         * Plain item with default properties.
         */
        public static final RegistryObject<Item> RUBBER = register("rubber", () -> new Item(new Item.Properties()));
        public static final RegistryObject<Item> AIR_CANISTER = register("air_canister", AirCanister::new);
        public static final RegistryObject<Item> POOLTOY_PUMP = register("pooltoy_pump", PooltoyPump::new);
        public static final RegistryObject<Item> HIGHLY_EXPLOSIVE_PILL = register("highly_explosive_pill", HighlyExplosivePill::new);

        //Blueprint Items
        public static final RegistryObject<Item> BROKEN_STAR_BLUEPRINT =
        register("broken_star_blueprint", () -> new BlueprintItem("broken_star"));

        public static final RegistryObject<Item> STAR_OF_ORBIT_BLUEPRINT =
        register("star_of_orbit_blueprint", () -> new BlueprintItem("star_of_orbit"));

        public static final RegistryObject<Item> SOUL_OF_A_STAR_BLUEPRINT =
        register("soul_of_a_star_blueprint", () -> new BlueprintItem("soul_of_a_star"));
        
        public static final RegistryObject<Item> MELTED_DISC_BLUEPRINT =
        register("melted_disc_blueprint", () -> new BlueprintItem("melted_disc"));

    /**
     * Keeps the supplier's concrete type T, so a field could hold RegistryObject<QueenEssence>;
     * the fields here widen it to Item. A name used twice makes the deferred register reject the
     * second entry.
     */
    static <T extends Item> RegistryObject<T> register(
        String name,
        Supplier<T> item
    ) {
        return REGISTRY.register(
            name,
            item
        );
    }
}
