package com.example.turrets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.turrets.client.registry.ModCreativeTabs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    @Test
    void dataRunWritesTheSevenRecipes(@TempDir Path out) throws Exception {
        Host.start("spore");
        ModLoader.runData(out);
        Path recipes = out.resolve("data/defenseturrets/recipe");
        try (Stream<Path> files = Files.list(recipes)) {
            assertEquals(7, files.count());
        }
        JsonObject gun = JsonParser.parseString(Files.readString(recipes.resolve("machine_gun_turret.json"))).getAsJsonObject();
        assertEquals("minecraft:crafting_shaped", gun.get("type").getAsString());
        assertEquals("[\"#G\",\"B \"]", gun.get("pattern").toString());
        assertEquals("minecraft:gold_ingot", gun.getAsJsonObject("key").getAsJsonObject("G").get("item").getAsString());
        assertEquals("defenseturrets:machine_gun_turret", gun.getAsJsonObject("result").get("id").getAsString());
        JsonObject smelting = JsonParser.parseString(Files.readString(recipes.resolve("forged_alloy_nugget_from_smelting.json"))).getAsJsonObject();
        assertEquals(200, smelting.get("cookingtime").getAsInt());
    }

    @Test
    void creativeTabListsComponentsTurretsAndSearchlightWithSpore() {
        Host.start("spore");
        List<String> items = ModCreativeTabs.DEFENSE_TURRETS_TAB.get().getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        assertEquals(List.of("forged_alloy_nugget", "forged_alloy_ingot", "turret_base", "turret_barrel",
                "laser_turret", "grenade_turret", "machine_gun_turret", "uv_searchlight"), items);
    }
}
