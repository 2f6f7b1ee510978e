// Stand-in for Minecraft's WorldGenRegion: a level of its own around a center chunk of a server level.
package net.minecraft;

public class class_3233 extends class_4538 {
    private final class_3218 level;
    private final class_1923 center;

    public class_3233(class_3218 level, class_1923 center, class_6880<class_1959> biome) {
        super(biome);
        this.level = level;
        this.center = center;
    }

    public class_1923 method_33561() {
        return center;
    }

    public class_3218 method_8410() {
        return level;
    }
}
