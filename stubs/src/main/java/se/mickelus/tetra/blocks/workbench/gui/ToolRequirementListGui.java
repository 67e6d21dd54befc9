// Stand-in for Tetra's workbench tool requirement list: it keeps the levels that it would show.
package se.mickelus.tetra.blocks.workbench.gui;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;
import se.mickelus.tetra.module.schematic.UpgradeSchematic;

public class ToolRequirementListGui {
    private Map<ToolAction, Integer> shownLevels = Map.of();

    public void update(UpgradeSchematic schematic, ItemStack targetStack, ItemStack[] materials) {
        shownLevels = schematic.getRequiredToolLevels(targetStack, materials);
    }

    public Map<ToolAction, Integer> getShownLevels() {
        return shownLevels;
    }
}
