package com.zalvirix.event;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

/**
 * 只在客户端调用。
 */
public final class ClientToolLevelPlayer {
    private ClientToolLevelPlayer() {
    }

    /**
     * Only reached behind a Dist.CLIENT check, and returns null when no client instance exists.
     */
    public static Player currentPlayer() {
        Minecraft mc = Minecraft.m_91087_();
        return mc != null ? mc.f_91074_ : null;
    }
}
