// Stand-in for Minecraft's Climate: parameter points, parameter lists and the sampler.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_6544 {
    /** ParameterPoint: a plain marker, told apart by identity. */
    public static class class_4762 {
    }

    /** ParameterList: its values, each a point with what it stands for. */
    public record class_6547<T>(List<Map.Entry<class_4762, T>> values) {
    }

    /** Sampler: a plain marker. */
    public static class class_6552 {
    }
}
