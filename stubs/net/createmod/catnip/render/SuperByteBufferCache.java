// Render stand-in for Catnip's SuperByteBufferCache: only its compartment type; not a renderer.
package net.createmod.catnip.render;

public class SuperByteBufferCache {
    public static class Compartment<T> { }
}
