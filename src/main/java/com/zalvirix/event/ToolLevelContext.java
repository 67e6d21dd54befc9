/*
 * Keeps a per-thread stack of players so code that receives no player argument can still find one.
 * Mixins push a player when a call starts and pop it on return, and currentPlayer reads the top.
 * Nested calls stack naturally.
 */
package com.zalvirix.event;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * 记录当前线程中“正在执行工具相关计算的玩家”。
 * 供 mixin 钩子在拿不到 player 的场景下回找玩家。
 * 按线程隔离，嵌套调用自然成栈。
 */
public final class ToolLevelContext {

    private static final ThreadLocal<Deque<Player>> PLAYERS =
            ThreadLocal.withInitial(ArrayDeque::new);

    private ToolLevelContext() {
    }

    public static void push(Player player) {
        if (player != null) {
            PLAYERS.get().push(player);
        }
    }

    public static void pop(Player player) {
        if (player == null) {
            return;
        }
        Deque<Player> deque = PLAYERS.get();
        // Usually the player to remove is on top. If calls unwound out of order, the first
        // matching entry is removed instead, and a player that is not present leaves the stack
        // unchanged.
        if (!deque.isEmpty() && deque.peek() == player) {
            deque.pop();
        } else {
            deque.removeFirstOccurrence(player);
        }
        // Dropping the ThreadLocal once the stack is empty releases the deque; the next get
        // creates a fresh one.
        if (deque.isEmpty()) {
            PLAYERS.remove();
        }
    }

    /**
     * 返回当前正在执行工具相关计算的玩家。
     * 优先取 ThreadLocal 栈顶；若栈空且运行于客户端线程，则回退到客户端玩家。
     */
    public static Player currentPlayer() {
        Deque<Player> deque = PLAYERS.get();
        if (!deque.isEmpty()) {
            return deque.peek();
        }
        if (FMLEnvironment.dist == Dist.CLIENT) {
            return ClientToolLevelPlayer.currentPlayer();
        }
        return null;
    }
}
