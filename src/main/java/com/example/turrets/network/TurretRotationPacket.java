/*
 * Carries a turret's position, aim angles and a shooting flag. The handler, queued onto the main
 * thread, applies the angles to whichever of the three turret kinds sits at that position. For a
 * laser turret that is shooting, it also traces a 32-block beam and picks the nearest living
 * entity on the beam, or else the first block hit. It stores that end point on the turret along
 * with a ten-tick display timer.
 */
package com.example.turrets.network;

import com.example.turrets.blockentity.GrenadeTurretBlockEntity;
import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.blockentity.MachineGunTurretBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * 转动射击用网络包
 */
public record TurretRotationPacket(BlockPos pos, float yaw, float pitch, boolean isShooting) implements CustomPacketPayload {

    public static final Type<TurretRotationPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("defenseturrets", "turret_rotation"));

    /**
     * Field order is position, yaw, pitch, then the shooting flag; decode reads them back in the
     * same order.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
        buf.writeBoolean(isShooting);
    }

    public static TurretRotationPacket decode(FriendlyByteBuf buf) {
        return new TurretRotationPacket(
                buf.readBlockPos(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readBoolean()
        );
    }

    /**
     * Delegates to the record's own encode and decode, so one field order serves both.
     */
    public static final StreamCodec<FriendlyByteBuf, TurretRotationPacket> STREAM_CODEC =
            new StreamCodec<FriendlyByteBuf, TurretRotationPacket>() {
                @Override
                public TurretRotationPacket decode(FriendlyByteBuf buf) {
                    return TurretRotationPacket.decode(buf);
                }

                @Override
                public void encode(FriendlyByteBuf buf, TurretRotationPacket packet) {
                    packet.encode(buf);
                }
            };

    public static void handle(TurretRotationPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            BlockEntity be = context.player().level().getBlockEntity(packet.pos());
            if (be instanceof LaserTurretBlockEntity laserTurret) {
                laserTurret.setRotation(packet.yaw(), packet.pitch());
                if (packet.isShooting()) {
                    // 计算目标位置
                    float yaw = packet.yaw();
                    float pitch = packet.pitch();

                    // The angles go straight into Math.sin and Math.cos, which take radians. With
                    // yaw 0 and pitch 0 the direction is (0, 0, -1), pointing toward negative Z,
                    // and a positive pitch gives a negative Y, aiming down. The vector has length
                    // 1 for any angles, since cos²p(sin²y + cos²y) + sin²p = 1.
                    double dirX = Math.sin(yaw) * Math.cos(pitch);
                    double dirY = -Math.sin(pitch);
                    double dirZ = -Math.cos(yaw) * Math.cos(pitch);

                    // 起点和终点
                    Vec3 startPos = Vec3.atCenterOf(packet.pos()).add(0, 0.5, 0);
                    // The beam starts half a block above the block's centre and ends 32 blocks
                    // along the direction.
                    Vec3 endPos = startPos.add(dirX * 32, dirY * 32, dirZ * 32);

                    // 射线追踪方块
                    ClipContext clipContext = new ClipContext(
                            startPos,
                            endPos,
                            ClipContext.Block.OUTLINE,
                            ClipContext.Fluid.NONE,
                            context.player()
                    );

                    // Stops at block outlines and ignores fluids; the result is MISS when no block
                    // lies within the 32 blocks.
                    BlockHitResult blockHit = context.player().level().clip(clipContext);

                    // 射线追踪实体
                    AABB laserBox = new AABB(
                            Math.min(startPos.x, endPos.x),
                            Math.min(startPos.y, endPos.y),
                            Math.min(startPos.z, endPos.z),
                            Math.max(startPos.x, endPos.x),
                            Math.max(startPos.y, endPos.y),
                            Math.max(startPos.z, endPos.z)
                    ).inflate(1.0);

                    // Candidates come from the beam's axis-aligned box grown by one block, and the
                    // loop below narrows them to entities near the line.
                    List<LivingEntity> entities = context.player().level().getEntitiesOfClass(
                            LivingEntity.class, laserBox
                    );

                    LivingEntity hitEntity = null;
                    double closestDistance = Double.MAX_VALUE;

                    for (LivingEntity entity : entities) {
                        if (entity == null || !entity.isAlive()) continue;

                        Vec3 entityPos = entity.getBoundingBox().getCenter();
                        Vec3 toEntity = entityPos.subtract(startPos);
                        // Because the direction has unit length, the dot product is the distance
                        // along the beam to the entity's closest approach. Entities behind the
                        // start or beyond 32 blocks are skipped.
                        double projection = toEntity.dot(new Vec3(dirX, dirY, dirZ));

                        if (projection < 0 || projection > 32) continue;

                        Vec3 closestPointOnLine = startPos.add(new Vec3(dirX, dirY, dirZ).scale(projection));
                        double distanceToLine = entityPos.distanceTo(closestPointOnLine);

                        // Counts as a hit when the entity's centre lies within half its width plus
                        // 0.5 of the line; for a 0.6-wide entity that is 0.8 blocks. Among all
                        // hits, the smallest distance along the beam wins.
                        if (distanceToLine < entity.getBbWidth() / 2.0 + 0.5) {
                            if (projection < closestDistance) {
                                closestDistance = projection;
                                hitEntity = entity;
                            }
                        }
                    }

                    // 确定攻击点
                    if (hitEntity != null) {
                        // An entity hit sets the end point to the entity's centre; otherwise a
                        // block hit is used. With neither, endPos keeps the full 32-block end.
                        endPos = hitEntity.getBoundingBox().getCenter();
                    } else if (blockHit.getType() != HitResult.Type.MISS) {
                        endPos = blockHit.getLocation();
                    }

                    // 客户端激光显示 10 tick
                    laserTurret.clientLaserTicks = 10;
                    // Only the end point and the timer are stored here; this handler applies no
                    // damage.
                    laserTurret.clientTargetPos = endPos;

                }
            }else if (be instanceof GrenadeTurretBlockEntity grenadeTurret) {
                // Grenade and machine-gun turrets only take the new angles; their shooting flag is
                // not used here.
                grenadeTurret.setRotation(packet.yaw(), packet.pitch());
            }else if (be instanceof MachineGunTurretBlockEntity machineGunTurret) {
                machineGunTurret.setRotation(packet.yaw(), packet.pitch());
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
