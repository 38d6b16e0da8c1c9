// Small working replacement for Brigadier's RootCommandNode (the dispatcher's unnamed root).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, source -> true); }
    @Override
    public String getName() { return ""; }
    @Override
    public Object parse(StringReader reader) { return null; }
}
