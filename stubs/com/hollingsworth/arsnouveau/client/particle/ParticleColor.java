// Small working replacement for Ars Nouveau's ParticleColor (an RGB spell colour).
package com.hollingsworth.arsnouveau.client.particle;

public record ParticleColor(int red, int green, int blue) {
    public static ParticleColor fromInt(int rgb) { return new ParticleColor(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255); }
    public int getColor() { return red << 16 | green << 8 | blue; }
}
