// Stand-in for Minecraft 1.20.1: AbstractContainerMenu, only the members this mod uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    private final List<Integer> remoteDataSlots = new ArrayList<>();
    @Nullable
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    protected DataSlot m_38895_(DataSlot slot) {
        this.dataSlots.add(slot);
        this.remoteDataSlots.add(0);
        return slot;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** The client side: a data value the server sent. */
    public void setData(int id, int value) {
        this.dataSlots.get(id).m_6422_(value);
    }

    /** The server side: where changed data values go (the player's client). */
    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        this.sendAllDataToRemote();
    }

    /**
     * This sends only data values. Minecraft also sends every slot and the carried stack, and its
     * change check below does the same.
     */
    public void sendAllDataToRemote() {
        for (int i = 0; i < dataSlots.size(); i++) {
            remoteDataSlots.set(i, dataSlots.get(i).m_6501_());
            if (synchronizer != null) synchronizer.sendDataChange(this, i, remoteDataSlots.get(i));
        }
    }

    public Slot m_38853_(int index) {
        return this.f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    public void m_182423_() {
    }

    /** Sends the data values that changed since the last call to the client. */
    public void m_38946_() {
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).m_6501_();
            if (value == remoteDataSlots.get(i)) continue;
            remoteDataSlots.set(i, value);
            if (synchronizer != null) synchronizer.sendDataChange(this, i, value);
        }
    }

    /**
     * This is empty here, so clicks never move items. Minecraft's menu handles pickup, quick move,
     * swap and the other click types.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
