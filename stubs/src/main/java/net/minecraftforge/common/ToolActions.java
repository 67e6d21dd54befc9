// Stand-in for Forge's tool actions: the dig actions.
package net.minecraftforge.common;

/**
 * Only dig actions are here; Forge also defines axe_strip and others.
 */
public final class ToolActions {
    public static final ToolAction PICKAXE_DIG = ToolAction.get("pickaxe_dig");
    public static final ToolAction AXE_DIG = ToolAction.get("axe_dig");
    public static final ToolAction SHOVEL_DIG = ToolAction.get("shovel_dig");
    public static final ToolAction HOE_DIG = ToolAction.get("hoe_dig");

    private ToolActions() {
    }
}
