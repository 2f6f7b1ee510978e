/*
 * Fills in missing sign and hanging sign materials. Two hooks run when the target methods return:
 * if the result is null and the wood type is not, they build the material with the matching
 * shadowed factory, store it in the matching static map under that wood type, and return it
 * instead.
 */
package org.raldevex.bclib.mixin.client;

import net.minecraft.class_4719;
import net.minecraft.class_4722;
import net.minecraft.class_4730;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4722.class)
public abstract class SheetsMixin {
    /**
     * Mixin binds this to the target class's own private static method, so the AssertionError body
     * never runs once the mixin is applied; the same holds for method_45782.
     */
    @Shadow
    private static class_4730 method_24064(class_4719 woodType) {
        throw new AssertionError();
    }

    @Shadow
    private static class_4730 method_45782(class_4719 woodType) {
        throw new AssertionError();
    }

    // creates and caches the sign material for wood types that have none yet
    @Inject(method = "method_33082", at = @At("RETURN"), cancellable = true)
    private static void bcl_createMissingSignMaterial(class_4719 woodType, CallbackInfoReturnable<class_4730> cir) {
        // Non-null results pass through unchanged, and a null wood type still yields null.
        if (cir.getReturnValue() == null && woodType != null) {
            class_4730 material = method_24064(woodType);
            class_4722.field_21712.put(woodType, material);
            cir.setReturnValue(material);
        }
    }

    // creates and caches the hanging sign material for wood types that have none yet
    @Inject(method = "method_45781", at = @At("RETURN"), cancellable = true)
    private static void bcl_createMissingHangingSignMaterial(class_4719 woodType, CallbackInfoReturnable<class_4730> cir) {
        if (cir.getReturnValue() == null && woodType != null) {
            class_4730 material = method_45782(woodType);
            class_4722.field_40515.put(woodType, material);
            cir.setReturnValue(material);
        }
    }
}
