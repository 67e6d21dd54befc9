/*
 * A Forge event posted by PropertyHelperMixin for each combined tool level Tetra computes for a
 * player, letting handlers replace that level through setLevel. Unlike the item events, it stores
 * any value, negatives included. The mixin clamps the value to 0 when it reads it back.
 */
package com.zalvirix.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Event;

public class ToolLevelEvent extends Event {
    private final Player player;
    private final ToolAction toolAction;
    private int level;

    public ToolLevelEvent(Player player, ToolAction toolAction, int level) {
        this.player = player;
        this.toolAction = toolAction;
        this.level = level;
    }

    public Player getPlayer() {
        return player;
    }

    public ToolAction getToolAction() {
        return toolAction;
    }

    /**
     * ToolAction 的名称。
     */
    public String getToolActionName() {
        return toolAction.name();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
