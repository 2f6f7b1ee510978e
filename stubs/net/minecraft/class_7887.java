// Stand-in for Minecraft's VanillaRegistries: builds the lookup from the vanilla Nether biomes.
package net.minecraft;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.fabric.impl.biome.NetherBiomeData;

public class class_7887 {
    public static final class_5321<class_1959> NETHER_WASTES = new class_5321<>("minecraft:nether_wastes");
    public static final class_5321<class_1959> CRIMSON_FOREST = new class_5321<>("minecraft:crimson_forest");

    public static class_7225.class_7874 method_46817() {
        class_6544.class_6547<class_5321<class_1959>> vanilla = new class_6544.class_6547<>(Stream.of(NETHER_WASTES, CRIMSON_FOREST)
                .map(key -> Map.entry(new class_6544.class_4762(), key)).collect(Collectors.toList()));
        // As the Fabric API does in the game, the list goes through NetherBiomeData.
        return new class_7225.class_7874(NetherBiomeData.withModdedBiomeEntries(vanilla, Function.identity()));
    }
}
