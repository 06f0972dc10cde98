// Stand-in for Minecraft 1.20.1: RegistryAccess, only the members this mod uses. The data-driven
// registries (damage types) read their entries from the data packs (DataPacks).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    public static final RegistryAccess f_243945_ = new RegistryAccess();

    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // Creates a missing registry on first request instead of throwing, as the game does.
        return (Registry<E>) registries.computeIfAbsent(key, k -> {
            Registry registry = new Registry<>((ResourceKey) k);
            if (k.equals(Registries.f_268580_))
                registry.dataDriven(id -> {
                    JsonObject json = DataPacks.read(k.m_135782_().m_135815_(), (ResourceLocation) id);
                    return json == null ? null
                            : new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
                });
            return registry;
        });
    }
}
