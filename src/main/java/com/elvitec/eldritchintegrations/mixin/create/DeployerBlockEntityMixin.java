/*
 * Lets a Create deployer work a cutting board. Before the deployer's own activation, a handler
 * gets the deployer and its fake player. If the handler reports that it processed the board,
 * heldItem is refreshed from the fake player, the block entity is synced and flagged, and the
 * normal activation is cancelled.
 */
package com.elvitec.eldritchintegrations.mixin.create;

import com.elvitec.eldritchintegrations.compat.fdcreate.cutting.CuttingBoardDeployerHandler;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;
import com.simibubi.create.foundation.blockEntity.SyncedBlockEntity;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DeployerBlockEntity.class, remap = false)
public abstract class DeployerBlockEntityMixin {

    @Shadow
    protected DeployerFakePlayer player;

    @Shadow
    protected ItemStack heldItem;

    @Inject(method = "activate", at = @At("HEAD"), cancellable = true)
    private void eldritch_integrations$processCuttingBoard(CallbackInfo ci) {
        DeployerBlockEntity deployer = (DeployerBlockEntity) (Object) this;

        // A false result leaves activation to run as usual; a true one means the handler has
        // already acted.
        if (!CuttingBoardDeployerHandler.tryProcessCuttingBoard(deployer, this.player)) return;

        // The fake player may be absent, and then heldItem keeps its old value.
        if (this.player != null) {
            this.heldItem = this.player.m_21205_();
        }

        ((SyncedBlockEntity) (Object) this).sendData();
        deployer.m_6596_();
        // Cancelling at HEAD stops the deployer's own activation from also running after the board
        // was processed.
        ci.cancel();
    }
}
