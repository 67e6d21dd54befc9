/*
 * Tests what happens when Tetra's combined tool levels are read for a player. Each entry of the
 * map goes out in its own ToolLevelEvent, in map order, carrying the player, and the result holds
 * the level each listener leaves. A level that a listener sets below zero comes back as zero. A
 * level that no listener changes comes back as it was, even when it is negative.
 */
package com.zalvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.zalvirix.event.ToolLevelEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.junit.jupiter.api.Test;

import se.mickelus.tetra.properties.PropertyHelper;

class PropertyHelperMixinTest extends BusTest {
    private static final ToolAction HAMMER_DIG = ToolAction.get("hammer_dig");

    @Test
    void eachCombinedToolLevelPassesThroughItsOwnEventAndIsClamped() {
        // A LinkedHashMap fixes the order, and the stub item copies it in that order, so keys,
        // values and events can be compared as lists.
        Map<ToolAction, Integer> levels = new LinkedHashMap<>();
        levels.put(HAMMER_DIG, 1);
        levels.put(ToolActions.PICKAXE_DIG, 3);
        levels.put(ToolActions.AXE_DIG, 2);
        Player player = holding(levels);
        List<Object> seen = new ArrayList<>();
        listen(ToolLevelEvent.class, event -> {
            seen.add(event.getToolActionName());
            seen.add(event.getPlayer());
            // The stub's ToolAction keeps one instance per name, so == picks out the action.
            if (event.getToolAction() == ToolActions.PICKAXE_DIG) {
                event.setLevel(event.getLevel() + 2);
            } else if (event.getToolAction() == ToolActions.AXE_DIG) {
                event.setLevel(-5);
            }
        });

        Map<ToolAction, Integer> result = PropertyHelper.getCombinedToolLevels(player, null, null, null);

        // Keys keep the item's order.
        assertEquals(List.of(HAMMER_DIG, ToolActions.PICKAXE_DIG, ToolActions.AXE_DIG), List.copyOf(result.keySet()));
        // hammer_dig stays 1, pickaxe_dig becomes 3 + 2 = 5, and axe_dig's -5 comes back as 0.
        assertEquals(List.of(1, 5, 0), List.copyOf(result.values()));
        // One event per entry, in map order, each with the player whose tools are being combined.
        assertEquals(List.of("hammer_dig", player, "pickaxe_dig", player, "axe_dig", player), seen);
    }

    @Test
    void combinedToolLevelPostsAnEvent() {
        listen(ToolLevelEvent.class, event -> event.setLevel(event.getLevel() + 1));

        // The single-action form posts an event too: 3 + 1 = 4.
        assertEquals(4, PropertyHelper.getCombinedToolLevel(holding(Map.of(ToolActions.PICKAXE_DIG, 3)), null, null, null, ToolActions.PICKAXE_DIG));
    }

    @Test
    void combinedToolLevelIsReplacedOnlyWhenAListenerChangesIt() {
        Player player = holding(Map.of(ToolActions.PICKAXE_DIG, -1));
        // Sets the level the event already has, which counts as no change.
        listen(ToolLevelEvent.class, event -> event.setLevel(event.getLevel()));
        // -1 stays -1, because no listener changed it, so it is not raised to zero.
        assertEquals(-1, PropertyHelper.getCombinedToolLevel(player, null, null, null, ToolActions.PICKAXE_DIG));

        listen(ToolLevelEvent.class, event -> event.setLevel(-3));
        // The second listener now sets -3, which is a change, so the result is 0.
        assertEquals(0, PropertyHelper.getCombinedToolLevel(player, null, null, null, ToolActions.PICKAXE_DIG));
    }
}
