// Small working replacement for Create's AllBlocks: create:shaft and create:deployer.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.deployer.DeployerBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AllBlocks {
    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Create.ID);

    public static final RegistryObject<Block> SHAFT = BLOCKS.register("shaft", () -> new ShaftBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> DEPLOYER = BLOCKS.register("deployer", () -> new DeployerBlock(BlockBehaviour.Properties.m_284310_()));

    private AllBlocks() {
    }
}
