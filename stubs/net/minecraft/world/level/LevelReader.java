// Stand-in for Minecraft's LevelReader (host stand-in; Level implements it).
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
    RegistryAccess m_9598_();
}
