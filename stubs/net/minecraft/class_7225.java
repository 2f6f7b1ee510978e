// Stand-in for Minecraft's HolderLookup.
package net.minecraft;

public interface class_7225 {
    /** Provider: holds only the Nether biome parameter list that it was built with. */
    record class_7874(class_6544.class_6547<class_5321<class_1959>> netherBiomes) {
    }
}
