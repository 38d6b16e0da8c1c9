// Stand-in for Minecraft's VoxelShape (host stand-in): a box list is all the stand-in keeps.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;
    public VoxelShape(AABB bounds) { this.bounds = bounds; }
}
