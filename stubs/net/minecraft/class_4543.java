// Stand-in for Minecraft's BiomeManager: reads the noise biome at the quart holding a position, with no blending.
package net.minecraft;

public class class_4543 {
    /** NoiseBiomeSource. */
    public interface class_4544 {
        class_6880<class_1959> method_16359(int qx, int qy, int qz);
    }

    private final class_4544 source;

    public class_4543(class_4544 source) {
        this.source = source;
    }

    public class_4543 method_38107(class_4544 source) {
        return new class_4543(source);
    }

    public class_6880<class_1959> method_22393(class_2338 pos) {
        return source.method_16359(class_5742.method_33100(pos.method_10263()),
                class_5742.method_33100(pos.method_10264()), class_5742.method_33100(pos.method_10260()));
    }
}
