// Stand-in for Minecraft's WoodType: a named type; every one made is known to values().
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4719 {
    private static final List<class_4719> VALUES = new ArrayList<>();
    public static final class_4719 OAK = new class_4719("oak");
    public static final class_4719 SPRUCE = new class_4719("spruce");

    public final String name;

    public class_4719(String name) {
        this.name = name;
        VALUES.add(this);
    }

    public static List<class_4719> values() {
        return List.copyOf(VALUES);
    }
}
