// Stand-in for Minecraft's EnumProperty (host stand-in; not the real class).
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Class<T> type, List<T> values) { super(name, type, values); }
    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) { return create(name, type); }
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) { return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants())); }
}
