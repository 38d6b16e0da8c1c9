// Stand-in for Minecraft's BlockTags (block tag keys the mod names).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144285_ = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", "needs_iron_tool"));
}
