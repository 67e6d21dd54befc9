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
     * Only reached behind a Dist.CLIENT check, and returns null when no client instance exists or when
     * called off the client's thread, such as on the integrated server's thread.
     */
    public static Player currentPlayer() {
        Minecraft mc = Minecraft.m_91087_();
        return mc != null && mc.m_18695_() ? mc.f_91074_ : null;
    }
}
