// Stand-in for Minecraft's MutableComponent (own text, appended siblings and applied formats; hasFormat is a stand-in extra for tests).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);
    public MutableComponent(Supplier<String> contents) { this.contents = contents; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Formats only accumulate here; Minecraft folds each into the Style, so a new colour replaces
     * the old one.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public List<Component> m_7360_() { return siblings; }
    public boolean hasFormat(ChatFormatting format) { return formats.contains(format); }
    @Override
    public String getString() { return contents.get() + siblings.stream().map(Component::getString).collect(Collectors.joining()); }
}
