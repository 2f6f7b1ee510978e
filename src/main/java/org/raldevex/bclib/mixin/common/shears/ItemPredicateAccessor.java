/*
 * Exposes the private item set field_9644 of class_2073 through a Mixin-generated getter; the
 * returned set may be null.
 */
package org.raldevex.bclib.mixin.common.shears;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2073;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2073.class)
public interface ItemPredicateAccessor {
    @Accessor("field_9644")
    @Nullable
    Set<class_1792> bcl_getItems();
}
