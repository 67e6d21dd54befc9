/*
 * Tests ToolLevelContext, which names the player whose tool levels are being worked out. The drop
 * check and Tetra's block interaction push their player around the work and pop it afterwards, so
 * PickaxeToolLevelEvent listeners can read it. Pushes can nest, a null push does not hide the
 * player below it, and a pop removes that player even when it is not on top. Outside any push, the
 * player is the client's own, but only on the client side and on the client's thread.
 */
package com.zalvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.zalvirix.event.PickaxeToolLevelEvent;
import com.zalvirix.event.ToolLevelContext;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import se.mickelus.tetra.blocks.salvage.BlockInteraction;

class ToolLevelContextTest extends BusTest {
    /**
     * Needs tier 1, and a level-2 pickaxe gives 2 - 1 = 1, so both players meet it.
     */
    private static final BlockState STONE = new BlockState(ToolActions.PICKAXE_DIG, 1);

    /**
     * Both players hold the same tool, so only their identity tells them apart in what the
     * listener saw.
     */
    private final Player alex = holding(Map.of(ToolActions.PICKAXE_DIG, 2));
    private final Player steve = holding(Map.of(ToolActions.PICKAXE_DIG, 2));

    @AfterEach
    void runAsTheClient() {
        // FMLEnvironment.dist is static and shared, so the client default is restored for the next
        // test.
        FMLEnvironment.dist = Dist.CLIENT;
    }

    @Test
    void dropCheckAndBlockInteractionShowTheirPlayerToTheHooks() {
        // A dedicated-server side rules out falling back to the client's player, so only pushed
        // players can reach the event.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        List<Player> seen = new ArrayList<>();
        listen(PickaxeToolLevelEvent.class, event -> seen.add(event.getPlayer()));

        assertTrue(alex.hasCorrectToolForDrops(STONE));
        assertEquals(InteractionResult.SUCCESS,
                BlockInteraction.attemptInteraction(null, STONE, null, steve, InteractionHand.MAIN_HAND, null));

        // Each call showed its own player, in call order.
        assertEquals(List.of(alex, steve), seen);
        // Both calls popped their player when they finished.
        assertNull(ToolLevelContext.currentPlayer());
    }

    @Test
    void nestedPushesAndOutOfOrderPops() {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ToolLevelContext.push(alex);
        ToolLevelContext.push(steve);
        ToolLevelContext.push(null);
        // The null push did not hide steve.
        assertSame(steve, ToolLevelContext.currentPlayer());

        // alex is below steve, yet popping him leaves steve current; popping null changes nothing.
        ToolLevelContext.pop(alex);
        ToolLevelContext.pop(null);
        assertSame(steve, ToolLevelContext.currentPlayer());
        ToolLevelContext.pop(steve);
        // Nothing is left pushed for later tests.
        assertNull(ToolLevelContext.currentPlayer());
    }

    @Test
    void outsideAnyPushTheClientFallsBackToItsPlayerAndAServerHasNone() {
        // The constructor makes this the running client, bound to the test thread that built it.
        Minecraft minecraft = new Minecraft();
        minecraft.f_91074_ = alex;
        try {
            // The side defaults to client and this is the client's thread, so the client's player
            // is returned.
            assertSame(alex, ToolLevelContext.currentPlayer());
            // The integrated server's thread, in the client's JVM, must not take the client's player.
            assertNull(CompletableFuture.supplyAsync(ToolLevelContext::currentPlayer).join());
            // On a dedicated server the client's player is not used, even on the client's thread.
            FMLEnvironment.dist = Dist.DEDICATED_SERVER;
            assertNull(ToolLevelContext.currentPlayer());
        } finally {
            // The Minecraft instance stays registered in a static field, so its player is cleared
            // for later tests.
            minecraft.f_91074_ = null;
        }
    }
}
