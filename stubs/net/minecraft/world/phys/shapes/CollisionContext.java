// Stand-in for Minecraft's CollisionContext (host stand-in; carries nothing the mod reads).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() { };
    static CollisionContext empty() { return EMPTY; }
}
