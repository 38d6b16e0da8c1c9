// Small working replacement for Create's main class: registers create:shaft, create:deployer, create:andesite_alloy and the recipe types.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.deployer.DeployerBlock;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class Create {
    public static final String ID = "create";
    public static final RandomSource RANDOM = RandomSource.m_216327_();
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    /**
     * Both blocks get default block properties here, so they lack the stone-like strength and
     * sound that Create gives its shaft and deployer.
     */
    public static final RegistryObject<Block> SHAFT = BLOCKS.register("shaft", () -> new ShaftBlock(Properties.m_284310_()));
    public static final RegistryObject<Block> DEPLOYER = BLOCKS.register("deployer", () -> new DeployerBlock(Properties.m_284310_()));
    public static final RegistryObject<BlockEntityType<DeployerBlockEntity>> DEPLOYER_BE = BLOCK_ENTITY_TYPES.register("deployer",
            () -> BlockEntityType.Builder.m_155273_((pos, state) -> new DeployerBlockEntity(Create.DEPLOYER_BE.get(), pos, state), DEPLOYER.get()).m_58966_(null));
    static {
        ITEMS.register("shaft", () -> new BlockItem(SHAFT.get(), new Item.Properties()));
        ITEMS.register("deployer", () -> new BlockItem(DEPLOYER.get(), new Item.Properties()));
        ITEMS.register("andesite_alloy", () -> new Item(new Item.Properties()));
    }

    private Create() { }

    public static void bootstrap(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);
        AllRecipeTypes.register(modBus);
    }
}
