// Stand-in for Tetra's upgrade schematic.
package se.mickelus.tetra.module.schematic;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;

/**
 * Holds only getRequiredToolLevels; Tetra's interface declares many more methods.
 */
public interface UpgradeSchematic {
    Map<ToolAction, Integer> getRequiredToolLevels(ItemStack targetStack, ItemStack[] materials);
}
