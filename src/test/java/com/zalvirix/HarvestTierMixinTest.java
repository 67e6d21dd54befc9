/*
 * Tests what happens when Tetra's getHarvestTier is called on a modular item. For a dig action,
 * the item's level goes out in a PickaxeToolLevelEvent, and the tier is the level that listeners
 * leave, less one. Every test starts with a listener that records each event's action name and
 * raises the level by one, so the posted list shows which calls reached the bus.
 */
package com.zalvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zalvirix.event.PickaxeToolLevelEvent;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import se.mickelus.tetra.items.modular.ItemModularHandheld;

class HarvestTierMixinTest extends BusTest {
    private static final ToolAction HAMMER_DIG = ToolAction.get("hammer_dig");
    private static final ToolAction AXE_STRIP = ToolAction.get("axe_strip");

    private final ItemModularHandheld item = new ItemModularHandheld(
            Map.of(ToolActions.SHOVEL_DIG, 3, HAMMER_DIG, 2, AXE_STRIP, 3), 100);
    private final ItemStack stack = new ItemStack(item);
    private final List<String> posted = new ArrayList<>();

    @BeforeEach
    void raiseEveryLevelByOne() {
        listen(PickaxeToolLevelEvent.class, event -> {
            posted.add(event.getToolActionName());
            event.setLevel(event.getLevel() + 1);
        });
    }

    @Test
    void miningTierIsTheAdjustedLevelLessOne() {
        // shovel_dig is 3 on the item and the listener raises it to 4, so 4 - 1 gives 3; the
        // stub's own method would give 2.
        assertEquals(3, item.getHarvestTier(stack, ToolActions.SHOVEL_DIG));
        assertEquals(List.of("shovel_dig"), posted);
    }

    @Test
    void brokenItemGivesNoTierAndNonMiningActionRunsTetrasOwnMethod() {
        // axe_strip is no dig action, so nothing is posted and the stub's 3 - 1 = 2 stands.
        assertEquals(2, item.getHarvestTier(stack, AXE_STRIP));
        // Damage 100 reaches the item's maximum of 100, so the stack counts as broken and the tier
        // is -1 without any event.
        stack.setDamageValue(100);
        assertEquals(-1, item.getHarvestTier(stack, ToolActions.SHOVEL_DIG));
        assertEquals(List.of(), posted);
    }

    @Test
    void hammerDigIsMatchedByNameAndLevelZeroGivesNoTier() {
        // Registered after the raising listener, so it runs second and replaces 2 + 1 with -2,
        // which still ends as a tier of -1.
        listen(PickaxeToolLevelEvent.class, event -> event.setLevel(-2));

        assertEquals(-1, item.getHarvestTier(stack, HAMMER_DIG));
        // hammer_dig is not among ToolActions yet is posted, so dig actions are recognised by
        // their name.
        assertEquals(List.of("hammer_dig"), posted);
    }
}
