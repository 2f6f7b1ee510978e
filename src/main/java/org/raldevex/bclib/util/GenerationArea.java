package org.raldevex.bclib.util;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4076;
import net.minecraft.class_4538;
import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

/**
 * Helpers for reading terrain and biomes from a level that may be a level-gen region.
 *
 * <p>A region only covers {@link #CHUNK_RADIUS} chunks on each side of its center chunk, so
 * reads are restricted to that area: blocks outside read as air, fluids as empty, and height
 * lookups are clamped to the region bounds. Biomes outside the area are sampled from the
 * generator's biome source instead.</p>
 */
public final class GenerationArea {
    /**
     * Radius (in chunks) around the generating chunk in which region reads are reliable.
     */
    public static final int CHUNK_RADIUS = 1;

    /**
     * Shared state returned for every block read outside the area.
     */
    private static final class_2680 AIR = class_2246.field_10124.method_9564();

    /**
     * Distance (in blocks) from the region edge within which biomes are still read from the region.
     */
    private static final int BIOME_BLEND_MARGIN = 6;

    private GenerationArea() {
    }

    /**
     * Whether {@code level} limits access to the area described by {@link #CHUNK_RADIUS}.
     */
    public static boolean isRestricted(class_4538 level) {
        return level instanceof class_3233;
    }

    public static boolean contains(class_4538 level, class_2338 pos) {
        return contains(level, pos.method_10263(), pos.method_10260());
    }

    /**
     * Whether the column lies within {@link #CHUNK_RADIUS} chunks of the region's center;
     * always true for levels that are not regions.
     */
    public static boolean contains(class_4538 level, int x, int z) {
        if (level instanceof final class_3233 region) {
            final class_1923 center = region.method_33561();
            // Compares chunk coordinates, so with CHUNK_RADIUS 1 the area is the 3x3 chunks around
            // the center.
            return Math.abs(class_4076.method_18675(x) - center.field_9181) <= CHUNK_RADIUS
                    && Math.abs(class_4076.method_18675(z) - center.field_9180) <= CHUNK_RADIUS;
        }
        return true;
    }

    public static boolean contains(class_4538 level, class_2338 pos, int margin) {
        return contains(level, pos.method_10263(), pos.method_10260(), margin);
    }

    /**
     * The margin shrinks the box on each side; a negative margin would grow it.
     */
    public static boolean contains(class_4538 level, int x, int z, int margin) {
        return x >= minX(level) + margin && x <= maxX(level) - margin
                && z >= minZ(level) + margin && z <= maxZ(level) - margin;
    }

    public static int minX(class_4538 level) {
        if (level instanceof final class_3233 region) {
            // With center chunk 5, the bounds are 64 (first block of chunk 4) to 111 (block 15 of
            // chunk 6).
            return class_4076.method_18688(region.method_33561().field_9181 - CHUNK_RADIUS);
        }
        // Half the int range leaves headroom, so adding or subtracting a margin in contains cannot
        // overflow.
        return Integer.MIN_VALUE / 2;
    }

    public static int maxX(class_4538 level) {
        if (level instanceof final class_3233 region) {
            return class_4076.method_32205(region.method_33561().field_9181 + CHUNK_RADIUS, 15);
        }
        return Integer.MAX_VALUE / 2;
    }

    public static int minZ(class_4538 level) {
        if (level instanceof final class_3233 region) {
            return class_4076.method_18688(region.method_33561().field_9180 - CHUNK_RADIUS);
        }
        return Integer.MIN_VALUE / 2;
    }

    public static int maxZ(class_4538 level) {
        if (level instanceof final class_3233 region) {
            return class_4076.method_32205(region.method_33561().field_9180 + CHUNK_RADIUS, 15);
        }
        return Integer.MAX_VALUE / 2;
    }

    public static int clampX(class_4538 level, int x) {
        return Math.max(minX(level), Math.min(maxX(level), x));
    }

    public static int clampZ(class_4538 level, int z) {
        return Math.max(minZ(level), Math.min(maxZ(level), z));
    }

    public static class_2338 clamp(class_4538 level, class_2338 pos) {
        // Returns the same instance when inside; only X and Z are clamped, and Y is kept.
        if (contains(level, pos)) return pos;
        return new class_2338(clampX(level, pos.method_10263()), pos.method_10264(), clampZ(level, pos.method_10260()));
    }

    public static class_2680 getBlockState(class_4538 level, class_2338 pos) {
        return contains(level, pos) ? level.method_8320(pos) : AIR;
    }

    public static class_3610 getFluidState(class_4538 level, class_2338 pos) {
        return contains(level, pos) ? level.method_8316(pos) : class_3612.field_15906.method_15785();
    }

    public static boolean isEmptyBlock(class_4538 level, class_2338 pos) {
        // Columns outside the area count as empty, matching the AIR returned by getBlockState.
        return !contains(level, pos) || level.method_22347(pos);
    }

    public static int getHeight(class_4538 level, class_2902.class_2903 type, int x, int z) {
        // Columns outside use the height of the nearest edge column.
        return level.method_8624(type, clampX(level, x), clampZ(level, z));
    }

    /**
     * Near the region edge, biome quarts inside the region are read from the region and those
     * outside are sampled from the generator's biome source, with the quart height clamped to
     * the level's range.
     */
    public static class_6880<class_1959> getBiome(class_4538 level, class_2338 pos) {
        // Within 6 blocks of the edge, the lookup at pos may read neighbouring quarts that lie
        // outside the region, so those quarts are taken from the biome source.
        if (level instanceof final class_3233 region
                && !contains(level, pos, BIOME_BLEND_MARGIN)
        ) {
            final class_3218 serverLevel = region.method_8410();
            final class_1966 source = serverLevel.method_14178()
                                                 .method_12129()
                                                 .method_12098();
            final class_6544.class_6552 sampler = serverLevel.method_14178().method_41248().method_42371();
            final int minQuartY = class_5742.method_33100(region.method_31607());
            // Quart coordinates are block coordinates divided by 4. For minY -64 and height 384,
            // this gives quarts -16 to 79.
            final int maxQuartY = minQuartY + class_5742.method_33100(region.method_31605()) - 1;
            return region.method_22385().method_38107((qx, qy, qz) -> {
                // Converts back to block coordinates to test the quart against the region area.
                final int blockX = class_5742.method_33101(qx);
                final int blockZ = class_5742.method_33101(qz);
                if (contains(level, blockX, blockZ)) {
                    return region.method_16359(qx, qy, qz);
                }
                // Y is clamped because the lookup may ask for quarts above or below the level.
                return source.method_38109(qx, class_3532.method_15340(qy, minQuartY, maxQuartY), qz, sampler);
            }).method_22393(pos);
        }
        return level.method_23753(pos);
    }

}
