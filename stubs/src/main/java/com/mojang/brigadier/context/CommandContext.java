// Stand-in for Brigadier's CommandContext (not served on Maven Central).
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
    public S getSource() {
        return source;
    }
}
