// Stand-in for Minecraft 1.20.1: Inventory, only the members this mod uses.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = filled(36);
    public final NonNullList<ItemStack> f_35975_ = filled(4);
    public final NonNullList<ItemStack> offhand = filled(1);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static NonNullList<ItemStack> filled(int size) {
        NonNullList<ItemStack> list = new NonNullList<>();
        for (int i = 0; i < size; i++) list.add(ItemStack.f_41583_);
        return list;
    }

    private List<NonNullList<ItemStack>> compartments() {
        return List.of(f_35974_, f_35975_, offhand);
    }

    public ItemStack getSelected() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Unlike the game, nothing merges into matching stacks: the whole stack goes to the first
        // empty main slot, else nothing moves.
        int slot = m_36062_();
        if (slot < 0) return false;
        f_35974_.set(slot, stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }

    /** The game's inventory tick (from the player's tick): each stack gets its item's inventory tick. */
    public void tick() {
        // Unlike the game, only main slots can be flagged selected; the game flags slot i of every
        // compartment when f_35977_ equals i.
        for (NonNullList<ItemStack> list : compartments())
            for (int i = 0; i < list.size(); i++)
                if (!list.get(i).m_41619_())
                    list.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, list == f_35974_ && f_35977_ == i);
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + offhand.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments()) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments()) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }
}
