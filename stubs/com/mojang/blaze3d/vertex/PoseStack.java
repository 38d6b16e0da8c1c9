// Render stand-in for Blaze3D's PoseStack: records push/pop depth; not a renderer.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;

    public void m_85836_() {
        depth++;
    }

    public void m_85849_() {
        if (depth == 0) {
            throw new IllegalStateException("PoseStack popped below its base pose");
        }
        depth--;
    }

    public int depth() {
        return depth;
    }
}
