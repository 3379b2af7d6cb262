// Stand-in for Minecraft's NormalNoise (no registry serves Minecraft): only its parameters are data here.
package net.minecraft.world.level.levelgen.synth;

import java.util.ArrayList;
import java.util.List;

public final class NormalNoise {
    private NormalNoise() {
    }

    /**
     * Amplitudes are kept as an immutable List<Double>, not the DoubleList that Minecraft's record
     * holds.
     */
    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
        public NoiseParameters(int firstOctave, double firstAmplitude, double... amplitudes) {
            this(firstOctave, join(firstAmplitude, amplitudes));
        }

        private static List<Double> join(double first, double... rest) {
            List<Double> all = new ArrayList<>(List.of(first));
            for (double amplitude : rest) {
                all.add(amplitude);
            }
            return List.copyOf(all);
        }
    }
}
