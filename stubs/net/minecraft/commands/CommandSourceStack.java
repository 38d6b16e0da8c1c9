// Stand-in for Minecraft's CommandSourceStack: who runs a command; replies (failures in red) go to the sink given to the constructor.
package net.minecraft.commands;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final Consumer<Component> output;
    private final ServerLevel level;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(Consumer<Component> output, ServerLevel level, ServerPlayer player, int permissionLevel) {
        this.output = output;
        this.level = level;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public ServerPlayer m_230896_() { return player; }
    public ServerLevel m_81372_() { return level; }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * The broadcast flag is ignored; vanilla also echoes the message to online operators when it
     * is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { output.accept(message.get()); }
    public void m_81352_(Component message) { output.accept(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED)); }
}
