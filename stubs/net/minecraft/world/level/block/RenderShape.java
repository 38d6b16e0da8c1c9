// Stand-in for Minecraft's RenderShape (host stand-in).
package net.minecraft.world.level.block;

/**
 * Lacks ENTITYBLOCK_ANIMATED, which Minecraft's RenderShape has.
 */
public enum RenderShape { INVISIBLE, MODEL }
