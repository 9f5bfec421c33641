package com.example.turrets.blockentity;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Shared base of the laser and grenade turrets: rotation, owner and targeting configuration.
 * Same NBT keys as MachineGunTurretBlockEntity.
 */
public abstract class TurretBlockEntity extends BlockEntity implements TurretConfig {
    private float rotationYaw = 0.0f;     // Horizontal rotation (in radians)
    private float rotationPitch = 0.0f;   // Vertical rotation (in radians)
    private int shootCooldown = 0;

    // Targeting configuration (server-only)
    private UUID ownerUUID = null;
    private String ownerName = null;
    private List<String> playerWhitelist = new ArrayList<>();
    private boolean targetHostile = true;   // Whether to target monsters
    private boolean targetNeutral = false;  // Whether to target animals
    private boolean targetPlayers = false;  // Whether to target players

    protected TurretBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Server side: pick the nearest target that the configuration allows, turn towards it, shoot when the
     * cooldown is out, and send the rotation to all clients.
     */
    protected void aimAndShoot(Level level, float range, float rotationSpeed, int shootDelay) {
        shootCooldown--;
        if (level.isClientSide) {
            return;
        }

        LivingEntity target = TargetingUtil.findConfiguredTarget(level, worldPosition, range, this);
        if (target != null) {
            rotateTowards(target, rotationSpeed);

            boolean isShooting = shootCooldown <= 0;
            if (isShooting) {
                shoot(level, target);
                shootCooldown = shootDelay;
            }

            PacketDistributor.sendToAllPlayers(new TurretRotationPacket(worldPosition, rotationYaw, rotationPitch, isShooting));
        }
    }

    protected abstract void shoot(Level level, LivingEntity target);

    /**
     * Rotate towards target by at most maxStep radians per call.
     */
    private void rotateTowards(LivingEntity target, float maxStep) {
        Vec3 turretPos = Vec3.atCenterOf(worldPosition).add(0, 0.5, 0);
        Vec3 direction = target.getBoundingBox().getCenter().subtract(turretPos).normalize();

        float targetYaw = (float) Math.atan2(direction.x, -direction.z);
        float horizontalDistance = (float) Math.sqrt(direction.x * direction.x + direction.z * direction.z);
        float targetPitch = (float) -Math.atan2(direction.y, horizontalDistance);

        rotationYaw = rotateTowardsAngle(rotationYaw, targetYaw, maxStep);
        rotationPitch = rotateTowardsAngle(rotationPitch, targetPitch, maxStep);
    }

    private static float rotateTowardsAngle(float current, float target, float maxStep) {
        float diff = target - current;

        // Normalize to -PI to PI
        while (diff > Math.PI) diff -= (Math.PI * 2);
        while (diff < -Math.PI) diff += (Math.PI * 2);

        return Math.abs(diff) < maxStep ? target : current + Math.signum(diff) * maxStep;
    }

    /**
     * The owner, when online.
     */
    protected ServerPlayer getOnlineOwner(Level level) {
        if (ownerUUID == null || level.getServer() == null) {
            return null;
        }
        return level.getServer().getPlayerList().getPlayer(ownerUUID);
    }

    // Getters for rendering
    public float getRotationYaw() {
        return rotationYaw;
    }

    public float getRotationPitch() {
        return rotationPitch;
    }

    public void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.rotationYaw = tag.getFloat("rotationYaw");
        this.rotationPitch = tag.getFloat("rotationPitch");
        loadConfigFromNBT(tag);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putFloat("rotationYaw", rotationYaw);
        tag.putFloat("rotationPitch", rotationPitch);
        saveConfigToNBT(tag);
    }

    // TurretConfig implementation
    @Override
    public UUID getOwner() {
        return ownerUUID;
    }

    @Override
    public void setOwner(UUID owner) {
        this.ownerUUID = owner;
    }

    public String getOwnerName() {
        return ownerName;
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
        return playerWhitelist.stream().anyMatch(name -> name.equalsIgnoreCase(playerName));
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
        ListTag playerWhitelistTag = tag.getList("PlayerWhitelist", Tag.TAG_COMPOUND);
        for (int i = 0; i < playerWhitelistTag.size(); i++) {
            playerWhitelist.add(playerWhitelistTag.getCompound(i).getString("Name"));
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
