/*
 * Client-sent update that applies an edited configuration to the turret block entity at a
 * position. Before applying it, the main thread checks that the sender is close to the turret and
 * owns it.
 */
package com.example.turrets.network;

import com.example.turrets.blockentity.TurretConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * 配置发送包，用于发送配置情况
 */
public record TurretConfigUpdatePacket(BlockPos pos, CompoundTag configData) implements CustomPacketPayload {

    public static final Type<TurretConfigUpdatePacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("defenseturrets", "turret_config_update"));

    public static final StreamCodec<FriendlyByteBuf, TurretConfigUpdatePacket> STREAM_CODEC =
            new StreamCodec<FriendlyByteBuf, TurretConfigUpdatePacket>() {
        @Override
        public TurretConfigUpdatePacket decode(FriendlyByteBuf buf) {
            return new TurretConfigUpdatePacket(buf.readBlockPos(), buf.readNbt());
        }

        @Override
        public void encode(FriendlyByteBuf buf, TurretConfigUpdatePacket packet) {
            buf.writeBlockPos(packet.pos());
            buf.writeNbt(packet.configData());
        }
    };

    public static void handle(TurretConfigUpdatePacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // 只接受附近的炮台所有者发来的配置
            if (context.player().distanceToSqr(Vec3.atCenterOf(packet.pos())) > 64.0) {
                return;
            }
            BlockEntity be = context.player().level().getBlockEntity(packet.pos());
            // A turret with no owner never matches, because equals on the player's UUID returns
            // false for null.
            if (be instanceof TurretConfig turret && context.player().getUUID().equals(turret.getOwner())) {
                turret.loadConfigFromPacket(packet.configData());
                // Marks the block entity as changed so the new configuration is saved with the
                // chunk.
                be.setChanged();
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
