// Stand-in for Forge's Capability (host stand-in): an identity token with a name.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;
    public Capability(String name) { this.name = name; }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
