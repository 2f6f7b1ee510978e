/*
 * Drives each feature once and prints what it sees, so a run is checked by reading its output. In
 * order it writes a config file and runs the disabled-entry warning and root-switch removal on it,
 * registers Nether and End biomes through the compat layer, looks up sign materials, reads an item
 * set through the accessor, asks for a composting chance, queries the loader, and finally writes
 * blocks on both sides of a region's edge and reads them back through GenerationArea.
 */
package org.raldevex.bclib;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.TheEndBiomes;
import net.fabricmc.fabric.impl.biome.NetherBiomeData;
import net.minecraft.*;

import org.raldevex.bclib.api.v2.levelgen.biomes.FabricBiomeApiCompat;
import org.raldevex.bclib.config.IgnoredConfigEntries;
import org.raldevex.bclib.mixin.common.shears.ItemPredicateAccessor;
import org.raldevex.bclib.trait.Compostables;
import org.raldevex.bclib.trait.item.CompostableItemTrait;
import org.raldevex.bclib.util.FabricLoaderCompat;
import org.raldevex.bclib.util.GenerationArea;

/** Plays the game and a mod that calls this one, under the stand-in loader's start (see the README). */
public class Example {
    /**
     * Carries only the item trait and is not a class_1747, so no block trait can apply and the
     * printed chance is expected to be 0.3.
     */
    static class Seeds extends class_1792 implements CompostableItemTrait {
        public float compostingChance() {
            return 0.3f;
        }
    }

    static List<String> names(class_6544.class_6547<class_5321<class_1959>> list) {
        return list.values().stream().map(entry -> entry.getValue().location()).toList();
    }

    public static void main(String[] args) throws Exception {
        Path config = Files.createDirectories(FabricLoaderCompat.getConfigDir().resolve("example")).resolve("blocks.json");
        Files.writeString(config, "{\"stone [default: true]\": false, \"blocks\": {\"dirt\": false}}");
        // The warning runs first because removal rewrites the file without the root switch for
        // stone; going by IgnoredConfigEntriesTest, the print should show only
        // {"blocks":{"dirt":false}}.
        IgnoredConfigEntries.warnIfDisabled("example", "blocks");
        IgnoredConfigEntries.removeRootSwitches("example", "blocks");
        System.out.println("config: left after removing root switches: " + Files.readString(config).replaceAll("\\s", ""));

        class_5321<class_1959> nether = new class_5321<>("example:nether");
        FabricBiomeApiCompat.addNetherBiome(nether, new class_6544.class_4762());
        FabricBiomeApiCompat.addHighlandsBiome(new class_5321<>("example:highlands"), 2.5);
        System.out.println("biomes: Nether " + NetherBiomeData.NETHER_BIOMES.keySet() + ", End " + TheEndBiomes.ENTRIES);
        // MixinsTest expects the vanilla lookup to hold only vanilla Nether biomes, while the list
        // built from an empty one ends with example:nether.
        System.out.println("vanilla lookup: Nether " + names(class_7887.method_46817().netherBiomes()) + "; modded list "
                + names(NetherBiomeData.withModdedBiomeEntries(new class_6544.class_6547<>(List.of()), key -> key)));

        class_4730 oak = class_4722.method_33082(class_4719.OAK);
        class_4719 wood = new class_4719("example");
        // The second wood type is created after class_4722 was loaded, yet both lookups are
        // expected to give a material, as MixinsTest checks.
        System.out.println("signs: oak " + oak + "; made after Sheets loaded " + class_4722.method_33082(wood)
                + ", " + class_4722.method_45781(wood));
        class_1792 item = new Seeds();
        // The cast succeeds only if class_2073 implements ItemPredicateAccessor at run time;
        // otherwise it throws ClassCastException.
        System.out.println("item predicate: holds the item: "
                + ((ItemPredicateAccessor) new class_2073(Set.of(item))).bcl_getItems().contains(item));
        System.out.println("compost: chance " + Compostables.chanceFor(item));
        System.out.println("loader: game dir " + FabricLoaderCompat.getGameDir() + ", bclib "
                + FabricLoaderCompat.getModVersion("bclib") + ", client " + FabricLoaderCompat.isClient()
                + ", development " + FabricLoaderCompat.isDevelopmentEnvironment());

        class_6880<class_1959> regionBiome = new class_6880<>(new class_1959());
        class_6880<class_1959> sourceBiome = new class_6880<>(new class_1959());
        class_3233 region = new class_3233(new class_3218(sourceBiome, (qx, qy, qz, sampler) -> sourceBiome),
                new class_1923(5, 5), regionBiome);
        // GenerationAreaTest expects a region built at (5, 5) to span 64 to 111 on x and z, so x
        // 64 is its first column and x 63 lies just outside.
        class_2338 inside = new class_2338(64, 70, 80);
        class_2338 outside = new class_2338(63, 70, 80);
        region.method_8652(inside, new class_2248().method_9564(), 0);
        region.method_8652(outside, new class_2248().method_9564(), 0);
        // As GenerationAreaTest expects for positions outside, the block written at x 63 should
        // read as air and its biome come from the source sampler instead of the region's holder.
        System.out.println("region: block set at x 64 read " + (GenerationArea.getBlockState(region, inside).isAir() ? "air" : "back")
                + ", at x 63 read " + (GenerationArea.getBlockState(region, outside).isAir() ? "air" : "back")
                + "; biome at x 64 is the region's: " + GenerationArea.getBiome(region, inside).equals(regionBiome)
                + ", at x 63 the biome source's: " + GenerationArea.getBiome(region, outside).equals(sourceBiome));
    }
}
