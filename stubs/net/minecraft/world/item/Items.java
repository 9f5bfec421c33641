// Stand-in for the host (Minecraft 1.21.1): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item IRON_BLOCK = register("iron_block");
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item REDSTONE = register("redstone");
    public static final Item GOLD_INGOT = register("gold_ingot");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
