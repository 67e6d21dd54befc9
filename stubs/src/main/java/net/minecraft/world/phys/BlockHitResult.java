// Stand-in for Minecraft's block hit result. Nothing here reads it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
