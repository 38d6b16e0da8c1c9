// Render stand-in for Create's KineticBlockEntityRenderer: records rotating-buffer draws; not a renderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.createmod.catnip.render.SuperByteBuffer;
import net.createmod.catnip.render.SuperByteBufferCache.Compartment;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntityRenderer {
    public static final Compartment<BlockState> KINETIC_BLOCK = new Compartment<>();
    public static final List<Draw> DRAWS = new ArrayList<>();

    /**
     * Ignores ms, vc and light; in Create this method renders the rotated buffer into vc.
     */
    public static void renderRotatingBuffer(KineticBlockEntity be, SuperByteBuffer buffer, PoseStack ms, VertexConsumer vc, int light) {
        DRAWS.add(new Draw(be.m_58899_(), buffer.getState(), be.getSpeed()));
    }

    public record Draw(BlockPos pos, BlockState state, float speed) { }
}
