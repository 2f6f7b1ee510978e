// Stand-in for Minecraft's ChunkGenerator: its biome source (method_12098).
package net.minecraft;

public record class_2794(class_1966 method_12098) {
}
