// Stand-in for Tetra's block interaction: it succeeds when the held item can work the block.
package se.mickelus.tetra.blocks.salvage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockInteraction {
    public static InteractionResult attemptInteraction(Level world, BlockState blockState, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult rayTrace) {
        ItemStack stack = player.getMainHandItem();
        // Success here is just the harvest check; Tetra's method looks up the block's own
        // interactions.
        return stack.getItem().isCorrectToolForDrops(stack, blockState) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }
}
