// Stand-in for Minecraft 1.20.1: AbstractFurnaceBlockEntity, only the members this mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity implements Container {
    /** Input, fuel and result slots. */
    protected NonNullList<ItemStack> items = new NonNullList<>();
    private int cookingProgress;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        for (int i = 0; i < 3; i++) items.add(ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /**
     * One server tick: the cooking recipe for the input is looked up; while canBurn allows it the input
     * cooks, and after the recipe's time (200 ticks) one input becomes its result. Fuel is not modelled.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        ItemStack input = furnace.items.get(0);
        Recipe<?> recipe = null;
        for (Recipe<?> candidate : level.m_7465_().m_44051_())
            if (candidate instanceof AbstractCookingRecipe cooking && cooking.m_7527_().get(0).test(input)) recipe = candidate;
        if (recipe == null || !furnace.canBurn(level.m_9598_(), recipe, furnace.items, 64)) {
            furnace.cookingProgress = 0;
            return;
        }
        if (++furnace.cookingProgress < 200) return;
        furnace.cookingProgress = 0;
        ItemStack result = recipe.m_8043_(level.m_9598_());
        ItemStack output = furnace.items.get(2);
        if (output.m_41619_()) furnace.items.set(2, result.m_41777_());
        else output.m_41764_(output.m_41613_() + result.m_41613_());
        input.m_41774_(1);
    }

    private boolean canBurn(RegistryAccess registryAccess, @Nullable Recipe<?> recipe, NonNullList<ItemStack> items, int maxStackSize) {
        return recipe != null && !items.isEmpty() && !items.get(0).m_41619_();
    }
}
