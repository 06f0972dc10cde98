// Stand-in for Minecraft 1.20.1: RegistryAccess, only the members this mod uses. The data-driven
// registries (damage types) read their entries from the data packs on the class path.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    public static final RegistryAccess f_243945_ = new RegistryAccess();

    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) registries.computeIfAbsent(key, k -> {
            Registry registry = new Registry<>((ResourceKey) k);
            if (k.equals(Registries.f_268580_))
                registry.dataDriven(id -> read(k.m_135782_(), (ResourceLocation) id,
                        json -> new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
            return registry;
        });
    }

    /** Reads data/<namespace>/<registry path>/<path>.json, or gives null when no pack has it. */
    private static <T> T read(ResourceLocation registry, ResourceLocation id, Function<JsonObject, T> parser) {
        String path = "data/" + id.m_135827_() + "/" + registry.m_135815_() + "/" + id.m_135815_() + ".json";
        try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            return parser.apply(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
