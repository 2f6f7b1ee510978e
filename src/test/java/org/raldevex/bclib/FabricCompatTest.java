/*
 * Tests both compat layers twice: once with Fabric's classes present and once through a fresh copy
 * of the compat class that cannot see them. The hidden copy is reached only by reflection, since
 * its type differs from the one this test compiled against. NETHER_BIOMES and ENTRIES are static
 * and shared with other tests, so each test uses its own keys and checks membership rather than
 * whole contents.
 */
package org.raldevex.bclib;

import static org.junit.jupiter.api.Assertions.*;
import static org.raldevex.bclib.util.FabricLoaderCompat.*;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.TheEndBiomes;
import net.fabricmc.fabric.impl.biome.NetherBiomeData;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

import org.junit.jupiter.api.Test;
import org.raldevex.bclib.api.v2.levelgen.biomes.FabricBiomeApiCompat;
import org.raldevex.bclib.util.FabricLoaderCompat;

class FabricCompatTest {
    /**
     * Map lookups and Entry equality below use keys made by separate calls, so they depend on
     * class_5321 comparing equal by name.
     */
    static class_5321<class_1959> key(String name) {
        return new class_5321<>("test:" + name);
    }

    /** The mod's class loaded where the Fabric loader and API can't be found, as under another loader. */
    static Class<?> hidingFabric(Class<?> modClass) throws Exception {
        URL classes = modClass.getProtectionDomain().getCodeSource().getLocation();
        // Mod classes are defined again by this loader from the same location, child first;
        // everything else, including class_5321 and JUnit, still comes from the parent, so
        // reflective arguments keep matching types.
        return new URLClassLoader(new URL[]{classes}, FabricCompatTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Refusing here, before any delegation, makes every Fabric reference in a copied
                // mod class fail to link.
                if (name.startsWith("net.fabricmc.")) throw new ClassNotFoundException(name);
                if (!name.startsWith("org.raldevex.")) return super.loadClass(name, resolve);
                // Reusing an already defined class avoids a duplicate definition error when the
                // same name is requested twice.
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : findClass(name);
            }
        }.loadClass(modClass.getName());
    }

    @Test
    void registersBiomesThroughTheApi() {
        class_6544.class_4762 point = new class_6544.class_4762();
        // A null key must surface as NullPointerException rather than be swallowed by the compat
        // layer.
        assertThrows(NullPointerException.class, () -> FabricBiomeApiCompat.addNetherBiome(null, point));
        FabricBiomeApiCompat.addNetherBiome(key("nether"), point);
        FabricBiomeApiCompat.addHighlandsBiome(key("high"), 1);
        FabricBiomeApiCompat.addMidlandsBiome(key("high"), key("mid"), 2);
        FabricBiomeApiCompat.addSmallIslandsBiome(key("small"), 3);
        FabricBiomeApiCompat.addMainIslandBiome(key("main"), 4);
        FabricBiomeApiCompat.addBarrensBiome(key("high"), key("barren"), 5);
        assertSame(point, NetherBiomeData.NETHER_BIOMES.get(key("nether")));
        assertTrue(TheEndBiomes.ENTRIES.containsAll(List.of(
                new TheEndBiomes.Entry("highlands", null, key("high"), 1),
                new TheEndBiomes.Entry("midlands", key("high"), key("mid"), 2),
                new TheEndBiomes.Entry("small islands", null, key("small"), 3),
                new TheEndBiomes.Entry("main island", null, key("main"), 4),
                new TheEndBiomes.Entry("barrens", key("high"), key("barren"), 5))), TheEndBiomes.ENTRIES.toString());
    }

    @Test
    void biomeApiMissingLogsOnce() throws Exception {
        Class<?> compat = hidingFabric(FabricBiomeApiCompat.class);
        Method nether = compat.getMethod("addNetherBiome", class_5321.class, class_6544.class_4762.class);
        Method highlands = compat.getMethod("addHighlandsBiome", class_5321.class, double.class);
        // The copy starts with fresh static state, so this first call in it is expected to log the
        // missing API exactly once; the next call, through another method, must log nothing.
        String log = Logs.capture(() -> nether.invoke(null, key("hidden"), new class_6544.class_4762()));
        assertEquals(1, log.lines().filter(line -> line.contains("Fabric Biome API not available")).count(), log);
        assertEquals("", Logs.capture(() -> highlands.invoke(null, key("hidden"), 1.0)));
        assertFalse(NetherBiomeData.NETHER_BIOMES.containsKey(key("hidden")));
        assertTrue(TheEndBiomes.ENTRIES.stream().noneMatch(entry -> entry.biome().equals(key("hidden"))));
    }

    @Test
    void loaderAnswers() {
        // Path.of throws NullPointerException if the run sets no fabric.gameDir property.
        Path game = Path.of(System.getProperty("fabric.gameDir"));
        String version = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().get("version").getAsString();
        assertEquals(game, getGameDir());
        assertEquals(game.resolve("config"), getConfigDir());
        assertEquals(game.resolve("mods"), getModsDir());
        assertTrue(isModLoaded("bclib"));
        assertEquals(version, getModVersion("bclib"));
        assertFalse(isModLoaded("unknown"));
        // An unknown mod gives the version 0.0.0 rather than null.
        assertEquals("0.0.0", getModVersion("unknown"));
        // These two hold only when the run sets no fabric.side of server and no fabric.development
        // of true.
        assertTrue(isClient());
        assertFalse(isDevelopmentEnvironment());
        assertTrue(isFabricLoaderAvailable());
    }

    @Test
    void loaderMissingFallsBack() throws Exception {
        Class<?> compat = hidingFabric(FabricLoaderCompat.class);
        // Without the loader, every directory is based on the absolute working directory.
        Path cwd = Path.of("").toAbsolutePath();
        assertEquals(cwd, compat.getMethod("getGameDir").invoke(null));
        assertEquals(cwd.resolve("config"), compat.getMethod("getConfigDir").invoke(null));
        assertEquals(cwd.resolve("mods"), compat.getMethod("getModsDir").invoke(null));
        // With no loader no mod counts as loaded, not even bclib itself.
        assertEquals(false, compat.getMethod("isModLoaded", String.class).invoke(null, "bclib"));
        assertEquals("0.0.0", compat.getMethod("getModVersion", String.class).invoke(null, "bclib"));
        assertEquals(false, compat.getMethod("isClient").invoke(null));
        assertEquals(false, compat.getMethod("isFabricLoaderAvailable").invoke(null));
    }
}
