// Stand-in for Minecraft's TranslatableContents (a language key plus %s-style arguments, resolved through Language).
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import java.util.Arrays;
import java.util.Objects;

public final class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;
    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args.clone();
    }
    public String getKey() { return key; }
    public Object[] getArgs() { return args.clone(); }
    @Override
    public String resolve() {
        String template = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < template.length(); i++) {
            char c = template.charAt(i);
            if (c != '%' || i + 1 >= template.length()) {
                out.append(c);
                continue;
            }
            int j = i + 1;
            int index = -1;
            while (j < template.length() && Character.isDigit(template.charAt(j))) { j++; }
            if (j > i + 1 && j < template.length() && template.charAt(j) == '$') {
                index = Integer.parseInt(template.substring(i + 1, j)) - 1;
                j++;
            } else {
                j = i + 1;
            }
            char conversion = j < template.length() ? template.charAt(j) : ' ';
            if (conversion == '%' && index < 0) {
                out.append('%');
            } else if (Character.isLetter(conversion)) {
                int argIndex = index >= 0 ? index : next++;
                if (argIndex >= args.length) { return template; }
                Object arg = args[argIndex];
                out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
            } else {
                return template;
            }
            i = j;
        }
        return out.toString();
    }
    @Override
    public boolean equals(Object other) {
        return other instanceof TranslatableContents contents && key.equals(contents.key) && Arrays.equals(args, contents.args);
    }
    @Override
    public int hashCode() { return Objects.hash(key, Arrays.hashCode(args)); }
    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
