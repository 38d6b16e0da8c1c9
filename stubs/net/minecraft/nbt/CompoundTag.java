// Stand-in for Minecraft's CompoundTag (named tags; SRG and mapped accessor names; absent keys read as 0/false/""/empty).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    @Override
    public byte getId() { return TAG_COMPOUND; }
    public Set<String> m_128431_() { return getAllKeys(); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
    public Tag put(String key, Tag tag) {
        if (tag == null) { throw new IllegalArgumentException("Invalid null NBT value with key " + key); }
        return tags.put(key, tag);
    }
    public Tag get(String key) { return tags.get(key); }
    public byte getTagType(String key) {
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.getId();
    }
    public boolean m_128441_(String key) { return contains(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean m_128425_(String key, int type) { return contains(key, type); }
    public boolean contains(String key, int type) {
        int actual = getTagType(key);
        return actual == type || type == TAG_ANY_NUMERIC && actual >= TAG_BYTE && actual <= TAG_DOUBLE;
    }
    public void m_128473_(String key) { remove(key); }
    public void remove(String key) { tags.remove(key); }
    public boolean m_128456_() { return isEmpty(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, ByteTag.valueOf(value)); }
    public boolean m_128471_(String key) { return getBoolean(key); }
    public boolean getBoolean(String key) { return numeric(key) != null && numeric(key).getAsByte() != 0; }
    public void m_128405_(String key, int value) { putInt(key, value); }
    public void putInt(String key, int value) { tags.put(key, IntTag.valueOf(value)); }
    public int m_128451_(String key) { return getInt(key); }
    public int getInt(String key) { return numeric(key) == null ? 0 : numeric(key).getAsInt(); }
    public void putLong(String key, long value) { tags.put(key, LongTag.valueOf(value)); }
    public long getLong(String key) { return numeric(key) == null ? 0L : numeric(key).getAsLong(); }
    public void m_128350_(String key, float value) { putFloat(key, value); }
    public void putFloat(String key, float value) { tags.put(key, FloatTag.valueOf(value)); }
    public float m_128457_(String key) { return getFloat(key); }
    public float getFloat(String key) { return numeric(key) == null ? 0.0F : numeric(key).getAsFloat(); }
    public void putDouble(String key, double value) { tags.put(key, DoubleTag.valueOf(value)); }
    public double getDouble(String key) { return numeric(key) == null ? 0.0 : numeric(key).getAsDouble(); }
    public void m_128359_(String key, String value) { putString(key, value); }
    public void putString(String key, String value) { tags.put(key, StringTag.valueOf(value)); }
    public String m_128461_(String key) { return getString(key); }
    public String getString(String key) { return contains(key, TAG_STRING) ? tags.get(key).getAsString() : ""; }
    public CompoundTag m_128469_(String key) { return getCompound(key); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public ListTag getList(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType)) { return list; }
        return new ListTag();
    }
    private NumericTag numeric(String key) { return tags.get(key) instanceof NumericTag tag ? tag : null; }
    @Override
    public CompoundTag m_6426_() { return copy(); }
    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }
    @Override
    public String getAsString() {
        return tags.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }
    @Override
    public int hashCode() { return tags.hashCode(); }
    @Override
    public String toString() { return getAsString(); }
}
