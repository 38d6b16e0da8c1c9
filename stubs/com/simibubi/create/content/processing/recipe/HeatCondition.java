// Small working replacement for Create's HeatCondition.
package com.simibubi.create.content.processing.recipe;

import java.util.Locale;

public enum HeatCondition {
    NONE, HEATED, SUPERHEATED;

    public String serialize() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static HeatCondition deserialize(String name) {
        for (HeatCondition condition : values()) {
            if (condition.serialize().equals(name)) {
                return condition;
            }
        }
        throw new IllegalArgumentException("Unknown heat condition: " + name);
    }
}
