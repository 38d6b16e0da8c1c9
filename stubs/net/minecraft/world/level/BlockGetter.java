// Stand-in for Minecraft's BlockGetter (host stand-in; Level implements it).
package net.minecraft.world.level;

/**
 * Declares nothing, unlike Minecraft's BlockGetter with its block queries.
 */
public interface BlockGetter {
}
