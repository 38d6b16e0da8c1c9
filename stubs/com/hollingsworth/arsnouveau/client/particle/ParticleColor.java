// Small working replacement for Ars Nouveau's ParticleColor (an RGB spell colour).
package com.hollingsworth.arsnouveau.client.particle;

public class ParticleColor {
    private final int red;
    private final int green;
    private final int blue;

    public ParticleColor(int red, int green, int blue) {
        this.red = clamp(red);
        this.green = clamp(green);
        this.blue = clamp(blue);
    }

    public static ParticleColor fromInt(int rgb) {
        return new ParticleColor((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }

    public int getColor() {
        return (red << 16) | (green << 8) | blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParticleColor other && other.getColor() == getColor();
    }

    @Override
    public int hashCode() {
        return getColor();
    }

    @Override
    public String toString() {
        return String.format("#%06x", getColor());
    }
}
