// Stand-in for Minecraft's block position. Nothing here reads it.
package net.minecraft.core;

public class BlockPos {
}
