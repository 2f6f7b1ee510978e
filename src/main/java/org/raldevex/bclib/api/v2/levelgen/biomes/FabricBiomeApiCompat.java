/*
 * Forwards Nether and End biome registrations to the static methods of the Fabric biome API, one
 * public wrapper per target method. All six wrappers share two static flags. The first flag lets
 * calls through until any wrapper hits a linkage failure. The second keeps the log to a single
 * info line. No call order is required.
 */
package org.raldevex.bclib.api.v2.levelgen.biomes;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

import org.raldevex.bclib.BCLib;

/**
 * Compatibility wrapper for Fabric Biome API.
 * If the net.fabricmc.fabric.api.biome classes are not available (e.g. on Forge/Sinytra),
 * the failure is logged once and later calls become no-ops; other errors reach the caller.
 */
public final class FabricBiomeApiCompat {

    /**
     * Starts true, so the first call of any wrapper serves as the availability check.
     */
    private static boolean fabricApiAvailable = true;
    /**
     * Read and set only by logUnavailable.
     */
    private static boolean warnedOnce = false;

    private FabricBiomeApiCompat() {}

    /**
     * Logs on the first call only, because warnedOnce is set right after the message is printed.
     */
    private static void logUnavailable() {
        if (!warnedOnce) {
            BCLib.LOGGER.info("Fabric Biome API not available (expected on Forge/Sinytra). BCLib biomes will still work via custom BiomeSource implementations.");
            warnedOnce = true;
        }
    }

    public static void addNetherBiome(class_5321<class_1959> biome, class_6544.class_4762 params) {
        // Once the API has failed to link, this returns silently without calling Fabric and
        // without logging again.
        if (!fabricApiAvailable) return;
        try {
            // Only LinkageError is caught, so any exception thrown by the Fabric method itself
            // reaches the caller and leaves the flag true.
            net.fabricmc.fabric.api.biome.v1.NetherBiomes.addNetherBiome(biome, params);
        } catch (LinkageError t) {
            // Only a missing or mismatched API class clears the flag; then every later call of
            // all six methods is a no-op for the rest of the run.
            fabricApiAvailable = false;
            logUnavailable();
        }
    }

    public static void addHighlandsBiome(class_5321<class_1959> biome, double weight) {
        if (!fabricApiAvailable) return;
        try {
            // The weight is passed through unchanged, with no range check here.
            net.fabricmc.fabric.api.biome.v1.TheEndBiomes.addHighlandsBiome(biome, weight);
        } catch (LinkageError t) {
            fabricApiAvailable = false;
            logUnavailable();
        }
    }

    public static void addMidlandsBiome(class_5321<class_1959> highlands, class_5321<class_1959> midlands, double weight) {
        if (!fabricApiAvailable) return;
        try {
            // The two keys are passed in the order received, with the parent highlands key first.
            net.fabricmc.fabric.api.biome.v1.TheEndBiomes.addMidlandsBiome(highlands, midlands, weight);
        } catch (LinkageError t) {
            fabricApiAvailable = false;
            logUnavailable();
        }
    }

    public static void addSmallIslandsBiome(class_5321<class_1959> biome, double weight) {
        if (!fabricApiAvailable) return;
        try {
            net.fabricmc.fabric.api.biome.v1.TheEndBiomes.addSmallIslandsBiome(biome, weight);
        } catch (LinkageError t) {
            fabricApiAvailable = false;
            logUnavailable();
        }
    }

    public static void addMainIslandBiome(class_5321<class_1959> biome, double weight) {
        if (!fabricApiAvailable) return;
        try {
            net.fabricmc.fabric.api.biome.v1.TheEndBiomes.addMainIslandBiome(biome, weight);
        } catch (LinkageError t) {
            fabricApiAvailable = false;
            logUnavailable();
        }
    }

    public static void addBarrensBiome(class_5321<class_1959> highlands, class_5321<class_1959> barrens, double weight) {
        if (!fabricApiAvailable) return;
        try {
            // This follows the same parent-first key order as addMidlandsBiome.
            net.fabricmc.fabric.api.biome.v1.TheEndBiomes.addBarrensBiome(highlands, barrens, weight);
        } catch (LinkageError t) {
            fabricApiAvailable = false;
            logUnavailable();
        }
    }
}
