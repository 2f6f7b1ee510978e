package org.raldevex.bclib.api.v2.levelgen.biomes;

import org.jetbrains.annotations.ApiStatus;

/**
 * Tracks, per thread, whether code is currently executing inside the building of the
 * <em>vanilla</em> registry lookup.
 *
 * <p>{@link org.raldevex.bclib.mixin.common.VanillaRegistriesLookupMixin} marks the lookup
 * creation here, and {@link org.raldevex.bclib.mixin.common.NetherBiomeDataMixin} consults
 * the flag to skip Fabric's modded biome entries while it is set.</p>
 *
 * <p>Nested calls are counted, so the flag is only cleared once the outermost call has left.</p>
 */
@ApiStatus.Internal
public final class VanillaBootstrapGuard {
    /**
     * A one-element array lets the count change in place; being per thread, one thread's count
     * never sets the flag for another.
     */
    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[]{0});

    private VanillaBootstrapGuard() {
    }

    public static void enter() {
        DEPTH.get()[0]++;
    }

    public static void leave() {
        final int[] depth = DEPTH.get();
        // Clamped at zero so an unmatched leave cannot push the count negative, which would make
        // the next enter leave the flag unset.
        if (depth[0] > 0) depth[0]--;
    }

    public static boolean isBuildingVanillaLookup() {
        return DEPTH.get()[0] > 0;
    }
}
