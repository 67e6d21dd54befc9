/*
 * Lets event handlers change the tool levels that Tetra's workbench requirement list uses during
 * its update. The redirect swaps the schematic's getRequiredToolLevels call for a copy of the same
 * map, posts a CraftRequirementEvent holding the target stack and that copy, and hands the copy
 * back to update.
 */
package com.zalvirix.mixin;

import com.zalvirix.event.CraftRequirementEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import se.mickelus.tetra.blocks.workbench.gui.ToolRequirementListGui;
import se.mickelus.tetra.module.schematic.UpgradeSchematic;

/**
 * remap = false on the redirect keeps Mixin from remapping the Tetra method and descriptor names,
 * so they must match the library exactly.
 */
@Mixin(ToolRequirementListGui.class)
public class ToolRequirementListGuiMixin {

    /**
     * 拦截 getRequiredToolLevels，替换返回值
     */
    @Redirect(
            method = "update",
            at = @At(
                    value = "INVOKE",
                    target = "Lse/mickelus/tetra/module/schematic/UpgradeSchematic;" +
                            "getRequiredToolLevels(Lnet/minecraft/world/item/ItemStack;[Lnet/minecraft/world/item/ItemStack;)Ljava/util/Map;"
            ),
            remap = false
    )
    private Map<ToolAction, Integer> tetraToolChanger$redirectRequiredToolLevels(UpgradeSchematic schematic,
                                                                                 ItemStack targetStack,
                                                                                 ItemStack[] materials) {
        // 调用原方法获取原始值
        Map<ToolAction, Integer> original = schematic.getRequiredToolLevels(targetStack, materials);

        // 创建可变副本，避免修改原始映射
        Map<ToolAction, Integer> modified = new LinkedHashMap<>(original);

        // 发布事件，允许处理器修改映射
        CraftRequirementEvent event = new CraftRequirementEvent(targetStack, modified);
        // Handlers run synchronously inside post, and only in-place edits to the passed map take
        // effect, because the copy itself is returned.
        MinecraftForge.EVENT_BUS.post(event);

        // 返回替换后的映射，其内容可能已被事件处理器修改
        return modified;
    }
}
