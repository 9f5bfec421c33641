// Stand-in for the host (Minecraft 1.21.1): vanilla entity type tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
    public static final TagKey<EntityType<?>> RAIDERS = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("raiders"));
    public static final TagKey<EntityType<?>> ILLAGER = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("illager"));
}
