// Stand-in for Minecraft's ResourceKey: a key by its location.
package net.minecraft;

public record class_5321<T>(String location) {
}
