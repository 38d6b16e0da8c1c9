/*
 * Checks that the mod starts with its integration modules and writes its default common config.
 * The first test uses GAME_DIR and run from GameTest: it checks the module flags, the TOML on disk
 * and the debug command's printed lines. The second test copies that TOML into a temporary game
 * directory with three values changed. It then starts a separate host JVM with only ars_nouveau
 * and farmersdelight, sends it two commands on stdin, and checks the printed module states and the
 * clamped radius, both in the output and in the rewritten file.
 */
package com.elvitec.eldritchintegrations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvitec.eldritchintegrations.core.EIModules;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void startsWithAllModsAndWritesTheDefaultConfig() throws Exception {
        // All four flags must be true, so this test expects every integration's mods to be loaded
        // in the shared game.
        assertTrue(EIModules.ARS_CREATE_MODULE_LOADED && EIModules.ARS_FARMERS_DELIGHT_MODULE_LOADED
                && EIModules.ARS_IRONS_SPELLBOOKS_MODULE_LOADED && EIModules.FARMERS_DELIGHT_CREATE_MODULE_LOADED);
        String toml = Files.readString(GAME_DIR.resolve("config/eldritch_integrations-common.toml"));
        // (?s) lets . cross line breaks, so this passes when "rpm = 128" appears anywhere after
        // the [sourceMotor] header, not only inside that section; the \b on each side keeps values
        // such as 1280 from matching.
        assertTrue(toml.matches("(?s).*\\[sourceMotor].*\\brpm = 128\\b.*"), toml);
        assertTrue(toml.contains("#Radius, in blocks, used by processing glyphs"));
        List<String> out = run("eldritchintegrations debug modules");
        // Reads fixed line positions, so adding, removing or reordering lines in the command's
        // output shifts these indexes and breaks the test.
        assertEquals("ars_nouveau loaded: true", out.get(1));
        assertEquals("loot table integrations loaded: true", out.get(11));
    }

    /** The start itself, in a fresh JVM: fewer mods (JEI skips the missing catalysts), and a config edited before the start (a number out of range is clamped). */
    @Test
    void startFollowsTheLoadedModsAndTheEditedConfig() throws Exception {
        Path dir = Files.createTempDirectory("ei-start");
        Files.createDirectories(dir.resolve("config"));
        // String.replace changes nothing when the text is not found, so these edits only take
        // effect while the defaults read exactly "debugLogging = true",
        // "enableArsFarmerDelightContent = true" and "itemSearchRadius = 2".
        String toml = Files.readString(GAME_DIR.resolve("config/eldritch_integrations-common.toml"))
                .replace("debugLogging = true", "debugLogging = false")
                .replace("enableArsFarmerDelightContent = true", "enableArsFarmerDelightContent = false")
                .replace("itemSearchRadius = 2", "itemSearchRadius = 12");
        Files.writeString(dir.resolve("config/eldritch_integrations-common.toml"), toml);
        // Runs the same java binary and classpath as the test JVM; redirectErrorStream merges
        // stderr into stdout, so the single readAllBytes below sees both and neither pipe fills up
        // unread.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djdk.attach.allowAttachSelf=true", "-cp", System.getProperty("java.class.path"),
                "net.minecraftforge.host.Host", "--mods=ars_nouveau,farmersdelight", "--client", "--gamedir=" + dir)
                .redirectErrorStream(true).start();
        process.getOutputStream().write("eldritchintegrations debug modules\neldritchintegrations config get\n".getBytes(StandardCharsets.UTF_8));
        // Closing stdin marks the end of the two commands; readAllBytes then blocks until the
        // child process closes its output.
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Passes the whole output as the failure message, so a non-zero exit shows what the host
        // printed.
        assertEquals(0, process.waitFor(), out);
        assertTrue(out.contains("ars_nouveau loaded: true") && out.contains("create loaded: false"), out);
        assertTrue(out.contains("ars/create compat loaded: false"), out);
        assertTrue(out.contains("ars/farmer's delight compat loaded: false"), out);
        // With debugLogging switched off in this run, the modules header is expected not to be
        // printed.
        assertFalse(out.contains("Eldritch Integrations modules:"), out);
        // The radius was written as 12; the test expects 8 both in the reported value and in the
        // file the start rewrites, so 12 is pulled down to 8.
        assertTrue(out.contains("glyphs.itemSearchRadius=8"), out);
        assertTrue(Files.readString(dir.resolve("config/eldritch_integrations-common.toml")).contains("itemSearchRadius = 8"));
    }
}
