// Stand-in for Minecraft's BlockState: a block with the fluid it holds.
package net.minecraft;

public record class_2680(class_2248 block, class_3610 fluid) {
    public boolean isAir() {
        return block == class_2246.field_10124;
    }
}
