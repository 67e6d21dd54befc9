/*
 * Posts a PickaxeToolLevelEvent with the player found through ToolLevelContext and returns the
 * adjusted level, never below 0. TetraItemModularHandheldMixin calls it from getHarvestTier and
 * turns the result into a harvest tier.
 */
package com.zalvirix.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;

/**
 * 供 mixin 在 ItemModularHandheld 内调用的钩子门面。
 */
public final class PickaxeToolLevelHooks {
    private PickaxeToolLevelHooks() {
    }

    public static int apply(ItemStack itemStack, ToolAction toolAction, int level) {
        Player player = ToolLevelContext.currentPlayer();
        PickaxeToolLevelEvent event = new PickaxeToolLevelEvent(itemStack, toolAction, player, level, level);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.max(0, event.getLevel());
    }
}
