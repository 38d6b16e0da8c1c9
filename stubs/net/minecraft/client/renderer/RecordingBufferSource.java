// Render stand-in (no Minecraft counterpart): a MultiBufferSource whose draw targets record their layer; not a renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class RecordingBufferSource implements MultiBufferSource {
    @Override
    public VertexConsumer m_6299_(RenderType renderType) { return new Buffer(renderType); }
    public record Buffer(RenderType renderType) implements VertexConsumer { }
}
