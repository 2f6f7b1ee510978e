// Stand-in for Minecraft's FluidState: the fluid it is of.
package net.minecraft;

public record class_3610(class_3611 fluid) {
}
