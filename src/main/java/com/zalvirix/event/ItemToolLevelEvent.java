/*
 * A Forge event that lets handlers change the tool level an item stack reports for one ToolAction.
 * originalLevel keeps the level as first posted and never changes. The working level is rewritten
 * by handlers through setLevel, and the poster reads it back with getLevel after post. Both values
 * are floored at 0, and player may be null when no player is known.
 */
package com.zalvirix.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Event;

public final class ItemToolLevelEvent extends Event {
    private final ItemStack itemStack;
    private final ToolAction toolAction;

    @Nullable
    private final Player player;

    private final int originalLevel;

    private int level;

    public ItemToolLevelEvent(ItemStack itemStack, ToolAction toolAction, int level) {
        // Without a player, the original level and the working level both start from the same
        // value.
        this(itemStack, toolAction, null, level, level);
    }

    public ItemToolLevelEvent(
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
