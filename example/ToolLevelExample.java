// The host's part, under the mod loader stand-in: it starts the mod, registers a listener the way
// another mod would, and has a player ask for drops the way the game would.
import java.util.Map;

import com.zalvirix.TetraToolChanger;
import com.zalvirix.event.PickaxeToolLevelEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import se.mickelus.tetra.items.modular.ItemModularHandheld;

public class ToolLevelExample {
    public static void main(String[] args) {
        new TetraToolChanger();
        Player player = new Player(new ItemStack(new ItemModularHandheld(Map.of(ToolActions.PICKAXE_DIG, 3), 100)));
        BlockState obsidian = new BlockState(ToolActions.PICKAXE_DIG, 3);
        System.out.println("A level 3 pickaxe can harvest a tier 3 block: " + player.hasCorrectToolForDrops(obsidian));

        MinecraftForge.EVENT_BUS.addListener((PickaxeToolLevelEvent event) -> {
            if ("pickaxe_dig".equals(event.getToolActionName())) {
                event.setLevel(event.getLevel() + 1);
            }
        });
        System.out.println("With a listener that raises pickaxe_dig by one: " + player.hasCorrectToolForDrops(obsidian));
    }
}
