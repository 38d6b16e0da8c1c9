// Render stand-in for Catnip's SuperByteBufferCache: only its named compartments; not a renderer.
package net.createmod.catnip.render;

public class SuperByteBufferCache {
    public static class Compartment<T> {
        private final String name;

        public Compartment(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return "Compartment[" + name + "]";
        }
    }
}
