package com.example.turrets.blockentity;

import com.example.turrets.client.registry.ModBlockEntities;
import com.example.turrets.client.registry.ModSounds;
import com.example.turrets.entity.BulletProjectile;
import com.example.turrets.network.TurretRotationPacket;
import com.example.turrets.util.TargetingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class MachineGunTurretBlockEntity extends BlockEntity implements TurretConfig {
    private float rotationYaw = 0.0f;     // Horizontal rotation (in radians)
    private float rotationPitch = 0.0f;   // Vertical rotation (in radians)
    private int shootCooldown = 0;

    // Client-side laser effect
    public int clientLaserTicks = 0;
    public Vec3 clientTargetPos = null;

    // Server-only constants (client uses synced data from packets)
    private static final int SHOOT_DELAY = 3;    // Ticks between shots
    private static final float RANGE = 24.0f;
    private static final float DAMAGE = 4.0f;    // Damage per bullet
    private static final float ROTATION_SPEED = 0.15f; // Radians per tick

    // Attack mode (0=Disabled, 1=Hostile, 2=Neutral, 3=All)
    private int attackMode = 1;  // Default to Hostile

    // Targeting configuration (server-only)
    private UUID ownerUUID = null;
    private String ownerName = null;
    private List<String> playerWhitelist = new ArrayList<>();
    private boolean targetHostile = true;   // Whether to target monsters
    private boolean targetNeutral = false;  // Whether to target animals
    private boolean targetPlayers = false;  // Whether to target players

    public MachineGunTurretBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MACHINE_GUN_TURRET.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MachineGunTurretBlockEntity blockEntity) {
        blockEntity.shootCooldown--;

        // Tick down laser cooldown (client-side only)
        if (level.isClientSide && blockEntity.clientLaserTicks > 0) {
            blockEntity.clientLaserTicks--;
        }

        // Server-side logic only - clients receive rotation via packets
        if (!level.isClientSide) {
            // Find target based on attack mode
            LivingEntity target = findTargetByMode(level, pos, RANGE, blockEntity.attackMode);

            if (target != null) {
                // Rotate towards target and get rotation data for packet
                blockEntity.rotateTowards(target);

                boolean isShooting = false;

                // Shoot if cooldown expired
                if (blockEntity.shootCooldown <= 0) {
                    blockEntity.shoot(level, target);
                    blockEntity.shootCooldown = SHOOT_DELAY;
                    isShooting = true;
                }

                // Send rotation update to all clients
                PacketDistributor.sendToAllPlayers(
                    new TurretRotationPacket(pos, blockEntity.rotationYaw, blockEntity.rotationPitch, isShooting)
                );
            } else {
                if (blockEntity.attackMode == 0) {
                    // Disabled mode - still send packet so client knows we're in disabled mode
                    PacketDistributor.sendToAllPlayers(
                        new TurretRotationPacket(pos, blockEntity.rotationYaw, blockEntity.rotationPitch, false)
                    );
                }
            }
        }
    }

    /**
     * Find target based on attack mode.
     * @param mode 0=Disabled (no targeting), 1=Hostile, 2=Neutral, 3=All
     */
    private static LivingEntity findTargetByMode(Level level, BlockPos pos, float range, int mode) {
        // Mode 0 = Disabled - don't target anything
        if (mode == 0) {
            return null;
        }

        AABB searchBox = new AABB(pos).inflate(range);
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, searchBox);

        LivingEntity nearest = null;
        double nearestDist = Double.MAX_VALUE;

        Vec3 turretPos = Vec3.atCenterOf(pos).add(0, 0.5, 0);
        // Raycast starts half a block above the turret position
        Vec3 turretEyePos = new Vec3(turretPos.x, turretPos.y + 0.5, turretPos.z);

        for (LivingEntity entity : entities) {
            if (entity == null || !entity.isAlive() || entity instanceof Player) {
                continue;
            }

            boolean shouldTarget = false;

            switch (mode) {
                case 1: // Hostile only
                    shouldTarget = TargetingUtil.isHostile(entity);
                    break;
                case 2: // Neutral only
                    shouldTarget = isNeutral(entity);
                    break;
                case 3: // All mobs (hostile + neutral)
                    shouldTarget = true;
                    break;
            }

            if (!shouldTarget) continue;

            double dist = entity.distanceToSqr(turretPos);
            if (dist < nearestDist) {
                // Raycast check from turret eye level to target center
                BlockHitResult result = level.clip(new ClipContext(
                    turretEyePos,
                    entity.getBoundingBox().getCenter(),
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    entity
                ));

                if (result.getType() == HitResult.Type.MISS) {
                    nearestDist = dist;
                    nearest = entity;
                }
            }
        }
        return nearest;
    }

    /**
     * Check if entity is neutral (passive mobs).
     */
    private static boolean isNeutral(LivingEntity entity) {
        MobCategory cat = entity.getType().getCategory();
        return cat == MobCategory.CREATURE
            || cat == MobCategory.AMBIENT
            || cat == MobCategory.WATER_AMBIENT
            || cat == MobCategory.AXOLOTLS
            || cat == MobCategory.UNDERGROUND_WATER_CREATURE;
    }

    /**
     * Cycle through attack modes: 0 (Disabled) -> 1 (Hostile) -> 2 (Neutral) -> 3 (All) -> 0...
     */
    public void cycleAttackMode() {
        attackMode = (attackMode + 1) % 4;
        setChanged();
    }

    /**
     * Get current attack mode (0-3).
     */
    public int getAttackMode() {
        return attackMode;
    }

    /**
     * Rotate towards target by at most ROTATION_SPEED per call.
     * Server-side only - sends rotation values via packet to clients.
     */
    private void rotateTowards(LivingEntity target) {
        Vec3 turretPos = Vec3.atCenterOf(worldPosition).add(0, 0.5, 0);
        Vec3 targetPos = target.getBoundingBox().getCenter();
        Vec3 direction = targetPos.subtract(turretPos).normalize();

        // Calculate target rotation based on direction
        // Y-axis rotation (yaw) - horizontal
        float targetYaw = (float) Math.atan2(direction.x, -direction.z);

        // X-axis rotation (pitch) - vertical
        float horizontalDistance = (float) Math.sqrt(direction.x * direction.x + direction.z * direction.z);
        float targetPitch = (float) -Math.atan2(direction.y, horizontalDistance);

        // Smoothly rotate yaw towards target
        rotationYaw = rotateTowardsAngle(rotationYaw, targetYaw, ROTATION_SPEED);

        // Smoothly rotate pitch towards target
        rotationPitch = rotateTowardsAngle(rotationPitch, targetPitch, ROTATION_SPEED);
    }

    /**
     * Smoothly rotate from current angle towards target angle by max step.
     */
    private float rotateTowardsAngle(float current, float target, float maxStep) {
        float diff = target - current;

        // Normalize to -PI to PI
        while (diff > Math.PI) diff -= (Math.PI * 2);
        while (diff < -Math.PI) diff += (Math.PI * 2);

        if (Math.abs(diff) < maxStep) {
            return target;
        }

        return current + Math.signum(diff) * maxStep;
    }

    /**
     * Fire a bullet projectile from the barrel tip along the current rotation.
     */
    private void shoot(Level level, LivingEntity target) {
        // Play firing sound
        level.playSound(null, worldPosition, ModSounds.LASER_FIRE.get(),
            SoundSource.BLOCKS, 0.8f, 1.2f);

        // Calculate barrel tip position
        Vec3 turretCenter = Vec3.atCenterOf(worldPosition);

        double muzzleHeight = 0.0; // Y offset relative to turret center
        double barrelLength = 15.0 / 16.0; // Distance from turret center to barrel tip

        // Offset of the barrel tip along the current yaw/pitch
        double offsetX = Math.sin(rotationYaw) * Math.cos(rotationPitch) * barrelLength;
        double offsetZ = -Math.cos(rotationYaw) * Math.cos(rotationPitch) * barrelLength;
        double offsetY = -Math.sin(rotationPitch) * barrelLength + muzzleHeight;

        // Final position in world space
        Vec3 worldPos = turretCenter.add(offsetX, offsetY, offsetZ);

        // Create real damaging projectile
        BulletProjectile bullet = new BulletProjectile(level, worldPos.x, worldPos.y, worldPos.z);
        bullet.setDamage(DAMAGE);

        // Set owner from config system
        if (ownerUUID != null && level.getServer() != null) {
            ServerPlayer ownerPlayer =
                level.getServer().getPlayerList().getPlayer(ownerUUID);
            if (ownerPlayer != null) {
                bullet.setOwner(ownerPlayer);
            }
        }

        // Calculate bullet velocity from the current rotation
        double bulletSpeed = 4.0;
        double velX = Math.sin(rotationYaw) * Math.cos(rotationPitch) * bulletSpeed;
        double velY = -Math.sin(rotationPitch) * bulletSpeed;
        double velZ = -Math.cos(rotationYaw) * Math.cos(rotationPitch) * bulletSpeed;

        bullet.setDeltaMovement(velX, velY, velZ);

        level.addFreshEntity(bullet);
    }

    // Getters for rendering
    public float getRotationYaw() {
        return rotationYaw;
    }

    public float getRotationPitch() {
        return rotationPitch;
    }

    /**
     * Set rotation values.
     */
    public void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.rotationYaw = tag.getFloat("rotationYaw");
        this.rotationPitch = tag.getFloat("rotationPitch");
        if (tag.contains("attackMode")) {
            this.attackMode = tag.getInt("attackMode");
        }
        loadConfigFromNBT(tag);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putFloat("rotationYaw", rotationYaw);
        tag.putFloat("rotationPitch", rotationPitch);
        tag.putInt("attackMode", attackMode);
        saveConfigToNBT(tag);
    }

    // TurretConfig implementation
    @Override
    public UUID getOwner() {
        return ownerUUID;
    }

    public String getOwnerName() {
        return ownerName;
    }

    @Override
    public void setOwner(UUID owner) {
        this.ownerUUID = owner;
    }

    public void setOwnerName(String name) {
        this.ownerName = name;
    }

    @Override
    public List<String> getPlayerWhitelist() {
        return playerWhitelist;
    }

    @Override
    public boolean isPlayerInWhitelist(String playerName) {
        // Owner is always whitelisted
        if (ownerName != null && ownerName.equalsIgnoreCase(playerName)) {
            return true;
        }

        for (String name : playerWhitelist) {
            if (name.equalsIgnoreCase(playerName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addPlayerToWhitelist(String playerName) {
        if (!playerWhitelist.contains(playerName)) {
            playerWhitelist.add(playerName);
        }
    }

    @Override
    public void removePlayerFromWhitelist(String playerName) {
        // Cannot remove owner from whitelist
        if (ownerName != null && ownerName.equalsIgnoreCase(playerName)) {
            return;
        }

        playerWhitelist.removeIf(name -> name.equalsIgnoreCase(playerName));
    }

    @Override
    public boolean isTargetHostile() {
        return targetHostile;
    }

    @Override
    public void setTargetHostile(boolean target) {
        this.targetHostile = target;
    }

    @Override
    public boolean isTargetNeutral() {
        return targetNeutral;
    }

    @Override
    public void setTargetNeutral(boolean target) {
        this.targetNeutral = target;
    }

    @Override
    public boolean isTargetPlayers() {
        return targetPlayers;
    }

    @Override
    public void setTargetPlayers(boolean target) {
        this.targetPlayers = target;
    }

    @Override
    public void saveConfigToNBT(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.putUUID("Owner", ownerUUID);
        }

        if (ownerName != null) {
            tag.putString("OwnerName", ownerName);
        }

        ListTag playerWhitelistTag = new ListTag();
        for (String playerName : playerWhitelist) {
            CompoundTag playerTag = new CompoundTag();
            playerTag.putString("Name", playerName);
            playerWhitelistTag.add(playerTag);
        }
        tag.put("PlayerWhitelist", playerWhitelistTag);

        tag.putBoolean("TargetHostile", targetHostile);
        tag.putBoolean("TargetNeutral", targetNeutral);
        tag.putBoolean("TargetPlayers", targetPlayers);
    }

    @Override
    public void loadConfigFromNBT(CompoundTag tag) {
        if (tag.contains("Owner")) {
            ownerUUID = tag.getUUID("Owner");
        }

        if (tag.contains("OwnerName")) {
            ownerName = tag.getString("OwnerName");
        }

        playerWhitelist.clear();
        if (tag.contains("PlayerWhitelist")) {
            ListTag playerWhitelistTag = tag.getList("PlayerWhitelist", Tag.TAG_COMPOUND);
            for (int i = 0; i < playerWhitelistTag.size(); i++) {
                CompoundTag playerTag = playerWhitelistTag.getCompound(i);
                playerWhitelist.add(playerTag.getString("Name"));
            }
        }

        targetHostile = tag.getBoolean("TargetHostile");
        targetNeutral = tag.getBoolean("TargetNeutral");
        targetPlayers = tag.getBoolean("TargetPlayers");
    }

    @Override
    public CompoundTag getConfigAsNBT() {
        CompoundTag config = new CompoundTag();
        saveConfigToNBT(config);
        return config;
    }

    @Override
    public void loadConfigFromPacket(CompoundTag configData) {
        loadConfigFromNBT(configData);
    }
}
