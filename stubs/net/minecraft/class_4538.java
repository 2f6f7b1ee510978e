// Stand-in for Minecraft's LevelReader: the block states set in it (air elsewhere), one biome, Y from -64 to 319.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_4538 implements class_4543.class_4544 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_6880<class_1959> biome;

    protected class_4538(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    /** setBlock, the flags unused. */
    public void method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).fluid();
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).isAir();
    }

    /** The Y above the column's highest block that is not air, or the minimum Y where it has none. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return blocks.entrySet().stream()
                .filter(e -> e.getKey().method_10263() == x && e.getKey().method_10260() == z && !e.getValue().isAir())
                .mapToInt(e -> e.getKey().method_10264() + 1).max().orElse(method_31607());
    }

    @Override
    public class_6880<class_1959> method_16359(int qx, int qy, int qz) {
        return biome;
    }

    public class_4543 method_22385() {
        return new class_4543(this);
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return method_22385().method_22393(pos);
    }

    public int method_31607() {
        return -64;
    }

    public int method_31605() {
        return 384;
    }
}
