// Stand-in for Minecraft's RandomSource (a java.util.Random-backed source; m_216327_() is randomly seeded).
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;
    private RandomSource(long seed) { random = new Random(seed); }
    public static RandomSource m_216327_() { return create(new Random().nextLong()); }
    public static RandomSource create(long seed) { return new RandomSource(seed); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public float m_188501_() { return random.nextFloat(); }
    public double m_188500_() { return random.nextDouble(); }
}
