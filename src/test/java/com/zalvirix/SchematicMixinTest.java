/*
 * Tests Tetra schematics with listeners that edit tool requirements through CraftRequirementEvent.
 * checkTools compares the edited requirements with the available tools: a missing tool counts as
 * level zero, and a negative or empty requirement passes. The workbench requirement list shows the
 * edited levels, while the schematic keeps returning its own map.
 */
package com.zalvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.zalvirix.event.CraftRequirementEvent;

import net.minecraftforge.common.ToolActions;

import org.junit.jupiter.api.Test;

import se.mickelus.tetra.blocks.workbench.gui.ToolRequirementListGui;
import se.mickelus.tetra.module.schematic.BaseSchematic;

class SchematicMixinTest extends BusTest {
    @Test
    void checkToolsComparesTheRequirementsThatListenersEdit() {
        BaseSchematic schematic = new BaseSchematic(new HashMap<>(Map.of(ToolActions.PICKAXE_DIG, 2)));
        listen(CraftRequirementEvent.class, event ->
                event.setRequiredLevel(ToolActions.PICKAXE_DIG, event.getRequiredLevel(ToolActions.PICKAXE_DIG) + 1));

        // The listener raises the requirement from 2 to 3, so an available 2 fails and 4 passes.
        assertFalse(schematic.checkTools(null, null, Map.of(ToolActions.PICKAXE_DIG, 2)));
        assertTrue(schematic.checkTools(null, null, Map.of(ToolActions.PICKAXE_DIG, 4)));
    }

    @Test
    void missingToolsCountAsZeroAndNegativeOrEmptyRequirementsPass() {
        BaseSchematic schematic = new BaseSchematic(new HashMap<>(Map.of(ToolActions.AXE_DIG, 1)));
        // axe_dig is absent from the available tools, so it counts as 0, below the required 1.
        assertFalse(schematic.checkTools(null, null, Map.of()));

        listen(CraftRequirementEvent.class, event -> event.setRequiredLevel(ToolActions.AXE_DIG, -4));
        // Once a listener lowers the requirement to -4, the missing tool's 0 meets it.
        assertTrue(schematic.checkTools(null, null, Map.of()));
        // A schematic with no requirements passes.
        assertTrue(new BaseSchematic(new HashMap<>()).checkTools(null, null, Map.of()));
    }

    @Test
    void requirementListShowsTheListenersLevelsAndLeavesTheSchematicAlone() {
        // A mutable map, so the last assertion would catch edits written back into the schematic's
        // own requirements.
        BaseSchematic schematic = new BaseSchematic(new HashMap<>(Map.of(ToolActions.PICKAXE_DIG, 2)));
        listen(CraftRequirementEvent.class, event -> {
            event.setRequiredLevel(ToolActions.PICKAXE_DIG, 4);
            event.setRequiredLevel(ToolActions.AXE_DIG, 1);
        });
        ToolRequirementListGui gui = new ToolRequirementListGui();

        gui.update(schematic, null, null);

        // The list shows the raised pickaxe level and the axe requirement that the listener added.
        assertEquals(Map.of(ToolActions.PICKAXE_DIG, 4, ToolActions.AXE_DIG, 1), gui.getShownLevels());
        assertEquals(Map.of(ToolActions.PICKAXE_DIG, 2), schematic.getRequiredToolLevels(null, null));
    }
}
