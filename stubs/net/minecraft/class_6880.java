// Stand-in for Minecraft's Holder: holds its value directly.
package net.minecraft;

public record class_6880<T>(T value) {
}
