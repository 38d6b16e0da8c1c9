// Stand-in for Minecraft's ItemCooldowns (host stand-in): per-item cooldowns against game time.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongSupplier;

public class ItemCooldowns {
    private final Map<Item, Long> endTicks = new HashMap<>();
    private final LongSupplier clock;
    public ItemCooldowns(LongSupplier clock) { this.clock = clock; }
    /**
     * Reads the supplied game-time clock, not a counter advanced by tick() as in Minecraft's
     * ItemCooldowns.
     */
    public boolean m_41519_(Item item) { return endTicks.getOrDefault(item, Long.MIN_VALUE) > clock.getAsLong(); }
    public void m_41524_(Item item, int ticks) { endTicks.put(item, clock.getAsLong() + ticks); }
}
