// Stand-in for Minecraft's QuartPos: block and quart coordinates.
package net.minecraft;

public class class_5742 {
    public static int method_33100(int block) {
        return block >> 2;
    }

    public static int method_33101(int quart) {
        return quart << 2;
    }
}
