// Stand-in for Minecraft's player: it holds one item.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Player {
    private final ItemStack mainHandItem;

    public Player(ItemStack mainHandItem) {
        this.mainHandItem = mainHandItem;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    /**
     * Only the held item decides, unlike Minecraft, which also passes blocks that need no tool.
     */
    public boolean hasCorrectToolForDrops(BlockState state) {
        return mainHandItem.getItem().isCorrectToolForDrops(mainHandItem, state);
    }
}
