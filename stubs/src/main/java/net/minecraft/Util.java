// Stand-in for Minecraft's Util (no registry serves Minecraft): the one helper the mod calls.
package net.minecraft;

import net.minecraft.util.RandomSource;

public final class Util {
    private Util() {
    }

    public static <T> T getRandom(T[] values, RandomSource random) {
        return values[random.nextInt(values.length)];
    }

    public static <T> T m_214670_(T[] values, RandomSource random) {
        return getRandom(values, random);
    }
}
