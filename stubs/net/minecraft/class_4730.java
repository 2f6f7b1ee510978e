// Stand-in for Minecraft's Material: the texture it names.
package net.minecraft;

public record class_4730(String texture) {
}
