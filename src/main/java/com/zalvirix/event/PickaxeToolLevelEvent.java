/*
 * Same shape as the item event, but posted from the harvest-tier path so handlers can single out
 * mining levels. The stack, action and optional player are fixed, and originalLevel stays as
 * posted. Only the working level moves through setLevel, and every write is clamped at 0, so a
 * handler setting -5 leaves 0.
 */
package com.zalvirix.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Event;

public final class PickaxeToolLevelEvent extends Event {
    private final ItemStack itemStack;
    private final ToolAction toolAction;

    @Nullable
    private final Player player;

    private final int originalLevel;

    private int level;

    public PickaxeToolLevelEvent(ItemStack itemStack, ToolAction toolAction, int level) {
        // With no player, both levels start from the given value, so getOriginalLevel equals
        // getLevel until a handler writes.
        this(itemStack, toolAction, null, level, level);
    }

    public PickaxeToolLevelEvent(
            ItemStack itemStack,
            ToolAction toolAction,
            @Nullable Player player,
            int originalLevel,
            int level
    ) {
        this.itemStack = itemStack;
        this.toolAction = toolAction;
        this.player = player;
        this.originalLevel = Math.max(0, originalLevel);
        this.level = Math.max(0, level);
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public ToolAction getToolAction() {
        return toolAction;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public String getToolActionName() {
        return toolAction.name();
    }

    public int getOriginalLevel() {
        return originalLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = Math.max(0, level);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
