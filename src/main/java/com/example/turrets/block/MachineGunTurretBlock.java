package com.example.turrets.block;

import com.example.turrets.blockentity.MachineGunTurretBlockEntity;
import com.example.turrets.client.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MachineGunTurretBlock extends TurretBlock {

    public MachineGunTurretBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MachineGunTurretBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return createTicker(type, ModBlockEntities.MACHINE_GUN_TURRET.get(), MachineGunTurretBlockEntity::tick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!player.isShiftKeyDown()) {
            return super.useWithoutItem(state, level, pos, player, hitResult);
        }

        // 潜行使用：切换攻击模式 (0=Disabled, 1=Hostile, 2=Neutral, 3=All)
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof MachineGunTurretBlockEntity turret) {
            turret.cycleAttackMode();
            player.displayClientMessage(Component.translatable("message.defenseturrets.attack_mode",
                Component.translatable("message.defenseturrets.attack_mode." + turret.getAttackMode())), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
