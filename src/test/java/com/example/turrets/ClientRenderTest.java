package com.example.turrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.client.registry.ModBlocks;
import com.example.turrets.util.BeamRenderUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import host.Host;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    private static MultiBufferSource.BufferSource render(BlockEntity blockEntity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        BlockEntityRenderers.render(blockEntity, 0, new PoseStack(), buffers);
        return buffers;
    }

    @Test
    void laserShotReachesTheClientAndDrawsItsBeam() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.LASER_TURRET.get());
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, -6);
        host.level.tick();
        LaserTurretBlockEntity server = (LaserTurretBlockEntity) host.level.getBlockEntity(ORIGIN);
        LaserTurretBlockEntity client = (LaserTurretBlockEntity) host.clientLevel.getBlockEntity(ORIGIN);
        assertNotEquals(0.0f, server.getRotationPitch());
        assertEquals(server.getRotationYaw(), client.getRotationYaw());
        assertEquals(server.getRotationPitch(), client.getRotationPitch());
        assertEquals(10, client.clientLaserTicks);
        assertTrue(client.clientTargetPos.distanceTo(zombie.getBoundingBox().getCenter()) < 0.01);

        List<MultiBufferSource.Vertex> beam = render(client).vertices.get(RenderType.lines());
        assertEquals(2, beam.size());
        Vec3 end = client.clientTargetPos;
        assertTrue(beam.get(1).pos.distance(new Vector3f((float) end.x, (float) end.y, (float) end.z)) < 0.01);
        assertEquals(1f, beam.get(0).normal.length(), 1e-4);
        host.clientLevel.tick();
        assertEquals(9, client.clientLaserTicks);
    }

    @Test
    void grenadeAndMachineGunModelsTurnWithThePacketsRotation() {
        Host host = Host.start("spore");
        host.spawn(EntityType.ZOMBIE, 6.5, 0, 0.5);
        for (Block block : List.of(ModBlocks.GRENADE_TURRET.get(), ModBlocks.MACHINE_GUN_TURRET.get())) {
            host.place(ORIGIN, block);
            BlockEntity client = host.clientLevel.getBlockEntity(ORIGIN);
            var before = render(client).vertices.values().iterator().next().get(30).pos;
            host.level.tick();
            var after = render(client).vertices.values().iterator().next().get(30).pos;
            assertTrue(before.distance(after) > 0.01, block + " head did not turn");
        }
    }

    @Test
    void beamIsFourVerticesAWidthApartBetweenItsPoints() {
        Camera camera = Host.start("spore").minecraft.gameRenderer.getMainCamera();
        camera.setPosition(new Vec3(5, 0, 0));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        BeamRenderUtil.renderLaserBeam(new PoseStack(), buffers, new Vec3(0, 0, 0), new Vec3(0, 0, 10), 0.25f, 1, 0, 0, 1);
        List<MultiBufferSource.Vertex> quad = buffers.vertices.get(RenderType.entityTranslucentEmissive(BeamRenderUtil.BEAM_TEXTURE));
        assertEquals(4, quad.size());
        assertEquals(0.5f, quad.get(0).pos.distance(quad.get(1).pos), 1e-4);
        assertEquals(0.5f, quad.get(2).pos.distance(quad.get(3).pos), 1e-4);
        assertEquals(10f, quad.get(1).pos.distance(quad.get(2).pos), 1e-4);
        camera.setPosition(Vec3.ZERO);
    }
}
