// Stand-in for Minecraft's CollisionContext (host stand-in; carries nothing the mod reads).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
