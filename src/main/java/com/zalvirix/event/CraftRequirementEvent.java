/*
 * Carries the tool levels a craft of targetStack requires and is posted on the Forge event bus, so
 * handlers can read or rewrite them before the check runs. Writes go straight into the map given
 * to the constructor, so the poster sees changes once post returns.
 */
package com.zalvirix.event;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Event;

public class CraftRequirementEvent extends Event {
    private final ItemStack targetStack;
    private final Map<ToolAction, Integer> requiredLevels;

    public CraftRequirementEvent(ItemStack targetStack, Map<ToolAction, Integer> requiredLevels) {
        this.targetStack = targetStack;
        this.requiredLevels = requiredLevels;
    }

    public ItemStack getTargetStack() {
        return targetStack;
    }

    public Map<ToolAction, Integer> getRequiredLevels() {
        return requiredLevels;
    }

    public int getRequiredLevel(ToolAction tool) {
        return requiredLevels.getOrDefault(tool, 0);
    }

    /**
     * Negative levels are stored as 0; for example, -2 stores 0. A tool missing from the map also
     * reads back as 0.
     */
    public void setRequiredLevel(ToolAction tool, int level) {
        requiredLevels.put(tool, Math.max(level, 0));
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
