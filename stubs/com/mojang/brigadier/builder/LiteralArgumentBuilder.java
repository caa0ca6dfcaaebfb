// Stand-in for brigadier's LiteralArgumentBuilder: a node that matches its own word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    public boolean accepts(String word, CommandContext<S> context) {
        return word.equals(literal);
    }
}
