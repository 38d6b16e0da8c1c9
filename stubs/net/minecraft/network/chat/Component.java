// Stand-in for Minecraft's Component (chat text: contents, style and siblings; getString resolves translations).
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import java.util.List;

public interface Component {
    ComponentContents getContents();
    Style getStyle();
    List<Component> getSiblings();
    default String getString() {
        StringBuilder text = new StringBuilder(getContents().resolve());
        for (Component sibling : getSiblings()) { text.append(sibling.getString()); }
        return text.toString();
    }
    static MutableComponent m_237119_() { return empty(); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent m_237113_(String text) { return literal(text); }
    static MutableComponent literal(String text) { return new MutableComponent(new LiteralContents(text)); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent translatable(String key) { return new MutableComponent(new TranslatableContents(key, new Object[0])); }
    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
}
