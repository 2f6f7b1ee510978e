// Stand-in for the Fabric API's TheEndBiomes: records each weighted entry, midlands and barrens under their highlands.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class TheEndBiomes {
    public record Entry(String region, class_5321<class_1959> highlands, class_5321<class_1959> biome, double weight) {
    }

    /**
     * Fabric API's TheEndBiomes exposes no such public list; this stub keeps every call here so
     * tests can read it.
     */
    public static final List<Entry> ENTRIES = new ArrayList<>();

    public static void addHighlandsBiome(class_5321<class_1959> biome, double weight) {
        ENTRIES.add(new Entry("highlands", null, biome, weight));
    }

    public static void addMidlandsBiome(class_5321<class_1959> highlands, class_5321<class_1959> biome, double weight) {
        ENTRIES.add(new Entry("midlands", highlands, biome, weight));
    }

    public static void addSmallIslandsBiome(class_5321<class_1959> biome, double weight) {
        ENTRIES.add(new Entry("small islands", null, biome, weight));
    }

    public static void addMainIslandBiome(class_5321<class_1959> biome, double weight) {
        ENTRIES.add(new Entry("main island", null, biome, weight));
    }

    public static void addBarrensBiome(class_5321<class_1959> highlands, class_5321<class_1959> biome, double weight) {
        ENTRIES.add(new Entry("barrens", highlands, biome, weight));
    }
}
