// Stand-in for Minecraft's world. Nothing here reads it.
package net.minecraft.world.level;

public class Level {
}
