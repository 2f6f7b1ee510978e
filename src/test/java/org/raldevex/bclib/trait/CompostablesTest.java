/*
 * Checks how Compostables.chanceFor combines the two traits: the placed block's chance wins over
 * the item's, even when it is zero.
 */
package org.raldevex.bclib.trait;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

import org.junit.jupiter.api.Test;
import org.raldevex.bclib.trait.block.CompostableBlockTrait;
import org.raldevex.bclib.trait.item.CompostableItemTrait;

class CompostablesTest {
    static class Block extends class_2248 implements CompostableBlockTrait {
        final float chance;

        Block(float chance) {
            this.chance = chance;
        }

        public float compostingChance() {
            return chance;
        }
    }

    /**
     * Has both traits: its own chance is 0.9 and the block it places supplies the other.
     */
    static class BlockItem extends class_1747 implements CompostableItemTrait {
        BlockItem(class_2248 block) {
            super(block);
        }

        public float compostingChance() {
            return 0.9f;
        }
    }

    @Test
    void blockTraitWinsEvenAtZero() {
        assertEquals(0.3f, Compostables.chanceFor(new class_1747(new Block(0.3f))));
        assertEquals(0.3f, Compostables.chanceFor(new BlockItem(new Block(0.3f))));
        // Zero from the block beats the item's 0.9, so zero counts as a real chance; only a
        // negative value means none.
        assertEquals(0f, Compostables.chanceFor(new BlockItem(new Block(0f))));
    }

    @Test
    void itemTraitAloneOrNeither() {
        assertEquals(0.9f, Compostables.chanceFor(new BlockItem(new class_2248())));
        // Neither a plain class_1792 nor a class_1747 for a plain block is compostable.
        assertFalse(Compostables.isCompostable(new class_1792()));
        assertFalse(Compostables.isCompostable(new class_1747(new class_2248())));
    }
}
