// Stand-in for Minecraft's Item: a plain marker.
package net.minecraft;

public class class_1792 {
}
