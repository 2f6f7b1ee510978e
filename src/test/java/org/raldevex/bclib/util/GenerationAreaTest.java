/*
 * Builds a region at (5, 5) over a level whose biome sampler records the y argument of each call,
 * then checks the region's bounds, block and fluid reads, and biome lookups on both sides of its
 * edge. JUnit makes a fresh instance per test method, so the list starts empty each time.
 */
package org.raldevex.bclib.util;

import static org.junit.jupiter.api.Assertions.*;
import static org.raldevex.bclib.util.GenerationArea.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class GenerationAreaTest {
    static final class_6880<class_1959> REGION_BIOME = new class_6880<>(new class_1959());
    static final class_6880<class_1959> LEVEL_BIOME = new class_6880<>(new class_1959());
    static final class_6880<class_1959> SOURCE_BIOME = new class_6880<>(new class_1959());
    static final class_2680 STONE = new class_2248().method_9564();

    final List<Integer> sourceQuartYs = new ArrayList<>();
    final class_3218 level = new class_3218(LEVEL_BIOME, (qx, qy, qz, sampler) -> {
        sourceQuartYs.add(qy);
        return SOURCE_BIOME;
    });
    final class_3233 region = new class_3233(level, new class_1923(5, 5), REGION_BIOME);

    @Test
    void bounds() {
        assertEquals(List.of(64, 111, 64, 111), List.of(minX(region), maxX(region),
                minZ(region), maxZ(region)));
        assertTrue(contains(region, 64, 111));
        assertFalse(contains(region, 63, 80));
        assertFalse(contains(region, 80, 112));
        // The margin shrinks the box: with 6, x runs 70 to 105, so 70 and 105 pass and 69 fails.
        assertTrue(contains(region, 70, 105, 6));
        assertFalse(contains(region, 69, 80, 6));
        class_2338 inside = new class_2338(80, 300, 80);
        assertSame(inside, clamp(region, inside));
        // Only coordinates outside are moved: x 500 becomes 111 and z -5 becomes 64 while y stays;
        // a position already inside comes back as the same object.
        assertEquals(new class_2338(111, 300, 64), clamp(region, new class_2338(500, 300, -5)));
    }

    @Test
    void reads() {
        class_2338 inside = new class_2338(80, 70, 80);
        class_2338 outside = new class_2338(112, 70, 80);
        region.method_8652(inside, STONE, 0);
        region.method_8652(outside, new class_2680(new class_2248(), new class_3611().method_15785()), 0);
        region.method_8652(new class_2338(111, 90, 80), STONE, 0);
        assertEquals(STONE, getBlockState(region, inside));
        assertEquals(class_2246.field_10124.method_9564(), getBlockState(region, outside));
        assertEquals(class_3612.field_15906.method_15785(), getFluidState(region, outside));
        // The write at x 112, one past the edge, is not seen: reads there give the default states
        // and an empty block.
        assertTrue(isEmptyBlock(region, outside));
        assertFalse(isEmptyBlock(region, inside));
        // x 200 is clamped to 111, whose highest written block is at y 90, so the height is 91.
        assertEquals(91, getHeight(region, class_2902.class_2903.WORLD_SURFACE, 200, 80));

        level.method_8652(outside, STONE, 0);
        assertFalse(isRestricted(level));
        // The level itself is not restricted, so its write at x 112 reads back.
        assertEquals(STONE, getBlockState(level, outside));
    }

    @Test
    void biomesNearTheEdge() {
        assertEquals(REGION_BIOME, getBiome(region, new class_2338(88, 64, 88)));
        assertEquals(REGION_BIOME, getBiome(region, new class_2338(65, 64, 88)));
        assertEquals(List.of(), sourceQuartYs);
        assertEquals(SOURCE_BIOME, getBiome(region, new class_2338(60, 64, 88)));
        assertEquals(SOURCE_BIOME, getBiome(region, new class_2338(60, 400, 88)));
        // Positions inside never consult the sampler; the two outside ones pass 16 for y 64 (64 /
        // 4) and 79 for y 400, so the value is capped before sampling.
        assertEquals(List.of(16, 79), sourceQuartYs);
        assertEquals(LEVEL_BIOME, getBiome(level, new class_2338(500, 64, 500)));
    }
}
