/*
 * Posts an ItemToolLevelEvent for one stack and tool, tagged with the player found through
 * ToolLevelContext, and returns the level handlers left, floored at 0. For example, level 3 with
 * no handler returns 3.
 */
package com.zalvirix.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;

/**
 * 发布 ItemToolLevelEvent 并返回调整后的工具等级。
 */
public final class ItemToolLevelHooks {
    private ItemToolLevelHooks() {
    }

    public static int apply(ItemStack itemStack, ToolAction tool, int level) {
        Player player = ToolLevelContext.currentPlayer();
        ItemToolLevelEvent event = new ItemToolLevelEvent(itemStack, tool, player, level, level);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.max(0, event.getLevel());
    }
}
