package com.elvitec.eldritchintegrations.compat.create;

/**
 * Placeholder for Ponder scenes.
 */
public final class EIPonderPlugin {
    /**
     * Private constructor keeps this class uninstantiable.
     */
    private EIPonderPlugin() {}
}
