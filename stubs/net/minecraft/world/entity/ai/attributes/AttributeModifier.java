// Stand-in for Minecraft's AttributeModifier (host stand-in; not the real class).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }

    public UUID m_22209_() { return id; }
    public double m_22218_() { return amount; }
    public double getAmount() { return amount; }
    public Operation m_22217_() { return operation; }
    public Operation getOperation() { return operation; }

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
