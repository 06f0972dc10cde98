// Stand-in for Leashable Collars: OwnerComponent, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

import java.util.Optional;
import java.util.UUID;

/**
 * Who owns an item: the owner's id and name, and the player the item binds to ("owned"), if any.
 */
public record OwnerComponent(UUID uuid, String name, Optional<UUID> owned) {
}
