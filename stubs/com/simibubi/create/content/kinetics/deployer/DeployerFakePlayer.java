// Small working replacement for Create's DeployerFakePlayer (the server player a deployer acts as).
package com.simibubi.create.content.kinetics.deployer;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * A plain ServerPlayer here; Create's extends Forge's FakePlayer.
 */
public class DeployerFakePlayer extends ServerPlayer {
    public DeployerFakePlayer(ServerLevel level) { super(level, new GameProfile(UUID.nameUUIDFromBytes("create:deployer".getBytes()), "Deployer")); }
}
