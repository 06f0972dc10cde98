// Stand-in for Cosmetic Armor: CosArmorAPI, only the members this mod uses.
package lain.mods.cos.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import lain.mods.cos.api.inventory.CAStacksBase;

public class CosArmorAPI {
    private static final Map<UUID, CAStacksBase> SERVER = new ConcurrentHashMap<>();
    private static final Map<UUID, CAStacksBase> CLIENT = new ConcurrentHashMap<>();

    /** The cosmetic armor slots of a player, server side. */
    public static CAStacksBase getCAStacks(UUID uuid) {
        return SERVER.computeIfAbsent(uuid, id -> new CAStacksBase());
    }

    /** The cosmetic armor slots of a player, client side. */
    public static CAStacksBase getCAStacksClient(UUID uuid) {
        return CLIENT.computeIfAbsent(uuid, id -> new CAStacksBase());
    }
}
