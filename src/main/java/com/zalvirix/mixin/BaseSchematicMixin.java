/*
 * Takes over Tetra's BaseSchematic.checkTools. It asks the schematic for the required tool levels
 * and posts a CraftRequirementEvent so handlers can edit that map. The check then passes only if
 * every required tool is available at its level or higher.
 */
package com.zalvirix.mixin;

import com.zalvirix.event.CraftRequirementEvent;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.module.schematic.BaseSchematic;
import se.mickelus.tetra.module.schematic.UpgradeSchematic;

@Mixin(BaseSchematic.class)
public abstract class BaseSchematicMixin {

    @Inject(method = "checkTools", at = @At("HEAD"), cancellable = true, remap = false)
    private void tetraToolChanger$onCheckTools(
            ItemStack targetStack,
            ItemStack[] materials,
            Map<ToolAction, Integer> availableTools,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Assumes every mixed-in BaseSchematic is also an UpgradeSchematic.
        UpgradeSchematic schematic = (UpgradeSchematic) (Object) this;

        Map<ToolAction, Integer> requiredLevels = schematic.getRequiredToolLevels(targetStack, materials);

        CraftRequirementEvent event = new CraftRequirementEvent(targetStack, requiredLevels);
        MinecraftForge.EVENT_BUS.post(event);

        // The check reads requiredLevels after post, so it picks up handler edits. A tool that is
        // not available counts as level 0, so requiring pickaxe level 2 with no pickaxe fails,
        // while an empty map passes.
        boolean ok = requiredLevels.entrySet().stream()
                .allMatch(entry -> availableTools.getOrDefault(entry.getKey(), 0) >= entry.getValue());

        // Setting the return value at HEAD cancels the original checkTools.
        cir.setReturnValue(ok);
    }
}
