package com.example.turrets.client.registry;

import com.example.turrets.entity.BulletProjectile;
import com.example.turrets.entity.GrenadeProjectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(Registries.ENTITY_TYPE, "defenseturrets");

    public static final DeferredHolder<EntityType<?>, EntityType<GrenadeProjectile>> GRENADE_PROJECTILE =
        ENTITIES.register("grenade_projectile", () ->
            EntityType.Builder.<GrenadeProjectile>of(GrenadeProjectile::new, MobCategory.MISC)
                .sized(0.25F, 0.25F)
                .build("grenade_projectile")
        );

    public static final DeferredHolder<EntityType<?>, EntityType<BulletProjectile>> BULLET =
        ENTITIES.register("bullet", () ->
            EntityType.Builder.<BulletProjectile>of(BulletProjectile::new, MobCategory.MISC)
                .sized(0.1F, 0.1F)
                .build("bullet")
        );
}
