/*
 * Generates the mod's smelting and crafting recipes as one chain: an iron block smelts into a
 * forged alloy nugget, nine nuggets make an ingot, and ingots make a turret base and a turret
 * barrel. A barrel, a base and one vanilla item then make each of the three turret items. Every
 * recipe is written to the given output inside buildRecipes, and each one unlocks in the recipe
 * book once the player holds its key ingredient.
 */
package com.example.turrets.datagen;

import com.example.turrets.client.registry.ModBlocks;
import com.example.turrets.client.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Hands the output target and the pending registry lookup to the base provider; this class
     * keeps no state of its own.
     */
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // 从铁块冶炼去获得锻造合金粒(在冶炼炉里)
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(Items.IRON_BLOCK), RecipeCategory.MISC,
                ModItems.FORGED_ALLOY_NUGGET.get(), 0.7F, 200)
                .unlockedBy("has_iron_block", has(Items.IRON_BLOCK))
                .save(recipeOutput, "defenseturrets:forged_alloy_nugget_from_smelting");

        // 从锻造合金粒获得锻造合金锭(3x3,填满)
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.FORGED_ALLOY_INGOT.get())
                .pattern("###")
                .pattern("###")
                .pattern("###")
                .define('#', ModItems.FORGED_ALLOY_NUGGET.get())
                .unlockedBy("has_forged_alloy_nugget", has(ModItems.FORGED_ALLOY_NUGGET.get()))
                .save(recipeOutput);

        // 利用两个横排的锻造合金锭得炮塔底座
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.TURRET_BASE.get())
                .pattern("##")
                .define('#', ModItems.FORGED_ALLOY_INGOT.get())
                .unlockedBy("has_forged_alloy_ingot", has(ModItems.FORGED_ALLOY_INGOT.get()))
                .save(recipeOutput);

        // 利用七个锻造合金锭，形成开口向右的 C，得炮筒
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.TURRET_BARREL.get())
                .pattern("###") // 顶部
                .pattern("#  ") // 中部左侧
                .pattern("###") // 底部
                .define('#', ModItems.FORGED_ALLOY_INGOT.get())
                .unlockedBy("has_forged_alloy_ingot", has(ModItems.FORGED_ALLOY_INGOT.get()))
                .save(recipeOutput);

        // 从炮筒和烈焰粉 得手榴弹发射器
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.GRENADE_TURRET_ITEM.get())
                .pattern("#F")
                .pattern("B ")
                .define('#', ModItems.TURRET_BARREL.get())
                .define('F', Items.BLAZE_POWDER)
                .define('B', ModItems.TURRET_BASE.get())
                .unlockedBy("has_turret_barrel", has(ModItems.TURRET_BARREL.get()))
                .save(recipeOutput);

        // 从炮筒和红石得激光塔
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.LASER_TURRET_ITEM.get())
                .pattern("#R")
                .pattern("B ")
                .define('#', ModItems.TURRET_BARREL.get())
                .define('R', Items.REDSTONE)
                .define('B', ModItems.TURRET_BASE.get())
                .unlockedBy("has_turret_barrel", has(ModItems.TURRET_BARREL.get()))
                .save(recipeOutput);

        // 从炮筒和金锭得机枪塔
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.MACHINE_GUN_TURRET_ITEM.get())
                .pattern("#G")
                .pattern("B ")
                .define('#', ModItems.TURRET_BARREL.get())
                .define('G', Items.GOLD_INGOT)
                .define('B', ModItems.TURRET_BASE.get())
                .unlockedBy("has_turret_barrel", has(ModItems.TURRET_BARREL.get()))
                .save(recipeOutput);
    }
}
