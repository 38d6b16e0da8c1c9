// Stand-in for Minecraft's CompoundTag (named values; SRG and mapped accessor names; absent keys read as 0/false/""/empty).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();
    @Override
    public byte getId() { return 10; }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    public Set<String> m_128431_() { return tags.keySet(); }
    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /**
     * Minecraft also accepts type 99 as any numeric tag; here 99 never matches.
     */
    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        return value != null && type == (value instanceof Tag tag ? tag.getId() : value instanceof String ? 8 : value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof Float ? 5 : 1);
    }

    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public void putBoolean(String key, boolean value) { m_128379_(key, value); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public boolean getBoolean(String key) { return m_128471_(key); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public int getInt(String key) { return m_128451_(key); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public long getLong(String key) { return number(key).longValue(); }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public String getString(String key) { return m_128461_(key); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag(); }
    private Number number(String key) { return tags.get(key) instanceof Number value ? value : 0; }
    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }
    @Override
    public int hashCode() { return tags.hashCode(); }
}
