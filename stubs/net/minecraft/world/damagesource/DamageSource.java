// Stand-in for Minecraft's DamageSource (host stand-in; only a message id).
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
}
