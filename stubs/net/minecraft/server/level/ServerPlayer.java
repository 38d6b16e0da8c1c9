// Stand-in for Minecraft's ServerPlayer (host stand-in; menus open on the server side).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private int containerCounter;
    public ServerPlayer(Level level, GameProfile profile) { super(level, profile); }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        // No open-screen packet is sent and the menu is not initialised here, unlike Minecraft.
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
}
