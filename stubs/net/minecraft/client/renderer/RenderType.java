// Render stand-in for Minecraft's RenderType: a named layer; not a renderer.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid");

    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110451_() {
        return SOLID;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "RenderType[" + name + "]";
    }
}
