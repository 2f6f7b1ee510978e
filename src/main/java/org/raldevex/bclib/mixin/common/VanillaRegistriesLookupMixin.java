/*
 * Raises the per-thread VanillaBootstrapGuard depth when method_46817 starts and lowers it when it
 * returns, so code called from within it sees isBuildingVanillaLookup as true.
 */
package org.raldevex.bclib.mixin.common;

import net.minecraft.class_7225;
import net.minecraft.class_7887;

import org.raldevex.bclib.api.v2.levelgen.biomes.VanillaBootstrapGuard;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Brackets the creation of the vanilla registry lookup ({@code method_46817}) with
 * {@link VanillaBootstrapGuard}.
 */
@Mixin(class_7887.class)
public class VanillaRegistriesLookupMixin {
    @Inject(method = "method_46817", at = @At("HEAD"))
    private static void bcl_enterVanillaLookup(CallbackInfoReturnable<class_7225.class_7874> cir) {
        VanillaBootstrapGuard.enter();
    }

    /**
     * A nested call raises the depth twice and lowers it twice, so the flag clears only after the
     * outermost return.
     */
    @Inject(method = "method_46817", at = @At("RETURN"))
    private static void bcl_leaveVanillaLookup(CallbackInfoReturnable<class_7225.class_7874> cir) {
        VanillaBootstrapGuard.leave();
    }
}
