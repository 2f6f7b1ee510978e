// Stand-in for Minecraft's RandomState: its climate sampler (method_42371).
package net.minecraft;

public record class_7138(class_6544.class_6552 method_42371) {
}
