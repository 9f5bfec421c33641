package com.example.turrets.util;

import com.example.turrets.blockentity.TurretConfig;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Shared targeting utility for finding entities to attack.
 */
public class TargetingUtil {

    /**
     * Find the nearest hostile target within range of the given position.
     * Combines validation and hostility checking.
     *
     * @param level The level to search in
     * @param searchPos The position to search from (e.g., base block position)
     * @param range The search radius
     * @return The nearest valid hostile target, or null if none found
     */
    public static LivingEntity findNearestTarget(Level level, BlockPos searchPos, float range) {
        // Ignores any turret configuration; only isHostile decides.
        return findNearestTarget(level, searchPos, range, TargetingUtil::isHostile);
    }

    /**
     * Find the nearest target within range that the turret's configuration allows:
     * hostile mobs, neutral mobs and players not on its whitelist, each when enabled.
     */
    public static LivingEntity findConfiguredTarget(Level level, BlockPos searchPos, float range, TurretConfig config) {
        return findNearestTarget(level, searchPos, range, entity -> {
            if (entity instanceof Player player) {
                // Players are handled before the hostility check and are matched against the
                // whitelist by their name string.
                return config.isTargetPlayers() && !config.isPlayerInWhitelist(player.getName().getString());
            }
            // Anything not hostile counts as neutral only if it is a Mob, so other living entities
            // such as armor stands are never chosen.
            return isHostile(entity) ? config.isTargetHostile() : config.isTargetNeutral() && entity instanceof Mob;
        });
    }

    private static LivingEntity findNearestTarget(Level level, BlockPos searchPos, float range, Predicate<LivingEntity> wanted) {
        // The block's unit cube grows by range on every side, so range 16 gives a 33-block cube.
        // Nothing later trims by distance, so entities in the corners, beyond range, can still be
        // picked.
        AABB searchBox = new AABB(searchPos).inflate(range);
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, searchBox);

        LivingEntity nearestTarget = null;
        // Starting at the maximum lets the first candidate always win.
        double nearestDistance = Double.MAX_VALUE;

        for (LivingEntity entity : entities) {
            // Skip invalid targets
            if (!isValidTarget(entity)) {
                continue;
            }

            // Check if wanted
            if (!wanted.test(entity)) {
                continue;
            }

            // Find nearest
            double distance = entity.distanceToSqr(searchPos.getX() + 0.5, searchPos.getY() + 0.5, searchPos.getZ() + 0.5);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestTarget = entity;
            }
        }

        return nearestTarget;
    }

    /**
     * Check if an entity is a valid target.
     * Filters out invalid states like invulnerable entities, entities without proper max health, etc.
     *
     * @param entity The entity to validate
     * @return true if the entity is a valid, targetable entity
     */
    private static boolean isValidTarget(LivingEntity entity) {

        // Must be alive
        if (!entity.isAlive()) {
            return false;
        }

        // Cannot target invulnerable entities
        if (entity.isInvulnerable()) {
            return false;
        }

        // Get max health with additional safety check
        float maxHealth = entity.getMaxHealth();
        if (maxHealth <= 0) {
            return false;
        }

        // Check current health
        float health = entity.getHealth();
        if (health <= 0) {
            return false;
        }

        // Additional check: ensure health doesn't exceed max (some invalid states)
        if (health > maxHealth) {
            return false;
        }

        // Use a generic damage source for the vulnerability check
        DamageSource genericDamage;
        // Any exception here rejects only this entity instead of aborting the whole search.
        try {
            genericDamage = entity.damageSources().generic();

            // Skip blocked attacks
            if (entity.isDamageSourceBlocked(genericDamage)) {
                return false;
            }
        } catch (Exception e) {
            // If the check cannot be performed, treat the entity as not targetable
            return false;
        }

        return true;
    }

    /**
     * Check if an entity is hostile and should be attacked by turrets.
     * Entities that are likely to attack players are considered hostile.
     *
     * @param entity The entity to check
     * @return true if the entity is hostile
     */
    public static boolean isHostile(LivingEntity entity) {
        // Players are never hostile (avoid PvP and accidental player targeting)
        if (entity instanceof Player) {
            return false;
        }

        // Monster type entities are always hostile
        if (entity instanceof Monster) {
            return true;
        }

        // Check entity category
        if (entity.getType().getCategory() == MobCategory.MONSTER) {
            return true;
        }

        // Illagers (raiders) are hostile
        if (entity.getType().is(EntityTypeTags.RAIDERS)) {
            return true;
        }

        if (entity.getType().is(EntityTypeTags.ILLAGER)) {
            return true;
        }

        // Check if it's a mob with hostile behavior
        if (entity instanceof Mob mob) {
            // If mob targets a player, it's likely hostile
            if (mob.getTarget() instanceof Player) {
                return true;
            }

            // If mob is aggressive (attacks on sight), unless it fights another mob as pets and golems do
            if (mob.isAggressive() && !(mob.getTarget() instanceof Mob)) {
                // This is also true when the mob has no target at all, since a null target is not
                // a Mob.
                return true;
            }

            // Mobs with brain memories that would despawn when far away
            if (mob.getBrain() != null) {
                var brain = mob.getBrain();
                if (!brain.getMemories().isEmpty() && mob.removeWhenFarAway(0)) {
                    // Mobs that can despawn are often hostile
                    return true;
                }
            }
        }

        return false;
    }
}
