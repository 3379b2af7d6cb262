// Stand-in for Minecraft's Holder (no registry serves Minecraft): a registry entry (key and value) or a direct value.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    default T m_203334_() {
        return value();
    }

    Optional<ResourceKey<T>> unwrapKey();

    default Optional<ResourceKey<T>> m_203543_() {
        return unwrapKey();
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().filter(key::equals).isPresent();
    }

    default boolean m_203565_(ResourceKey<T> key) {
        return is(key);
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    /** A keyed entry; its value is bound once the registry or data generator holds it. */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        /**
         * The key and value are set once here; a null value stays unbound for good, unlike
         * Minecraft, whose registry binds references later.
         */
        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            }
            return value;
        }

        public boolean isBound() {
            return value != null;
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        /**
         * This stub prints only the key's location; Minecraft prints both the key and the value.
         */
        @Override
        public String toString() {
            return key.location().toString();
        }
    }
}
