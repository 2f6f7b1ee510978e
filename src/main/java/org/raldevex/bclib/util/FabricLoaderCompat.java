package org.raldevex.bclib.util;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Compatibility wrapper for FabricLoader.
 * Every FabricLoader call is guarded and falls back to a default value
 * when FabricLoader cannot be used (e.g. on Forge).
 */
public final class FabricLoaderCompat {

    /**
     * Boxed so that null can mean "not checked yet". Only isFabricLoaderAvailable() reads or sets
     * it.
     */
    private static Boolean fabricLoaderAvailable = null;
    private static Path gameDir = null;
    private static Path configDir = null;
    private static Path modsDir = null;

    private FabricLoaderCompat() {
    }

    /**
     * Checks whether the FabricLoader class can be loaded. The result is cached.
     */
    public static boolean isFabricLoaderAvailable() {
        if (fabricLoaderAvailable == null) {
            try {
                // Only ClassNotFoundException is caught. Any other error from loading propagates
                // and leaves the cache null.
                Class.forName("net.fabricmc.loader.api.FabricLoader");
                fabricLoaderAvailable = true;
            } catch (ClassNotFoundException e) {
                fabricLoaderAvailable = false;
            }
        }
        return fabricLoaderAvailable;
    }

    /**
     * Gets the game directory. Works on both Fabric and Forge with fallbacks.
     */
    public static Path getGameDir() {
        // The first result is cached, fallback included, so later calls never retry FabricLoader.
        if (gameDir != null) return gameDir;

        try {
            gameDir = FabricLoader.getInstance().getGameDir();
        } catch (Throwable t) {
            // Fallback: current working directory
            gameDir = Paths.get("").toAbsolutePath();
        }
        return gameDir;
    }

    /**
     * Gets the config directory. Works on both Fabric and Forge with fallbacks.
     */
    public static Path getConfigDir() {
        if (configDir != null) return configDir;

        // If FabricLoader fails here, the fallback builds on getGameDir(), which may itself be the
        // working-directory fallback. For example, a game dir of /work gives /work/config.
        try {
            configDir = FabricLoader.getInstance().getConfigDir();
        } catch (Throwable t) {
            // Fallback: game dir / config
            configDir = getGameDir().resolve("config");
        }
        return configDir;
    }

    /**
     * Gets the mods directory. Works on both Fabric and Forge with fallbacks.
     */
    public static Path getModsDir() {
        if (modsDir != null) return modsDir;

        try {
            // Both branches give the game dir plus "mods" and differ only in where the game dir
            // comes from. This branch does not store FabricLoader's result into gameDir.
            modsDir = FabricLoader.getInstance().getGameDir().resolve("mods");
        } catch (Throwable t) {
            // Fallback: game dir / mods
            modsDir = getGameDir().resolve("mods");
        }
        return modsDir;
    }

    /**
     * Checks if a mod is loaded. Safe to call on both Fabric and Forge.
     */
    public static boolean isModLoaded(String modId) {
        try {
            return FabricLoader.getInstance().isModLoaded(modId);
        } catch (Throwable t) {
            // FabricLoader unusable, so the mod is reported as not loaded
            return false;
        }
    }

    /**
     * Checks if running in development environment.
     */
    public static boolean isDevelopmentEnvironment() {
        try {
            return FabricLoader.getInstance().isDevelopmentEnvironment();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Checks whether running on the client.
     */
    public static boolean isClient() {
        try {
            return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
        } catch (Throwable t) {
            // On Forge, check if client classes are available
            try {
                // Finding this class is taken to mean the code is running on the client.
                Class.forName("net.minecraft.client.Minecraft");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Gets a mod's version string.
     */
    public static String getModVersion(String modId) {
        try {
            // "0.0.0" is returned both when the mod is absent and when FabricLoader is unusable,
            // so callers cannot tell these cases apart.
            return FabricLoader.getInstance()
                    .getModContainer(modId)
                    .map(c -> c.getMetadata().getVersion().getFriendlyString())
                    .orElse("0.0.0");
        } catch (Throwable t) {
            return "0.0.0";
        }
    }
}
