// Stand-in for Leashable Collars: InventoryEditorMenu, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.inventory;

public class InventoryEditorMenu {
}
