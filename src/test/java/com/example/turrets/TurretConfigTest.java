package com.example.turrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.turrets.blockentity.GrenadeTurretBlockEntity;
import com.example.turrets.blockentity.MachineGunTurretBlockEntity;
import com.example.turrets.blockentity.TurretConfig;
import com.example.turrets.client.registry.ModBlocks;
import com.example.turrets.client.screen.TurretConfigScreenV2;
import com.example.turrets.network.TurretConfigUpdatePacket;

import host.Host;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TurretConfigTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    // the screen's 176x166 panel, centred on the 320x240 GUI
    static final int X = 72;
    static final int Y = 37;

    private static TurretConfig placeAndUse(Host host) {
        host.place(ORIGIN, ModBlocks.GRENADE_TURRET.get());
        TurretConfig server = (TurretConfig) host.level.getBlockEntity(ORIGIN);
        server.addPlayerToWhitelist("Alex");
        host.player.setPos(0.5, 0, -2);
        host.use(ORIGIN, false);
        return server;
    }

    @Test
    void screenOpensWithServerSettingsAndSendsChangesBack() {
        Host host = Host.start("spore");
        TurretConfig server = placeAndUse(host);
        assertInstanceOf(TurretConfigScreenV2.class, host.minecraft.screen);
        GrenadeTurretBlockEntity client = (GrenadeTurretBlockEntity) host.clientLevel.getBlockEntity(ORIGIN);
        assertEquals("Steve", client.getOwnerName());
        assertEquals(host.player.getUUID(), client.getOwner());
        assertEquals(List.of("Alex"), client.getPlayerWhitelist());

        host.click(X + 15, Y + 35);
        assertFalse(server.isTargetHostile());
        host.type("Bob");
        host.click(X + 140, Y + 76);
        assertEquals(List.of("Alex", "Bob"), server.getPlayerWhitelist());
    }

    @Test
    void blankNamesAddNothingAndOnlyPlayerRowsAreRemoved() {
        Host host = Host.start("spore");
        TurretConfig server = placeAndUse(host);
        host.click(X + 140, Y + 76);
        host.type("   ");
        host.press(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("Alex"), server.getPlayerWhitelist());

        // rows: the owner Steve, then Alex
        host.click(X + 155, Y + 95);
        assertTrue(server.isPlayerInWhitelist("Steve"));
        assertEquals(List.of("Alex"), server.getPlayerWhitelist());
        host.click(X + 155, Y + 95 + 14);
        assertEquals(List.of(), server.getPlayerWhitelist());
    }

    @Test
    void removingRowsScrollsTheListBackToTheOwner() {
        Host host = Host.start("spore");
        TurretConfig server = placeAndUse(host);
        for (String name : List.of("Bob", "Carl", "Dan")) {
            host.type(name);
            host.press(GLFW.GLFW_KEY_ENTER);
        }
        host.click(X + 160, Y + 150);
        host.click(X + 155, Y + 95);
        host.click(X + 155, Y + 95);
        assertEquals(List.of("Bob", "Carl", "Dan"), server.getPlayerWhitelist());
    }

    @Test
    void onlyTheOwnerNearbyChangesTheSettings() {
        Host host = Host.start("spore");
        TurretConfig server = placeAndUse(host);
        ServerPlayer alex = host.addPlayer("Alex", 0.5, 0, -2);
        TurretConfigUpdatePacket.handle(new TurretConfigUpdatePacket(ORIGIN, new CompoundTag()), () -> alex);
        host.player.setPos(0.5, 0, -30);
        host.click(X + 15, Y + 35);
        assertTrue(server.isTargetHostile());
        assertEquals(List.of("Alex"), server.getPlayerWhitelist());
    }

    @Test
    void settingsSurviveSaveAndLoad() {
        Host host = Host.start("spore");
        for (var block : List.of(ModBlocks.LASER_TURRET.get(), ModBlocks.MACHINE_GUN_TURRET.get())) {
            host.place(ORIGIN, block);
            BlockEntity saved = host.level.getBlockEntity(ORIGIN);
            TurretConfig config = (TurretConfig) saved;
            config.setOwner(UUID.randomUUID());
            config.setTargetHostile(false);
            config.setTargetPlayers(true);
            config.addPlayerToWhitelist("Alex");
            CompoundTag tag = saved.saveWithoutMetadata(host.level.registryAccess());

            BlockEntity loaded = saved.getType().create(ORIGIN, saved.getBlockState());
            loaded.loadWithComponents(tag, host.level.registryAccess());
            TurretConfig copy = (TurretConfig) loaded;
            assertEquals(config.getOwner(), copy.getOwner());
            assertEquals(List.of(false, false, true), List.of(copy.isTargetHostile(), copy.isTargetNeutral(), copy.isTargetPlayers()));
            assertTrue(copy.isPlayerInWhitelist("steve"));
            assertEquals(List.of("Alex"), copy.getPlayerWhitelist());
        }
    }

    @Test
    void sneakUseStepsTheMachineGunsAttackMode() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.MACHINE_GUN_TURRET.get());
        MachineGunTurretBlockEntity gun = (MachineGunTurretBlockEntity) host.level.getBlockEntity(ORIGIN);
        host.use(ORIGIN, true);
        assertEquals(2, gun.getAttackMode());
        assertEquals("Attack mode: Neutral", host.player.getLastMessage().getString());
        host.use(ORIGIN, true);
        host.use(ORIGIN, true);
        assertEquals(0, gun.getAttackMode());
        assertEquals("Attack mode: Disabled", host.player.getLastMessage().getString());
        MachineGunTurretBlockEntity copy = new MachineGunTurretBlockEntity(ORIGIN, gun.getBlockState());
        copy.loadWithComponents(gun.saveWithoutMetadata(host.level.registryAccess()), host.level.registryAccess());
        assertEquals(0, copy.getAttackMode());
        assertEquals(null, host.minecraft.screen);
    }
}
