// Stand-in for Minecraft's client, under the obfuscated names that the mod reads.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;

    /** The client's own player. */
    public Player f_91074_;

    private final Thread thread = Thread.currentThread();

    public Minecraft() {
        instance = this;
    }

    /** The running client, or null before one starts. */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** Whether the caller runs on the client's own thread, the one that started it. */
    public boolean m_18695_() {
        return Thread.currentThread() == thread;
    }
}
