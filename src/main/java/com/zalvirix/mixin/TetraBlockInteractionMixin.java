/*
 * Pushes the interacting player into ToolLevelContext when Tetra's
 * BlockInteraction.attemptInteraction starts and pops the same player at each return. Tool-level
 * hooks called during the interaction can then find the player without a parameter. Both handlers
 * are static to match the target method, and require = 0 lets loading continue if the target
 * cannot be matched.
 */
package com.zalvirix.mixin;

import com.zalvirix.event.ToolLevelContext;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.blocks.salvage.BlockInteraction;

@Mixin(value = BlockInteraction.class, remap = false)
public abstract class TetraBlockInteractionMixin {

    @Inject(method = "attemptInteraction", at = @At("HEAD"), require = 0)
    private static void tetraToolChanger$pushPlayer(Level world, BlockState blockState, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTrace, CallbackInfoReturnable<InteractionResult> cir) {
        // push ignores a null player, and pop ignores it too, so the pair stays balanced.
        ToolLevelContext.push(player);
    }

    @Inject(method = "attemptInteraction", at = @At("RETURN"), require = 0)
    private static void tetraToolChanger$popPlayer(Level world, BlockState blockState, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTrace, CallbackInfoReturnable<InteractionResult> cir) {
        ToolLevelContext.pop(player);
    }
}
