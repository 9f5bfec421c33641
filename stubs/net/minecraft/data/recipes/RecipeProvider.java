// Stand-in for the host (Minecraft 1.21.1): the data provider that writes a mod's recipes.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    protected static Criterion has(ItemLike item) {
        return new Criterion(item.asItem());
    }

    /** Writes each recipe to data/<namespace>/recipe/<path>.json. */
    @Override
    public final CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(lookup -> buildRecipes((id, recipe) -> DataProvider.saveStable(cache, recipe,
                output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json")).join()));
    }
}
