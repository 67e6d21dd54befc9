// Stand-in for Tetra's modular handheld item: its tool levels, its durability and the harvest tier
// that a level gives.
package se.mickelus.tetra.items.modular;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class ItemModularHandheld extends Item {
    private final Map<ToolAction, Integer> toolLevels;
    private final int maxDamage;

    public ItemModularHandheld(Map<ToolAction, Integer> toolLevels, int maxDamage) {
        this.toolLevels = toolLevels;
        this.maxDamage = maxDamage;
    }

    /**
     * The levels are the constructor's map whatever the stack; Tetra reads them from the stack's
     * modules.
     */
    public Map<ToolAction, Integer> getToolLevels(ItemStack stack) {
        return new LinkedHashMap<>(toolLevels);
    }

    public int getToolLevel(ItemStack stack, ToolAction tool) {
        return toolLevels.getOrDefault(tool, 0);
    }

    public boolean isBroken(ItemStack stack) {
        return stack.getDamageValue() >= maxDamage;
    }

    public int getHarvestTier(ItemStack stack, ToolAction tool) {
        return getToolLevel(stack, tool) - 1;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return getHarvestTier(stack, state.getTool()) >= state.getTier();
    }
}
