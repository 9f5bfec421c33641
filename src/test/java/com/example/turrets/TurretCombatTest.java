package com.example.turrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.blockentity.MachineGunTurretBlockEntity;
import com.example.turrets.client.registry.ModBlocks;
import com.example.turrets.entity.BulletProjectile;
import com.example.turrets.entity.GrenadeProjectile;

import host.Host;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.api.Test;

class TurretCombatTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    @ParameterizedTest
    @CsvSource({"laser_turret, defenseturrets.laser", "grenade_turret, explosion", "machine_gun_turret, defenseturrets.bullet"})
    void turretHurtsZombieInRangeAndLeavesOneOutOfRange(String turret, String damageType) {
        Host host = Host.start("spore");
        host.place(ORIGIN, Host.block("defenseturrets:" + turret));
        Zombie near = host.spawn(EntityType.ZOMBIE, 0.5, 0, -6);
        Zombie far = host.spawn(EntityType.ZOMBIE, 40.5, 0, 0.5);
        host.tick(40);
        assertTrue(near.getHealth() < near.getMaxHealth());
        assertEquals(damageType, near.getLastDamageSource().getMsgId());
        assertEquals(far.getMaxHealth(), far.getHealth());
    }

    @Test
    void laserTargetFlagsAndWhitelistDecideOnPigsAndPlayers() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.LASER_TURRET.get());
        LaserTurretBlockEntity laser = (LaserTurretBlockEntity) host.level.getBlockEntity(ORIGIN);
        host.player.setPos(-3.5, 0, 0.5);
        Pig pig = host.spawn(EntityType.PIG, 0.5, 0, -5);
        pig.setTarget(host.spawn(EntityType.ZOMBIE, 40.5, 0, 0.5));
        ServerPlayer alex = host.addPlayer("Alex", 5.5, 0, 0.5);
        host.tick(25);
        assertEquals(pig.getMaxHealth(), pig.getHealth());

        laser.setTargetNeutral(true);
        laser.setTargetPlayers(true);
        laser.addPlayerToWhitelist("alex");
        host.tick(25);
        assertTrue(pig.getHealth() < pig.getMaxHealth());
        assertEquals(alex.getMaxHealth(), alex.getHealth());
        assertEquals(host.player.getMaxHealth(), host.player.getHealth());

        laser.setTargetNeutral(false);
        laser.removePlayerFromWhitelist("Alex");
        host.tick(25);
        assertTrue(alex.getHealth() < alex.getMaxHealth());
        assertEquals(host.player.getMaxHealth(), host.player.getHealth());
    }

    @Test
    void machineGunDoesNotChooseZombieBehindWall() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.MACHINE_GUN_TURRET.get());
        for (int x = -2; x <= 2; x++) {
            for (int y = 0; y <= 3; y++) {
                host.level.setBlock(new BlockPos(x, y, -3), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, -6);
        host.tick(20);
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertTrue(host.level.getEntitiesOfClass(BulletProjectile.class, new AABB(ORIGIN).inflate(30)).isEmpty());
    }

    @Test
    void machineGunHurtsZombieStandingOnPillar() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.MACHINE_GUN_TURRET.get());
        for (int y = 0; y <= 3; y++) {
            host.level.setBlock(new BlockPos(4, y, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        }
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 4.5, 4, 0.5);
        host.tick(100);
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
    }

    @Test
    void machineGunInModeZeroNeitherShootsNorTurns() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.MACHINE_GUN_TURRET.get());
        MachineGunTurretBlockEntity gun = (MachineGunTurretBlockEntity) host.level.getBlockEntity(ORIGIN);
        for (int i = 0; i < 3; i++) {
            gun.cycleAttackMode();
        }
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 6.5, 0, 0.5);
        host.tick(20);
        assertEquals(0, gun.getAttackMode());
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertEquals(0.0f, gun.getRotationYaw());
    }

    @Test
    void grenadeHurtsLessAtTheEdgeOfItsRadiusThanAtItsCentre() {
        Host host = Host.start("spore");
        host.level.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        Zombie centre = host.spawn(EntityType.ZOMBIE, 0.5, 1, 1.5);
        Zombie edge = host.spawn(EntityType.ZOMBIE, 0.5, 1, 4.5);
        Zombie outside = host.spawn(EntityType.ZOMBIE, 0.5, 1, 6.5);
        GrenadeProjectile grenade = new GrenadeProjectile(host.level, 0.5, 1.2, 1.0);
        grenade.setDeltaMovement(0, -0.5, 0);
        host.level.addFreshEntity(grenade);
        host.tick(1);
        assertTrue(grenade.isRemoved());
        float centreDamage = centre.getMaxHealth() - centre.getHealth();
        float edgeDamage = edge.getMaxHealth() - edge.getHealth();
        assertTrue(edgeDamage > 0 && edgeDamage < centreDamage, edgeDamage + " vs " + centreDamage);
        assertEquals(outside.getMaxHealth(), outside.getHealth());
    }
}
