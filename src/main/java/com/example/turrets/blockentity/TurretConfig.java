package com.example.turrets.blockentity;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/**
 * Interface for turret configuration.
 * Implemented by turret block entities to provide targeting save/restore functionality.
 */
public interface TurretConfig {
    /**
     * Get the owner of this turret.
     */
    UUID getOwner();

    /**
     * Set the owner of this turret.
     */
    void setOwner(UUID owner);

    /**
     * Set the owner's name (the owner is always whitelisted).
     */
    void setOwnerName(String name);

    /**
     * Get the list of whitelisted players.
     */
    List<String> getPlayerWhitelist();

    /**
     * Check if a player is whitelisted.
     */
    boolean isPlayerInWhitelist(String playerName);

    /**
     * Add a player to the whitelist.
     */
    void addPlayerToWhitelist(String playerName);

    /**
     * Remove a player from the whitelist.
     */
    void removePlayerFromWhitelist(String playerName);

    /**
     * Get whether hostile mobs should be targeted.
     */
    boolean isTargetHostile();

    /**
     * Set whether hostile mobs should be targeted.
     */
    void setTargetHostile(boolean target);

    /**
     * Get whether neutral mobs should be targeted.
     */
    boolean isTargetNeutral();

    /**
     * Set whether neutral mobs should be targeted.
     */
    void setTargetNeutral(boolean target);

    /**
     * Get whether players should be targeted.
     */
    boolean isTargetPlayers();

    /**
     * Set whether players should be targeted.
     */
    void setTargetPlayers(boolean target);

    /**
     * Save configuration to NBT.
     */
    void saveConfigToNBT(CompoundTag tag);

    /**
     * Load configuration from NBT.
     */
    void loadConfigFromNBT(CompoundTag tag);

    /**
     * Get configuration as NBT for network sync.
     */
    CompoundTag getConfigAsNBT();

    /**
     * Load configuration from network packet.
     */
    void loadConfigFromPacket(CompoundTag configData);
}
