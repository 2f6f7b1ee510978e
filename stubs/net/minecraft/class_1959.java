// Stand-in for Minecraft's Biome: a plain marker, told apart by identity.
package net.minecraft;

public class class_1959 {
}
