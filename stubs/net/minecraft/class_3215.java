// Stand-in for Minecraft's ServerChunkCache: its generator (method_12129) and random state (method_41248).
package net.minecraft;

public record class_3215(class_2794 method_12129, class_7138 method_41248) {
}
