// Render stand-in for Create's KineticBlockEntityRenderer: records rotating-buffer draws; not a renderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.createmod.catnip.render.SuperByteBuffer;
import net.createmod.catnip.render.SuperByteBufferCache;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class KineticBlockEntityRenderer {
    public static final SuperByteBufferCache.Compartment<BlockState> KINETIC_BLOCK = new SuperByteBufferCache.Compartment<>("kinetic_block");
    public static final List<Draw> DRAWS = new ArrayList<>();

    public static void renderRotatingBuffer(KineticBlockEntity be, SuperByteBuffer buffer, PoseStack ms, VertexConsumer vc, int light) {
        BlockState state = buffer.getState();
        Direction.Axis axis = state.m_61138_(BlockStateProperties.f_61365_) ? state.m_61143_(BlockStateProperties.f_61365_) : Direction.Axis.Y;
        Level level = be.m_58904_();
        long time = level == null ? 0 : level.m_46467_();
        float angle = (time * be.getSpeed() * 3f / 10) % 360;
        ms.m_85836_();
        buffer.light(light).rotateCentered(angle, axis).renderInto(ms, vc);
        DRAWS.add(new Draw(be.m_58899_(), state, be.getSpeed(), axis, angle, light, vc, ms.depth()));
        ms.m_85849_();
    }

    public record Draw(BlockPos pos, BlockState state, float speed, Direction.Axis axis, float angle, int light,
                       VertexConsumer consumer, int poseDepth) {
    }
}
