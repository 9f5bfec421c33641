/*
 * Carries a turret's position and configuration tag. On receipt it loads the tag into the turret
 * block entity at that position and, on the client, opens the configuration screen for it.
 * Encoding writes the position and then the tag, and handling runs on the main thread through
 * enqueueWork.
 */
package com.example.turrets.network;

import com.example.turrets.blockentity.TurretConfig;

import java.lang.reflect.Constructor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * 打开配置用的包
 */
public record TurretConfigPacket(BlockPos pos, CompoundTag configData) implements CustomPacketPayload {

    public static final Type<TurretConfigPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("defenseturrets", "turret_config"));

    /**
     * Encode and decode must keep the same field order: the position first, then the NBT tag.
     */
    public static final StreamCodec<FriendlyByteBuf, TurretConfigPacket> STREAM_CODEC =
            new StreamCodec<FriendlyByteBuf, TurretConfigPacket>() {
                @Override
                public TurretConfigPacket decode(FriendlyByteBuf buf) {
                    return new TurretConfigPacket(
                            buf.readBlockPos(),
                            buf.readNbt()
                    );
                }

                @Override
                public void encode(FriendlyByteBuf buf, TurretConfigPacket packet) {
                    buf.writeBlockPos(packet.pos());
                    buf.writeNbt(packet.configData());
                }
            };

    public static void handle(TurretConfigPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            BlockEntity be = context.player().level().getBlockEntity(packet.pos());

            // 更新配置
            if (be instanceof TurretConfig turret) {
                // Runs on whichever side handles the packet, so the screen opens showing the data
                // just received.
                turret.loadConfigFromPacket(packet.configData());
            }

            // 客户端：通过反射打开GUI
            if (context.player().level().isClientSide) {
                try {
                    // Looking classes up by name means this common class holds no direct reference
                    // to the client-only screen or Minecraft classes. The screen needs a public
                    // constructor that takes a BlockPos and an Object. The block entity is passed
                    // exactly as found, even when it is not a turret or is null.
                    Class<?> screenClass = Class.forName("com.example.turrets.client.screen.TurretConfigScreenV2");
                    Constructor<?> ctor = screenClass.getConstructor(BlockPos.class, Object.class);
                    Object screen = ctor.newInstance(packet.pos(), be);

                    Class<?> minecraftClass = Class.forName("net.minecraft.client.Minecraft");
                    Object mc = minecraftClass.getMethod("getInstance").invoke(null);
                    minecraftClass.getMethod("setScreen", Class.forName("net.minecraft.client.gui.screens.Screen"))
                            .invoke(mc, screen);
                } catch (Exception e) {
                    // Any reflection failure is printed, and the current screen stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
