/*
 * Writes config files into the loader's config folder under test and checks, through captured log
 * output, what the two IgnoredConfigEntries calls report and leave on disk.
 */
package org.raldevex.bclib.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.raldevex.bclib.Logs;

class IgnoredConfigEntriesTest {
    static Path write(String group, String json) throws IOException {
        Path dir = Files.createDirectories(FabricLoader.getInstance().getConfigDir().resolve("test"));
        // Overwrites any file left by an earlier run; the group name becomes the file name.
        return Files.writeString(dir.resolve(group + ".json"), json);
    }

    @Test
    void warnsOnceAboutDisabledEntries() throws Exception {
        // Three entries are false: stone at the root, dirt and sand under blocks; the true and
        // numeric ones are not counted, the [default: true] suffix is dropped and nested names are
        // joined with a slash.
        write("blocks", "{\"stone [default: true]\": false, \"on\": true, \"n\": 1,"
                + " \"blocks\": {\"dirt [default: true]\": false, \"sand\": false}}");
        String log = Logs.capture(() -> IgnoredConfigEntries.warnIfDisabled("test", "blocks"));
        assertEquals(1, log.lines().count(), log);
        assertTrue(log.contains("disables 3 entries (stone, blocks/dirt, blocks/sand), but blocks and items can no"
                + " longer be disabled. The file is ignored and everything is registered;"), log);
        // With features passed, the message names features instead of blocks and items and says
        // enabled instead of registered.
        log = Logs.capture(() -> IgnoredConfigEntries.warnIfDisabled("test", "blocks", "features"));
        assertTrue(log.contains("but features can no longer be disabled. The file is ignored and everything is enabled;"), log);
    }

    @Test
    void missingOrMalformedFileIsSilent() throws Exception {
        // The missing closing brace makes the file malformed; neither it nor an absent file may
        // log anything.
        write("broken", "{\"stone\": false");
        assertEquals("", Logs.capture(() -> {
            IgnoredConfigEntries.warnIfDisabled("test", "broken");
            IgnoredConfigEntries.warnIfDisabled("test", "missing");
        }));
    }

    @Test
    void removesRootSwitches() throws Exception {
        // Both root booleans go, the nested object stays, and only the false one counts, so the
        // message says 1 entry.
        Path file = write("switches", "{\"a [default: true]\": false, \"b\": true, \"blocks\": {\"c\": false}}");
        String log = Logs.capture(() -> IgnoredConfigEntries.removeRootSwitches("test", "switches"));
        assertEquals(JsonParser.parseString("{\"blocks\": {\"c\": false}}"), JsonParser.parseString(Files.readString(file)));
        assertTrue(log.contains("disabled 1 entry (a), but blocks and items can no longer be disabled."), log);

        Path plain = write("plain", "{\"blocks\":{\"c\":false}}");
        // The exact compact text is compared, so a file without root switches must not be
        // rewritten.
        assertEquals("", Logs.capture(() -> IgnoredConfigEntries.removeRootSwitches("test", "plain")));
        assertEquals("{\"blocks\":{\"c\":false}}", Files.readString(plain));
    }
}
