// Stand-in for Minecraft's Sheets: sign materials for the wood types known when it loads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the game's Sheets, these materials name only a texture path and not the sign atlas.
 */
public class class_4722 {
    public static final Map<class_4719, class_4730> field_21712 = new HashMap<>();
    public static final Map<class_4719, class_4730> field_40515 = new HashMap<>();

    static {
        for (class_4719 woodType : class_4719.values()) {
            field_21712.put(woodType, method_24064(woodType));
            field_40515.put(woodType, method_45782(woodType));
        }
    }

    private static class_4730 method_24064(class_4719 woodType) {
        return new class_4730("entity/signs/" + woodType.name);
    }

    private static class_4730 method_45782(class_4719 woodType) {
        return new class_4730("entity/signs/hanging/" + woodType.name);
    }

    public static class_4730 method_33082(class_4719 woodType) {
        return field_21712.get(woodType);
    }

    public static class_4730 method_45781(class_4719 woodType) {
        return field_40515.get(woodType);
    }
}
