// Render stand-in for Blaze3D's VertexConsumer: a draw target handed to renderers; not a renderer.
package com.mojang.blaze3d.vertex;

/**
 * No methods, unlike Blaze3D, which writes vertices through this interface.
 */
public interface VertexConsumer {
}
