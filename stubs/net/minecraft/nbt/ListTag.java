// Stand-in for Minecraft's ListTag (a list of tags that all share one type).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;
    @Override
    public byte getId() { return TAG_LIST; }
    public int getElementType() { return type; }
    @Override
    public Tag get(int index) { return list.get(index); }
    @Override
    public int size() { return list.size(); }
    @Override
    public Tag set(int index, Tag tag) {
        checkType(tag);
        return list.set(index, tag);
    }
    @Override
    public void add(int index, Tag tag) {
        checkType(tag);
        list.add(index, tag);
    }
    @Override
    public Tag remove(int index) {
        Tag removed = list.remove(index);
        if (list.isEmpty()) { type = 0; }
        return removed;
    }
    private void checkType(Tag tag) {
        if (type != 0 && tag.getId() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        }
        type = tag.getId();
    }
    public CompoundTag getCompound(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
    public String getString(int index) { return index >= 0 && index < list.size() ? list.get(index).getAsString() : ""; }
    public int getInt(int index) { return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag tag ? tag.getAsInt() : 0; }
    @Override
    public ListTag m_6426_() { return copy(); }
    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
    @Override
    public String getAsString() { return list.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
    @Override
    public String toString() { return getAsString(); }
}
