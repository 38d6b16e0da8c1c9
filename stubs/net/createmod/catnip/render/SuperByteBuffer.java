// Render stand-in for Catnip's SuperByteBuffer: records the state and the transforms applied; not a renderer.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class SuperByteBuffer {
    private final SuperByteBufferCache.Compartment<BlockState> compartment;
    private final BlockState state;
    private final List<Rotation> rotations = new ArrayList<>();
    private int light;
    private int renderCount;

    public SuperByteBuffer(SuperByteBufferCache.Compartment<BlockState> compartment, BlockState state) {
        this.compartment = compartment;
        this.state = state;
    }

    public SuperByteBuffer rotateCentered(float degrees, Direction.Axis axis) {
        rotations.add(new Rotation(degrees, axis));
        return this;
    }

    public SuperByteBuffer light(int packedLight) {
        this.light = packedLight;
        return this;
    }

    public void renderInto(PoseStack poseStack, VertexConsumer consumer) {
        renderCount++;
    }

    public SuperByteBufferCache.Compartment<BlockState> getCompartment() {
        return compartment;
    }

    public BlockState getState() {
        return state;
    }

    public List<Rotation> getRotations() {
        return rotations;
    }

    public int getLight() {
        return light;
    }

    public int getRenderCount() {
        return renderCount;
    }

    public record Rotation(float degrees, Direction.Axis axis) {
    }
}
