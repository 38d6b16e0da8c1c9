// Stand-in for Minecraft's AttributeModifier (host stand-in; not the real class).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, double amount, Operation operation) {
    /**
     * The name is dropped here. Minecraft's modifier keeps it.
     */
    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), amount, operation); }
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
