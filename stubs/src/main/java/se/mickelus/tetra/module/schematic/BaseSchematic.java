// Stand-in for Tetra's base schematic: it requires the tool levels it is given.
package se.mickelus.tetra.module.schematic;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;

public class BaseSchematic implements UpgradeSchematic {
    private final Map<ToolAction, Integer> requiredToolLevels;

    public BaseSchematic(Map<ToolAction, Integer> requiredToolLevels) {
        this.requiredToolLevels = requiredToolLevels;
    }

    @Override
    public Map<ToolAction, Integer> getRequiredToolLevels(ItemStack targetStack, ItemStack[] materials) {
        return requiredToolLevels;
    }

    public boolean checkTools(ItemStack targetStack, ItemStack[] materials, Map<ToolAction, Integer> availableTools) {
        return getRequiredToolLevels(targetStack, materials).entrySet().stream()
                .allMatch(entry -> availableTools.getOrDefault(entry.getKey(), 0) >= entry.getValue());
    }
}
