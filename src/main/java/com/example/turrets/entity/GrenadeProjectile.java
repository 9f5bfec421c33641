/*
 * Defines a thrown grenade that explodes once, on its first impact, and hurts living entities
 * around it with damage that falls off linearly with distance. A synced flag marks the explosion,
 * so clients stop drawing the smoke trail and the server never sets off the same grenade twice.
 * Damage and radius are per-entity values with setters, and both are kept in the entity's save
 * data.
 */
package com.example.turrets.entity;

import com.example.turrets.client.registry.ModEntities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class GrenadeProjectile extends ThrowableProjectile {
    /**
     * Synced boolean that the server sets in onHit and that clients read in tick to stop the
     * smoke.
     */
    private static final EntityDataAccessor<Boolean> EXPLODED =
            SynchedEntityData.defineId(GrenadeProjectile.class, EntityDataSerializers.BOOLEAN);

    /**
     * Defaults apply unless a setter or saved data replaces them: 25 damage at the centre and a
     * 4-block blast radius.
     */
    private float damage = 25.0f;
    private float explosionRadius = 4.0f;

    public GrenadeProjectile(EntityType<? extends ThrowableProjectile> type,Level level) {
        super(type,level);
    }
    /**
     * Starts the projectile at the shooter and records the shooter as its owner.
     */
    public GrenadeProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.GRENADE_PROJECTILE.get(), shooter, level);
    }

    public GrenadeProjectile(Level level, double x, double y, double z) {
        super(ModEntities.GRENADE_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Starts as not exploded, and it must be registered here before it can be read or set
        // later.
        builder.define(EXPLODED, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("Damage", damage);
        compound.putFloat("ExplosionRadius", explosionRadius);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A missing key leaves the current value, normally the default, in place.
        if (compound.contains("Damage")) {
            damage = compound.getFloat("Damage");
        }
        if (compound.contains("ExplosionRadius")) {
            explosionRadius = compound.getFloat("ExplosionRadius");
        }
    }

    @Override
    public void tick() {
        super.tick();

        // Client only: one smoke particle per tick at the grenade, drifting upward at 0.1, until
        // the flag becomes true.
        if (this.level().isClientSide && !this.getEntityData().get(EXPLODED)) {
            // 在客户端添加一些粒子效果
            this.level().addParticle(ParticleTypes.SMOKE,
                    this.getX(), this.getY(), this.getZ(),
                    0, 0.1, 0);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);

        // The flag blocks a repeat detonation. It is set first, then the blast runs, then the
        // entity is removed.
        if (!this.level().isClientSide && !this.getEntityData().get(EXPLODED)) {
            this.getEntityData().set(EXPLODED, true);
            this.explode();
            this.discard();
        }
    }

    private void explode() {
        if (this.level().isClientSide) return;

        // 创建爆炸效果
        if (this.level() instanceof ServerLevel serverLevel) {
            // Sends 20 explosion particles, spread up to half a block on each axis, to nearby
            // clients.
            serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                    this.getX(), this.getY(), this.getZ(),
                    20, 0.5, 0.5, 0.5, 0.2);

            // A null player means every nearby player hears the sound.
            serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(),
                    SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS,
                    2.0f, 1.0f);
        }

        // 对范围内的实体造成伤害
        List<Entity> entities = this.level().getEntities(
                null,
                this.getBoundingBox().inflate(explosionRadius));

        // The box grown by the radius is only a rough search. The distance test below trims it to
        // a sphere, measured from each entity's position to the grenade's position.
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity livingEntity && livingEntity.isAlive()) {
                double distance = livingEntity.position().distanceTo(this.position());
                if (distance <= explosionRadius) {
                    // Linear falloff. With damage 25 and radius 4, an entity 1 block away takes 25
                    // × 0.75 = 18.75, one 2 blocks away takes 12.5, and one exactly 4 blocks away
                    // takes 0.
                    float damageAmount = damage * (1.0f - (float)(distance / explosionRadius));
                    // Explosion damage with this grenade as the direct cause and no attacking
                    // entity.
                    livingEntity.hurt(
                            this.level().damageSources().explosion(this, null),
                            damageAmount);
                }
            }
        }
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getDamage() {
        return damage;
    }

    public void setExplosionRadius(float radius) {
        this.explosionRadius = radius;
    }

    public float getExplosionRadius() {
        return explosionRadius;
    }


}
