// Stand-in for Minecraft's SoundEvents (the vanilla sounds the mod plays).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11724_ = register("block.barrel.close");
    public static final SoundEvent f_11725_ = register("block.barrel.open");
    public static final SoundEvent f_11907_ = register("block.furnace.fire_crackle");
    private static SoundEvent register(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
