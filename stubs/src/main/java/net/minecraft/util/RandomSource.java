// Stand-in for Minecraft's RandomSource (no registry serves Minecraft), wrapping java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random here, while Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create(long seed) {
        return new RandomSource(new Random(seed));
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }

    public boolean m_188499_() {
        return nextBoolean();
    }

    public long m_188505_() {
        return random.nextLong();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public float m_188501_() {
        return nextFloat();
    }
}
