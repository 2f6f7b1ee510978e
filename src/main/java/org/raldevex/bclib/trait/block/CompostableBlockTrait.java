package org.raldevex.bclib.trait.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;

/**
 * Implemented by a block that can be composted, through its block item.
 */
public interface CompostableBlockTrait {
    float compostingChance();

    /**
     * The chance of the block placed by {@code item}, or a negative value when it has none.
     */
    static float chanceFor(class_1792 item) {
        if (item instanceof class_1747 blockItem && blockItem.method_7711() instanceof CompostableBlockTrait trait) {
            return trait.compostingChance();
        }
        return -1;
    }
}
