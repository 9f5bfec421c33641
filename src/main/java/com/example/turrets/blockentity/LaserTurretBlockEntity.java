package com.example.turrets.blockentity;

import com.example.turrets.client.registry.ModBlockEntities;
import com.example.turrets.client.registry.ModSounds;
import com.example.turrets.util.ModDamageSources;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LaserTurretBlockEntity extends TurretBlockEntity {
    // Client-side laser effect
    public int clientLaserTicks = 0;
    public Vec3 clientTargetPos = null;

    // Server-only constants (client uses synced data from packets)
    private static final int SHOOT_DELAY = 20;        // Ticks between shots
    private static final float RANGE = 16.0f;         // Search box stays within the client's 32-block beam
    private static final float DAMAGE = 6.0f;         // Damage per shot
    private static final float ROTATION_SPEED = 0.15f; // Radians per tick

    public LaserTurretBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LASER_TURRET.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, LaserTurretBlockEntity blockEntity) {
        // Tick down laser beam (client-side only)
        if (level.isClientSide && blockEntity.clientLaserTicks > 0) {
            blockEntity.clientLaserTicks--;
        }

        blockEntity.aimAndShoot(level, RANGE, ROTATION_SPEED, SHOOT_DELAY);
    }

    /**
     * Hit the target at once with the laser, in the name of the owner when online.
     */
    @Override
    protected void shoot(Level level, LivingEntity target) {
        level.playSound(null, worldPosition, ModSounds.LASER_FIRE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

        ServerPlayer owner = getOnlineOwner(level);
        target.hurt(ModDamageSources.laser(level, owner, owner), DAMAGE);

        level.playSound(null, target.getX(), target.getY(), target.getZ(), ModSounds.LASER_HIT.get(),
            SoundSource.BLOCKS, 1.0f, 1.0f);
    }
}
