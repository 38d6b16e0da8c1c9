// Render stand-in for Minecraft's MultiBufferSource: hands out a draw target per layer; not a renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);
}
