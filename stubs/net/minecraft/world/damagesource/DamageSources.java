// Stand-in for the host (Minecraft 1.21.1): the vanilla damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) {
        this.registries = registries;
    }

    private DamageSource source(String name, Entity direct, Entity causing) {
        return new DamageSource(registries.registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name))), direct, causing);
    }

    public DamageSource generic() {
        return source("generic", null, null);
    }

    public DamageSource magic() {
        return source("magic", null, null);
    }

    public DamageSource explosion(Entity direct, Entity causing) {
        return source("explosion", direct, causing);
    }
}
