/*
 * Client renderer for the source motor. It has no model of its own: it draws Create's shaft block
 * along the axis of the motor's facing, and Create's kinetic rotating-buffer helper animates it
 * for this block entity. The provider context is ignored.
 */
package com.elvitec.eldritchintegrations.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elvitec.eldritchintegrations.compat.arscreate.source.SourceMotorBlock;
import com.elvitec.eldritchintegrations.compat.arscreate.source.SourceMotorBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class SourceMotorRenderer implements BlockEntityRenderer<SourceMotorBlockEntity> {
    public SourceMotorRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SourceMotorBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                        MultiBufferSource bufferSource, int light, int overlay) {
        BlockState motorState = blockEntity.m_58900_();
        Direction facing = motorState.m_61143_(SourceMotorBlock.FACING);
        // Only the axis matters, so a motor facing north and one facing south both get a Z-axis
        // shaft.
        BlockState shaftState = createShaftState(facing.m_122434_());
        // The buffer comes from Create's cache, keyed by the kinetic-block partial and the shaft
        // state, so it is not rebuilt each frame.
        SuperByteBuffer buffer = CachedBuffers.block(KineticBlockEntityRenderer.KINETIC_BLOCK, shaftState);
        KineticBlockEntityRenderer.renderRotatingBuffer(blockEntity, buffer, poseStack,
                bufferSource.m_6299_(RenderType.m_110451_()), light);
    }

    private static BlockState createShaftState(Direction.Axis axis) {
        // The shaft is looked up by registry id on every call. If create:shaft is not registered,
        // a fixed vanilla block from Blocks is used instead.
        Block shaft = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath("create", "shaft"));
        BlockState state = (shaft == null ? Blocks.f_50075_ : shaft).m_49966_();
        // The axis is written into property f_61365_ only if the chosen state has it; otherwise
        // the default state is returned as is.
        return state.m_61138_(BlockStateProperties.f_61365_) ? state.m_61124_(BlockStateProperties.f_61365_, axis) : state;
    }
}
