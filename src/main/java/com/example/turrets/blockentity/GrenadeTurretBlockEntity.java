package com.example.turrets.blockentity;

import com.example.turrets.client.registry.ModBlockEntities;
import com.example.turrets.client.registry.ModSounds;
import com.example.turrets.entity.GrenadeProjectile;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class GrenadeTurretBlockEntity extends TurretBlockEntity {
    // Server-only constants (client uses synced data from packets)
    private static final int SHOOT_DELAY = 40;         // Ticks between shots
    private static final float RANGE = 20.0f;
    private static final float ROTATION_SPEED = 0.1f;  // Radians per tick
    private static final double GRAVITY = 0.03;        // Grenade's gravity per tick
    private static final double DRAG = 0.99;           // Grenade's motion kept per tick

    public GrenadeTurretBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRENADE_TURRET.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, GrenadeTurretBlockEntity blockEntity) {
        blockEntity.aimAndShoot(level, RANGE, ROTATION_SPEED, SHOOT_DELAY);
    }

    /**
     * Lob a grenade from the barrel so that it comes down on the target.
     */
    @Override
    protected void shoot(Level level, LivingEntity target) {
        level.playSound(null, worldPosition, ModSounds.GRENADE_FIRE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

        // Barrel sits on top of the turret block
        Vec3 barrel = Vec3.atCenterOf(worldPosition).add(0, 1.0, 0);
        Vec3 offset = target.position().subtract(barrel);
        double horizontalDistance = Math.sqrt(offset.x * offset.x + offset.z * offset.z);

        // Flight time grows with distance; solve the start motion under drag and gravity
        int flightTicks = 10 + (int) horizontalDistance;
        double travel = (1 - Math.pow(DRAG, flightTicks)) / (1 - DRAG);
        double terminal = GRAVITY / (1 - DRAG);
        double velY = (offset.y + terminal * flightTicks) / travel - terminal;

        GrenadeProjectile grenade = new GrenadeProjectile(level, barrel.x, barrel.y, barrel.z);
        grenade.setOwner(getOnlineOwner(level));
        grenade.setDeltaMovement(offset.x / travel, velY, offset.z / travel);
        level.addFreshEntity(grenade);
    }
}
