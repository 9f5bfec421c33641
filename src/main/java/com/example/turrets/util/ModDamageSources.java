/*
 * Defines two damage type keys in the defenseturrets namespace and builds damage sources from
 * them. Each factory looks its key up in the given level's damage type registry, so the type must
 * exist in that registry or the lookup throws.
 */
package com.example.turrets.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ModDamageSources {

    public static final ResourceKey<DamageType> LASER = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("defenseturrets", "laser")
    );

    public static final ResourceKey<DamageType> BULLET = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("defenseturrets", "bullet")
    );

    /**
     * source becomes the direct entity of the damage and owner the entity credited as causing it.
     */
    public static DamageSource laser(Level level, Entity source, Entity owner) {
        return new DamageSource(
                level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                        .getHolderOrThrow(LASER),
                source,
                owner
        );
    }

    /**
     * Same lookup and argument roles as laser, using the bullet key.
     */
    public static DamageSource bullet(Level level, Entity source, Entity owner) {
        return new DamageSource(
                level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                        .getHolderOrThrow(BULLET),
                source,
                owner
        );
    }
}
