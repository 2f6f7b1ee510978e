// Stand-in for Minecraft's ItemPredicate: its item set, which may be null.
package net.minecraft;

import java.util.Set;

public class class_2073 {
    private final Set<class_1792> field_9644;

    public class_2073(Set<class_1792> items) {
        this.field_9644 = items;
    }
}
