// Stand-in for Minecraft's Component (chat text; getString resolves translations through Language with %s-style arguments).
package net.minecraft.network.chat;

import net.minecraft.locale.Language;
import java.util.Arrays;
import java.util.IllegalFormatException;

public interface Component {
    String getString();
    static MutableComponent m_237119_() { return literal(""); }
    static MutableComponent m_237113_(String text) { return literal(text); }
    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }
    static MutableComponent m_237115_(String key) { return m_237110_(key); }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(() -> {
            String template = Language.getInstance().getOrDefault(key);
            try {
                // String.format takes any Java conversion; Minecraft's translations accept only
                // %s, %n$s and %%.
                return String.format(template, Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
            } catch (IllegalFormatException e) { return template; }
        });
    }
}
