// Small working replacement for Create's KineticNetwork: speed and stress capacity reported by its generators.
package com.simibubi.create.content.kinetics;

import java.util.LinkedHashMap;
import java.util.Map;

public class KineticNetwork {
    private final Map<Object, Float> capacities = new LinkedHashMap<>();
    public float speed;
    public float capacity;
    public int updates;

    public void updateGenerator(Object generator, float generatedSpeed, float addedCapacity) {
        if (generatedSpeed == 0 && addedCapacity == 0) {
            capacities.remove(generator);
        } else {
            capacities.put(generator, addedCapacity);
        }
        speed = generatedSpeed;
        capacity = 0;
        for (float value : capacities.values()) {
            capacity += value;
        }
        updates++;
    }

    public int getGeneratorCount() {
        return capacities.size();
    }
}
