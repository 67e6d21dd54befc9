/*
 * Tests ItemToolLevelHooks.apply, which posts an ItemToolLevelEvent for a stack, an action and a
 * level and returns the level its listeners leave. It also checks that the event never reports a
 * level below zero. The first test calls it from a PickaxeToolLevelEvent listener during a drop
 * check, so the event also carries the player being checked.
 */
package com.zalvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zalvirix.event.ItemToolLevelEvent;
import com.zalvirix.event.ItemToolLevelHooks;
import com.zalvirix.event.PickaxeToolLevelEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

import org.junit.jupiter.api.Test;

class ItemToolLevelHooksTest extends BusTest {
    @Test
    void applyAdjustsTheLevelForTheActingPlayer() {
        Player player = holding(Map.of(ToolActions.PICKAXE_DIG, 3));
        // Another mod hands the pickaxe level on to ItemToolLevelHooks while the game checks for drops.
        listen(PickaxeToolLevelEvent.class, event ->
                event.setLevel(ItemToolLevelHooks.apply(event.getItemStack(), event.getToolAction(), event.getLevel())));
        List<Player> seen = new ArrayList<>();
        listen(ItemToolLevelEvent.class, event -> {
            seen.add(event.getPlayer());
            event.setLevel(event.getOriginalLevel() + 1);
        });

        // Pickaxe level 3 becomes 4 through the hook, and tier 4 - 1 = 3 meets the block's 3;
        // without the hook, tier 2 would fall short.
        assertTrue(player.hasCorrectToolForDrops(new BlockState(ToolActions.PICKAXE_DIG, 3)));
        // The hook's event ran once and saw the player whose drop check was running.
        assertEquals(List.of(player), seen);
    }

    @Test
    void itemLevelsNeverGoBelowZero() {
        List<Integer> originals = new ArrayList<>();
        listen(ItemToolLevelEvent.class, event -> {
            originals.add(event.getOriginalLevel());
            event.setLevel(-3);
        });

        // The listener's -3 comes back as 0, and a null stack is taken.
        assertEquals(0, ItemToolLevelHooks.apply(null, ToolActions.PICKAXE_DIG, 2));
        // A -1 given straight to the constructor also reads back as 0.
        assertEquals(0, new ItemToolLevelEvent(null, ToolActions.PICKAXE_DIG, -1).getLevel());
        // Only apply posted, with the original 2; building the event by hand posted nothing.
        assertEquals(List.of(2), originals);
    }
}
