// Stand-in for the host (Minecraft 1.21.1): takes the recipes a provider builds, each as id and recipe JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe);

    /** Adds the result (one of the item) to the recipe and takes it. */
    default void accept(ResourceLocation id, JsonObject recipe, Item result) {
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", 1);
        resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result).toString());
        recipe.add("result", resultJson);
        accept(id, recipe);
    }
}
