// Stand-in for Minecraft's BiomeSource: answers a biome for each quart by its own rule.
package net.minecraft;

public interface class_1966 {
    class_6880<class_1959> method_38109(int qx, int qy, int qz, class_6544.class_6552 sampler);
}
