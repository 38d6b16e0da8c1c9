/*
 * Shared base for the tests. One static Host, booted on first use, serves every test class, and
 * helpers reach its level, player, registries and commands. Config changes made through config are
 * recorded and undone after each test, and origin gives each caller a separate spot in the level.
 */
package com.elvitec.eldritchintegrations;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.host.Host;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/** Shared fixture: boots the mod once per JVM the way the start does (all four mods, client side). */
public abstract class GameTest {
    public static final Path GAME_DIR = Path.of("game").toAbsolutePath();
    /**
     * Holds, for each config entry, the value it had before its first change in the current test,
     * in change order.
     */
    private static final Map<ForgeConfigSpec.ConfigValue<?>, Object> CHANGED = new LinkedHashMap<>();
    private static int nextOrigin;
    protected static Host host;

    @BeforeAll
    static void bootGame() throws IOException {
        // host is static in this base class, so later test classes reuse the first boot instead of
        // booting again.
        if (host == null) {
            Files.deleteIfExists(GAME_DIR.resolve("config/eldritch_integrations-common.toml"));
            host = Host.boot(java.util.Set.copyOf(Host.ALL_MODS), true, GAME_DIR);
        }
    }

    protected static ServerLevel level() { return host.level; }
    protected static ServerPlayer player() { return host.player; }

    /** A fresh corner of the level, far from every other test's blocks and items. */
    protected static BlockPos origin() {
        // Each call moves 1000 blocks along x, so the first call gives (1000, 64, 0), the second
        // (2000, 64, 0).
        nextOrigin += 1000;
        return new BlockPos(nextOrigin, 64, 0);
    }

    protected static <T> void config(ForgeConfigSpec.ConfigValue<T> value, T newValue) {
        // putIfAbsent keeps only the first old value, so an entry set twice in one test, as
        // GLYPH_MAX_ITEM_ENTITIES goes to 3 then 24, still returns to its pre-test value.
        CHANGED.putIfAbsent(value, value.get());
        value.set(newValue);
    }

    @AfterEach
    @SuppressWarnings({"unchecked", "rawtypes"})
    void restoreConfig() {
        // The raw cast is needed because the map has lost each entry's value type.
        CHANGED.forEach((value, old) -> ((ForgeConfigSpec.ConfigValue) value).set(old));
        CHANGED.clear();
    }

    /** Runs a command as the op player; returns every reply line, then "result=N". */
    protected static List<String> run(String command) {
        List<String> out = new ArrayList<>();
        int result = host.run(command, message -> out.add(message.getString()));
        out.add("result=" + result);
        return out;
    }

    protected static <T> T registered(net.minecraftforge.registries.IForgeRegistry<T> registry, String id) {
        return registry.getValue(new ResourceLocation(id));
    }

    protected static BlockState block(String id) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_();
    }

    protected static String text(Component component) { return component.getString(); }
}
