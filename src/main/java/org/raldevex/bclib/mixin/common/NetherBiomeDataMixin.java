/*
 * While the current thread is inside the vanilla lookup build tracked by VanillaBootstrapGuard,
 * Fabric's withModdedBiomeEntries returns its input entries unchanged instead of adding modded
 * entries.
 */
package org.raldevex.bclib.mixin.common;

import java.util.function.Function;

import net.fabricmc.fabric.impl.biome.NetherBiomeData;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

import org.raldevex.bclib.api.v2.levelgen.biomes.VanillaBootstrapGuard;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Skips the modded biome entries of {@link NetherBiomeData} while the vanilla lookup is being
 * built ({@link VanillaBootstrapGuard}); the entries are returned unchanged.
 */
@Mixin(value = NetherBiomeData.class, remap = false)
public class NetherBiomeDataMixin {
    /**
     * The hook is at HEAD and cancellable, so setReturnValue ends the original method before its
     * body runs; when the flag is clear, nothing is set and Fabric's code proceeds as usual.
     */
    @Inject(method = "withModdedBiomeEntries", at = @At("HEAD"), cancellable = true)
    private static <T> void bcl_skipInVanillaLookup(
            class_6544.class_6547<T> entries,
            Function<class_5321<class_1959>, T> biomeToReference,
            CallbackInfoReturnable<class_6544.class_6547<T>> cir
    ) {
        if (VanillaBootstrapGuard.isBuildingVanillaLookup()) {
            cir.setReturnValue(entries);
        }
    }
}
