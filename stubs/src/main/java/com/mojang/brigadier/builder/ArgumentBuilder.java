// Stand-in for Brigadier's ArgumentBuilder (not served on Maven Central): a command node with its children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    protected abstract T getThis();

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) {
        // Every child is cast to a literal, so an argument node throws ClassCastException here,
        // while Brigadier accepts any builder.
        LiteralArgumentBuilder<S> literal = (LiteralArgumentBuilder<S>) child;
        LiteralArgumentBuilder<S> existing = children.get(literal.getLiteral());
        if (existing == null) {
            children.put(literal.getLiteral(), literal);
        } else {
            existing.merge(literal);
        }
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    public Map<String, LiteralArgumentBuilder<S>> getChildren() {
        return children;
    }

    void merge(ArgumentBuilder<S, ?> other) {
        if (other.command != null) {
            command = other.command;
        }
        other.children.values().forEach(this::then);
    }
}
