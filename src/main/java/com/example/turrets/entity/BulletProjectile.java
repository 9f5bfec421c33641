package com.example.turrets.entity;

import com.example.turrets.client.registry.ModEntities;
import com.example.turrets.util.ModDamageSources;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BulletProjectile extends ThrowableProjectile {
    private float damage = 4.0f;

    public BulletProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public BulletProjectile(Level level, double x, double y, double z) {
        super(ModEntities.BULLET.get(), x, y, z, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("Damage", damage);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("Damage")) {
            damage = compound.getFloat("Damage");
        }
    }

    // 子弹直线飞行，不受重力影响
    @Override
    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        if (!this.level().isClientSide && result.getEntity() instanceof LivingEntity livingEntity) {
            livingEntity.hurt(ModDamageSources.bullet(this.level(), this, this.getOwner()), damage);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);

        // 命中任何东西后移除
        if (!this.level().isClientSide) {
            this.discard();
        }
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getDamage() {
        return damage;
    }
}
