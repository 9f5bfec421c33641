// Stand-in for the host (Minecraft 1.21.1): an advancement criterion, here only "the inventory holds this item".
package net.minecraft.advancements;

import net.minecraft.world.item.Item;

public record Criterion(Item item) {
}
