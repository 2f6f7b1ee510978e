/*
 * Checks three effects that exist only once mixins are applied at class load: sign materials for
 * wood types created late, a vanilla Nether lookup free of modded biomes, and an accessor onto the
 * item set of a class_2073.
 */
package org.raldevex.bclib;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.impl.biome.NetherBiomeData;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.raldevex.bclib.api.v2.levelgen.biomes.FabricBiomeApiCompat;
import org.raldevex.bclib.api.v2.levelgen.biomes.VanillaBootstrapGuard;
import org.raldevex.bclib.mixin.common.shears.ItemPredicateAccessor;

/** Runs through the mixins as the stand-in loader's start has applied them. */
class MixinsTest {
    @Test
    void signMaterialsForLaterWoodTypes() {
        class_4730 oak = class_4722.field_21712.get(class_4719.OAK);
        class_4719 wood = new class_4719("test");
        // A wood type created after class_4722 was loaded must still get materials, cached so
        // repeated calls and both tables return the same instances.
        class_4730 sign = class_4722.method_33082(wood);
        class_4730 hanging = class_4722.method_45781(wood);
        assertNotNull(sign);
        assertNotNull(hanging);
        assertSame(sign, class_4722.method_33082(wood));
        assertSame(sign, class_4722.field_21712.get(wood));
        assertSame(hanging, class_4722.field_40515.get(wood));
        assertSame(oak, class_4722.method_33082(class_4719.OAK));
        // A null wood type gives null, not an exception.
        assertNull(class_4722.method_33082(null));
        assertNull(class_4722.method_45781(null));
    }

    @Test
    void vanillaLookupSkipsModdedNetherBiomes() {
        class_5321<class_1959> modded = new class_5321<>("test:nether");
        // Registered first, so the vanilla lookup has a modded biome it must leave out.
        FabricBiomeApiCompat.addNetherBiome(modded, new class_6544.class_4762());
        List<class_5321<class_1959>> vanilla = class_7887.method_46817().netherBiomes().values().stream()
                .map(Map.Entry::getValue).toList();
        assertEquals(List.of(class_7887.NETHER_WASTES, class_7887.CRIMSON_FOREST), vanilla);
        assertFalse(VanillaBootstrapGuard.isBuildingVanillaLookup());
        class_6544.class_6547<class_5321<class_1959>> outside = NetherBiomeData.withModdedBiomeEntries(
                new class_6544.class_6547<>(List.of()), key -> key);
        // The Fabric list built from an empty one still ends with the modded biome.
        assertEquals(modded, outside.values().get(outside.values().size() - 1).getValue());
    }

    @Test
    void accessorReadsItems() {
        Set<class_1792> items = Set.of(new class_1792());
        // The accessor returns the held set itself, not a copy, and passes a null set through.
        assertSame(items, ((ItemPredicateAccessor) new class_2073(items)).bcl_getItems());
        assertNull(((ItemPredicateAccessor) new class_2073(null)).bcl_getItems());
    }
}
