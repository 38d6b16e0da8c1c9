// Stand-in for Minecraft's RandomSource (create() / create(seed) give a java.util.Random-backed source; tests may implement it).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt();
    int nextInt(int bound);
    long nextLong();
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();
    default int m_188503_(int bound) { return nextInt(bound); }
    default float m_188501_() { return nextFloat(); }
    default double m_188500_() { return nextDouble(); }
    static RandomSource m_216327_() { return create(); }
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt() { return random.nextInt(); }
            @Override
            public int nextInt(int bound) { return random.nextInt(bound); }
            @Override
            public long nextLong() { return random.nextLong(); }
            @Override
            public boolean nextBoolean() { return random.nextBoolean(); }
            @Override
            public float nextFloat() { return random.nextFloat(); }
            @Override
            public double nextDouble() { return random.nextDouble(); }
        };
    }
}
