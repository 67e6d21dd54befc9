// Stand-in for Tetra's property helper: the tool levels of the modular item that the player holds.
package se.mickelus.tetra.properties;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import se.mickelus.tetra.items.modular.ItemModularHandheld;

public class PropertyHelper {
    /**
     * Only the main-hand item counts here; Tetra also combines carried and nearby tools.
     */
    public static Map<ToolAction, Integer> getCombinedToolLevels(Player player, Level world, BlockPos pos, BlockState blockStateIn) {
        ItemStack stack = player.getMainHandItem();
        return stack.getItem() instanceof ItemModularHandheld item ? item.getToolLevels(stack) : new LinkedHashMap<>();
    }

    public static int getCombinedToolLevel(Player player, Level world, BlockPos pos, BlockState blockStateIn, ToolAction tool) {
        ItemStack stack = player.getMainHandItem();
        return stack.getItem() instanceof ItemModularHandheld item ? item.getToolLevel(stack, tool) : 0;
    }
}
