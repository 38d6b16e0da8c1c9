// Stand-in for Minecraft's ItemEntity (host stand-in: a stack lying in the level).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25F, 0.25F);
        // The drop gets no random spin or starting motion here, unlike Minecraft's ItemEntity
        // constructor.
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack item) { this.item = item; }
    @Override public boolean m_6084_() { return super.m_6084_() && !item.m_41619_(); }
}
