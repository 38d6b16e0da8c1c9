// Stand-in for Forge's ModConfig (only its Type names a config here).
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * Only COMMON exists in this stub; Forge also has CLIENT and SERVER.
         */
        COMMON
    }
}
