// Stand-in for the Fabric API's NetherBiomeData: the modded Nether biomes and their parameter points.
package net.fabricmc.fabric.impl.biome;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

public final class NetherBiomeData {
    public static final Map<class_5321<class_1959>, class_6544.class_4762> NETHER_BIOMES = new LinkedHashMap<>();

    /** A new list: the given entries, then one for each modded biome. */
    public static <T> class_6544.class_6547<T> withModdedBiomeEntries(
            class_6544.class_6547<T> entries, Function<class_5321<class_1959>, T> biomeToReference) {
        List<Map.Entry<class_6544.class_4762, T>> values = new ArrayList<>(entries.values());
        NETHER_BIOMES.forEach((key, point) -> values.add(Map.entry(point, biomeToReference.apply(key))));
        return new class_6544.class_6547<>(values);
    }
}
