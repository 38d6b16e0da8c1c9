// Render stand-in (no Minecraft counterpart): a MultiBufferSource that records the layers asked for; not a renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordingBufferSource implements MultiBufferSource {
    private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();
    private final List<RenderType> requests = new ArrayList<>();

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        requests.add(renderType);
        return buffers.computeIfAbsent(renderType, Buffer::new);
    }

    public List<RenderType> requests() {
        return requests;
    }

    public record Buffer(RenderType renderType) implements VertexConsumer {
    }
}
