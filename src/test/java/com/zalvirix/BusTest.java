package com.zalvirix;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.AfterEach;

/**
 * Registers listeners the way another mod would, and removes them after each test.
 */
abstract class BusTest {
    private final List<Consumer<?>> listeners = new ArrayList<>();

    <T extends Event> void listen(Class<T> type, Consumer<T> listener) {
        MinecraftForge.EVENT_BUS.addListener(type, listener);
        listeners.add(listener);
    }

    @AfterEach
    void removeListeners() {
        listeners.forEach(MinecraftForge.EVENT_BUS::unregister);
    }
}
