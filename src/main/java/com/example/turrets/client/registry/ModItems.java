/*
 * Registers the four crafting component items as plain items with default properties, under the
 * defenseturrets namespace, in their own deferred register separate from the block items in
 * ModBlocks.
 */
package com.example.turrets.client.registry;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems("defenseturrets");

    // Components
    public static final DeferredItem<Item> FORGED_ALLOY_NUGGET =
            ITEMS.register("forged_alloy_nugget", () -> new Item(new Item.Properties()));

    /**
     * Default Item.Properties gives a stack size of 64 and no durability.
     */
    public static final DeferredItem<Item> FORGED_ALLOY_INGOT =
            ITEMS.register("forged_alloy_ingot", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> TURRET_BASE =
            ITEMS.register("turret_base", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> TURRET_BARREL =
            ITEMS.register("turret_barrel", () -> new Item(new Item.Properties()));
}
