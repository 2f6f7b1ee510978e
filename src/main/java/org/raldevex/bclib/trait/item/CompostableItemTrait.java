package org.raldevex.bclib.trait.item;

import net.minecraft.class_1792;

/**
 * Implemented by an item that can be composted.
 */
public interface CompostableItemTrait {
    float compostingChance();

    /**
     * The chance of {@code item}, or a negative value when it has none.
     */
    static float chanceFor(class_1792 item) {
        return item instanceof CompostableItemTrait trait ? trait.compostingChance() : -1;
    }
}
