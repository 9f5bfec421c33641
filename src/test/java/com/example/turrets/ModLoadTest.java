package com.example.turrets;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private static void assertRegistered(Registry<?> registry, String... names) {
        for (String name : names) {
            assertNotNull(registry.entries().get(ResourceLocation.fromNamespaceAndPath("defenseturrets", name)), name);
        }
    }

    @Test
    void loaderRegistersEverythingUnderTheModId() {
        Host.start("spore");
        assertRegistered(BuiltInRegistries.BLOCK, "laser_turret", "grenade_turret", "machine_gun_turret", "uv_searchlight");
        assertRegistered(BuiltInRegistries.ITEM, "laser_turret", "grenade_turret", "machine_gun_turret", "uv_searchlight",
                "forged_alloy_nugget", "forged_alloy_ingot", "turret_base", "turret_barrel");
        assertRegistered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "laser_turret", "grenade_turret", "machine_gun_turret", "uv_searchlight");
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "grenade_projectile", "bullet");
        assertRegistered(BuiltInRegistries.SOUND_EVENT, "laser_fire", "laser_hit", "grenade_fire");
        assertRegistered(BuiltInRegistries.CREATIVE_MODE_TAB, "defense_turrets_tab");
        Map<ResourceLocation, ?> payloads = PayloadRegistrar.PAYLOADS;
        for (String name : new String[]{"turret_config", "turret_rotation", "turret_config_update"}) {
            assertTrue(payloads.containsKey(ResourceLocation.fromNamespaceAndPath("defenseturrets", name)), name);
        }
    }
}
