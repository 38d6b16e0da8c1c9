// Small working replacement for Create's KineticNetwork: the speed and stress capacity its generator reports.
package com.simibubi.create.content.kinetics;

public class KineticNetwork {
    public float speed;
    public float capacity;

    public void updateGenerator(float generatedSpeed, float addedCapacity) {
        // Keeps only the last generator's values; Create sums all sources.
        speed = generatedSpeed;
        capacity = addedCapacity;
    }
}
