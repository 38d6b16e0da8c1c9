// Stand-in for Minecraft's MutableComponent (appendable, stylable Component).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    public MutableComponent(ComponentContents contents) { this.contents = contents; }
    @Override
    public ComponentContents getContents() { return contents; }
    @Override
    public Style getStyle() { return style; }
    @Override
    public List<Component> getSiblings() { return Collections.unmodifiableList(siblings); }
    public MutableComponent m_7220_(Component sibling) { return append(sibling); }
    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }
    public MutableComponent m_130940_(ChatFormatting format) { return withStyle(format); }
    public MutableComponent withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }
    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && contents.equals(component.contents)
                && style.equals(component.style) && siblings.equals(component.siblings);
    }
    @Override
    public int hashCode() { return Objects.hash(contents, style, siblings); }
    @Override
    public String toString() {
        return "Component{" + contents + ", style=" + style + ", siblings=" + siblings + "}";
    }
}
