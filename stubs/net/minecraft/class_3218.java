// Stand-in for Minecraft's ServerLevel: a level whose chunk source holds a generator over the given biome source.
package net.minecraft;

public class class_3218 extends class_4538 {
    private final class_3215 chunkSource;

    public class_3218(class_6880<class_1959> biome, class_1966 biomeSource) {
        super(biome);
        this.chunkSource = new class_3215(new class_2794(biomeSource), new class_7138(new class_6544.class_6552()));
    }

    public class_3215 method_14178() {
        return chunkSource;
    }
}
