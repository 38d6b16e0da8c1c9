// Stand-in for Minecraft's LevelReader (host stand-in; Level implements it).
package net.minecraft.world.level;

/**
 * Declares nothing, unlike Minecraft's LevelReader with its world queries.
 */
public interface LevelReader extends BlockGetter {
}
