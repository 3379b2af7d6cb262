// Stand-in for Minecraft's HolderSet (no registry serves Minecraft): a list of entries, such as a tag's members.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class HolderSet<T> {
    private final List<Holder<T>> contents;

    protected HolderSet(List<Holder<T>> contents) {
        this.contents = List.copyOf(contents);
    }

    public static <T> HolderSet<T> direct(List<Holder<T>> contents) {
        return new HolderSet<>(contents);
    }

    public List<Holder<T>> contents() {
        return contents;
    }

    /**
     * Matches held values by identity, whereas the game's direct sets compare the holders and its
     * tag sets ask the holder's tags.
     */
    public boolean contains(Holder<T> holder) {
        return contents.stream().anyMatch(h -> h.value() == holder.value());
    }

    public Optional<Holder<T>> getRandomElement(RandomSource random) {
        return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.nextInt(contents.size())));
    }

    public Optional<Holder<T>> m_213653_(RandomSource random) {
        return getRandomElement(random);
    }

    @Override
    public String toString() {
        return contents.toString();
    }

    /** The members of one tag. */
    public static final class Named<T> extends HolderSet<T> {
        public Named(List<Holder<T>> contents) {
            super(contents);
        }
    }
}
