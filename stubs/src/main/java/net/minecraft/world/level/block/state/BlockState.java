// Stand-in for Minecraft's block state: the dig action that harvests the block and the tier it needs.
package net.minecraft.world.level.block.state;

import net.minecraftforge.common.ToolAction;

public class BlockState {
    private final ToolAction tool;
    private final int tier;

    public BlockState(ToolAction tool, int tier) {
        this.tool = tool;
        this.tier = tier;
    }

    public ToolAction getTool() {
        return tool;
    }

    public int getTier() {
        return tier;
    }
}
