/*
 * Brackets Player.hasCorrectToolForDrops by pushing this player into ToolLevelContext at entry and
 * popping it at each return. Tool-level hooks reached during that check can then find the player.
 * require = 0 lets loading continue if the target cannot be matched.
 */
package com.zalvirix.mixin;

import com.zalvirix.event.ToolLevelContext;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerToolLevelContextMixin {

    @Inject(
            method = "hasCorrectToolForDrops",
            at = @At("HEAD"),
            require = 0
    )
    private void tetraToolChanger$pushPlayer(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        ToolLevelContext.push((Player) (Object) this);
    }

    @Inject(
            method = "hasCorrectToolForDrops",
            at = @At("RETURN"),
            require = 0
    )
    private void tetraToolChanger$popPlayer(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        ToolLevelContext.pop((Player) (Object) this);
    }
}
