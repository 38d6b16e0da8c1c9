// Stand-in for Forge's EventPriority (listeners run in declaration order of these constants).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    /**
     * Only two of Forge's five priorities.
     */
    NORMAL, LOWEST
}
