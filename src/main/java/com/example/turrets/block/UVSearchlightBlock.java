package com.example.turrets.block;

import com.example.turrets.blockentity.UVSearchlightBlockEntity;
import com.example.turrets.client.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class UVSearchlightBlock extends Block implements EntityBlock {

    public UVSearchlightBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new UVSearchlightBlockEntity(pos, state);
    }

    // 只在服务端扫描
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return level.isClientSide ? null : TurretBlock.createTicker(type, ModBlockEntities.UV_SEARCHLIGHT.get(), UVSearchlightBlockEntity::serverTick);
    }
}
