// Stand-in for Minecraft's SharedSuggestionProvider (permission check shared by command sources).
package net.minecraft.commands;

public interface SharedSuggestionProvider {
    boolean m_6761_(int level);
}
