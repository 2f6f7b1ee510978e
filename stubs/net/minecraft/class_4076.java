// Stand-in for Minecraft's SectionPos: block and section coordinates.
package net.minecraft;

public class class_4076 {
    public static int method_18675(int block) {
        return block >> 4;
    }

    public static int method_18688(int section) {
        return section << 4;
    }

    public static int method_32205(int section, int offset) {
        return (section << 4) + offset;
    }
}
