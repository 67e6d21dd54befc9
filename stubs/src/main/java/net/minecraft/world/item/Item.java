// Stand-in for Minecraft's item: a plain item is the right tool for no block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class Item {
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }
}
