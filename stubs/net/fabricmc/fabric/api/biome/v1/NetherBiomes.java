// Stand-in for the Fabric API's NetherBiomes: records each biome for NetherBiomeData; the biome must not be null.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Objects;

import net.fabricmc.fabric.impl.biome.NetherBiomeData;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

public final class NetherBiomes {
    public static void addNetherBiome(class_5321<class_1959> biome, class_6544.class_4762 point) {
        NetherBiomeData.NETHER_BIOMES.put(Objects.requireNonNull(biome, "biome"), point);
    }
}
