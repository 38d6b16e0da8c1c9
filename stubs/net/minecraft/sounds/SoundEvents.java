// Stand-in for Minecraft's SoundEvents (the vanilla sounds the mod plays).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BARREL_CLOSE = register("block.barrel.close");
    public static final SoundEvent f_11724_ = BARREL_CLOSE;
    public static final SoundEvent BARREL_OPEN = register("block.barrel.open");
    public static final SoundEvent f_11725_ = BARREL_OPEN;
    public static final SoundEvent FURNACE_FIRE_CRACKLE = register("block.furnace.fire_crackle");
    public static final SoundEvent f_11907_ = FURNACE_FIRE_CRACKLE;
    private SoundEvents() {
    }
    private static SoundEvent register(String name) { return SoundEvent.createVariableRangeEvent(new ResourceLocation("minecraft", name)); }
}
