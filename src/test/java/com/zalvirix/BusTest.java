package com.zalvirix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.AfterEach;

import se.mickelus.tetra.items.modular.ItemModularHandheld;

/**
 * Registers listeners the way another mod would, and removes them after each test. Players hold a
 * Tetra tool with the given levels.
 */
abstract class BusTest {
    private final List<Consumer<?>> listeners = new ArrayList<>();

    static Player holding(Map<ToolAction, Integer> levels) {
        return new Player(new ItemStack(new ItemModularHandheld(levels, 100)));
    }

    <T extends Event> void listen(Class<T> type, Consumer<T> listener) {
        MinecraftForge.EVENT_BUS.addListener(type, listener);
        listeners.add(listener);
    }

    @AfterEach
    void removeListeners() {
        listeners.forEach(MinecraftForge.EVENT_BUS::unregister);
    }
}
