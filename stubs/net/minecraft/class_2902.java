// Stand-in for Minecraft's Heightmap: its types; a column's height counts every block that is not air.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        WORLD_SURFACE
    }
}
