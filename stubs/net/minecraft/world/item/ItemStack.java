// Stand-in for the host (Minecraft 1.21.1): a stack of an item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public record ItemStack(Item item, int count) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    public ItemStack(ItemLike item) {
        this(item.asItem(), 1);
    }

    public Item getItem() {
        return item;
    }
}
