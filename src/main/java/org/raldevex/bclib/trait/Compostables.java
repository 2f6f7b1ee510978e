package org.raldevex.bclib.trait;

import net.minecraft.class_1792;

import org.raldevex.bclib.trait.block.CompostableBlockTrait;
import org.raldevex.bclib.trait.item.CompostableItemTrait;

public class Compostables {

    // A negative chance means the item is not compostable; the block trait takes precedence over the item trait.
    public static float chanceFor(final class_1792 item) {
        final float blockChance = CompostableBlockTrait.chanceFor(item);
        // A block chance of exactly zero still wins, so the item trait is skipped.
        if (blockChance >= 0) return blockChance;
        return CompostableItemTrait.chanceFor(item);
    }

    /**
     * Zero counts as compostable here.
     */
    public static boolean isCompostable(final class_1792 item) {
        return chanceFor(item) >= 0;
    }

}
