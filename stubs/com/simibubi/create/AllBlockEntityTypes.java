// Small working replacement for Create's AllBlockEntityTypes: the deployer's block entity type.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AllBlockEntityTypes {
    static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Create.ID);

    public static final RegistryObject<BlockEntityType<DeployerBlockEntity>> DEPLOYER = BLOCK_ENTITY_TYPES.register("deployer",
            () -> BlockEntityType.Builder.m_155273_((pos, state) -> new DeployerBlockEntity(AllBlockEntityTypes.DEPLOYER.get(), pos, state),
                    AllBlocks.DEPLOYER.get()).m_58966_(null));

    private AllBlockEntityTypes() {
    }
}
