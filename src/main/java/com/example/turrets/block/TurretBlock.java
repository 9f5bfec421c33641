package com.example.turrets.block;

import com.example.turrets.blockentity.TurretConfig;
import com.example.turrets.network.TurretConfigPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Shared base of the three turret blocks: the placer owns the turret, using it opens its configuration screen.
 */
public abstract class TurretBlock extends Block implements EntityBlock {

    protected TurretBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (placer instanceof Player player && level.getBlockEntity(pos) instanceof TurretConfig turret) {
            turret.setOwner(player.getUUID());
            turret.setOwnerName(player.getName().getString());
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // 服务端：把当前配置发给玩家，客户端收到后打开配置界面
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof TurretConfig turret) {
            PacketDistributor.sendToPlayer(serverPlayer, new TurretConfigPacket(pos, turret.getConfigAsNBT()));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * The ticker when the block entity is of the expected type.
     */
    @SuppressWarnings("unchecked")
    protected static <A extends BlockEntity, E extends BlockEntity> BlockEntityTicker<A> createTicker(
            BlockEntityType<A> type, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        return type == expectedType ? (BlockEntityTicker<A>) ticker : null;
    }
}
