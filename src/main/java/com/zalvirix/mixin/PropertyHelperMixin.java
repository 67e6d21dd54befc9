/*
 * Rewrites Tetra's combined tool levels after they are computed. For each tool, it posts a
 * ToolLevelEvent carrying the player and the computed level, then returns whatever handlers left,
 * floored at 0. The map form and the single-tool form both go through the same event, so a handler
 * sees each level whichever form Tetra calls.
 */
package com.zalvirix.mixin;

import com.zalvirix.event.ToolLevelEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.properties.PropertyHelper;

@Mixin(PropertyHelper.class)
public class PropertyHelperMixin {
    @Inject(
            method = "getCombinedToolLevels",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private static void tetraToolChanger$onGetCombinedToolLevels(
            Player player,
            Level world,
            BlockPos pos,
            BlockState blockStateIn,
            CallbackInfoReturnable<Map<ToolAction, Integer>> cir
    ) {
        Map<ToolAction, Integer> original = cir.getReturnValue();
        // A fresh LinkedHashMap keeps the original iteration order and never writes into the map
        // Tetra returned.
        Map<ToolAction, Integer> modified = new LinkedHashMap<>();

        for (Map.Entry<ToolAction, Integer> entry : original.entrySet()) {
            ToolAction tool = entry.getKey();
            int level = entry.getValue();

            ToolLevelEvent event = new ToolLevelEvent(player, tool, level);
            MinecraftForge.EVENT_BUS.post(event);

            // For example, a handler that sets a level to -1 stores 0 for that tool.
            modified.put(tool, Math.max(event.getLevel(), 0));
        }

        cir.setReturnValue(modified);
    }

    @Inject(
            method = "getCombinedToolLevel",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private static void tetraToolChanger$onGetCombinedToolLevel(
            Player player,
            Level world,
            BlockPos pos,
            BlockState blockStateIn,
            ToolAction tool,
            CallbackInfoReturnable<Integer> cir
    ) {
        // Unboxes Tetra's result before the event is built, so handlers start from the computed
        // level.
        int original = cir.getReturnValue();

        ToolLevelEvent event = new ToolLevelEvent(player, tool, original);
        MinecraftForge.EVENT_BUS.post(event);

        // The return value is replaced only when a handler changed the level. If a handler raises
        // 2 to 3, the method returns 3; an unchanged 2 keeps Tetra's own result.
        if (event.getLevel() != original) {
            cir.setReturnValue(Math.max(event.getLevel(), 0));
        }
    }

}
