/*
 * Takes over ItemModularHandheld.getHarvestTier for digging tool actions. A broken stack gets -1;
 * otherwise the item's tool level goes through PickaxeToolLevelHooks and is mapped to a tier one
 * lower. All other tool actions fall through to Tetra's own code untouched.
 */
package com.zalvirix.mixin;

import com.zalvirix.event.PickaxeToolLevelHooks;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.items.modular.ItemModularHandheld;

@Mixin(value = ItemModularHandheld.class, remap = false)
public abstract class TetraItemModularHandheldMixin {

    @Inject(method = "getHarvestTier", at = @At("HEAD"), cancellable = true, require = 0)
    private void tetraToolChanger$adjustMiningHarvestTier(ItemStack stack, ToolAction tool, CallbackInfoReturnable<Integer> cir) {
        if (!isMiningTool(tool)) {
            return;
        }

        ItemModularHandheld item = (ItemModularHandheld) (Object) this;
        if (item.isBroken(stack)) {
            cir.setReturnValue(-1);
            return;
        }

        int level = PickaxeToolLevelHooks.apply(stack, tool, item.getToolLevel(stack, tool));
        // Level 3 becomes tier 2, level 1 becomes tier 0, and level 0 becomes -1, the same value a
        // broken stack returns.
        cir.setReturnValue(level > 0 ? level - 1 : -1);
    }

    private static boolean isMiningTool(ToolAction tool) {
        // The four Forge dig actions are compared by constant, while hammer_dig is matched on its
        // name string.
        return ToolActions.PICKAXE_DIG.equals(tool)
                || ToolActions.AXE_DIG.equals(tool)
                || ToolActions.SHOVEL_DIG.equals(tool)
                || ToolActions.HOE_DIG.equals(tool)
                || "hammer_dig".equals(tool.name());
    }
}
