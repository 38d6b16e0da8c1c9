// Render stand-in for Blaze3D's PoseStack: a pose handed to renderers; not a renderer.
package com.mojang.blaze3d.vertex;

/**
 * Empty, unlike Blaze3D, whose PoseStack holds a stack of matrices.
 */
public class PoseStack { }
