package com.example.turrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.turrets.client.registry.ModBlocks;

import host.Host;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class UVSearchlightTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    @Test
    void cleansesSporeBlocksAndLeavesOthers() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.UV_SEARCHLIGHT.get());
        host.level.setBlock(new BlockPos(3, 0, 0), Host.block("spore:infested_stone").defaultBlockState(), Block.UPDATE_ALL);
        host.level.setBlock(new BlockPos(0, 5, 3), Host.block("spore:biomass").defaultBlockState(), Block.UPDATE_ALL);
        host.level.setBlock(new BlockPos(-4, 0, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        host.tick(60 * 25);
        assertEquals(Blocks.STONE, host.level.getBlockState(new BlockPos(3, 0, 0)).getBlock());
        assertTrue(host.level.getBlockState(new BlockPos(0, 5, 3)).isAir());
        assertEquals(Blocks.STONE, host.level.getBlockState(new BlockPos(-4, 0, 0)).getBlock());
    }

    @Test
    void hurtsSporeMobsAndPoisonedMonstersOnly() {
        Host host = Host.start("spore");
        host.place(ORIGIN, ModBlocks.UV_SEARCHLIGHT.get());
        LivingEntity sporeMob = (LivingEntity) host.spawn(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("spore:inf_human")), 5, 0, 5);
        LivingEntity scent = (LivingEntity) host.spawn(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("spore:scent")), -5, 0, 5);
        LivingEntity poisoned = host.spawn(EntityType.ZOMBIE, 5, 0, -5);
        poisoned.addEffect(new MobEffectInstance(MobEffects.POISON, 200));
        LivingEntity poisonedPig = host.spawn(EntityType.PIG, -5, 0, -5);
        poisonedPig.addEffect(new MobEffectInstance(MobEffects.POISON, 200));
        host.tick(1);
        assertTrue(sporeMob.getHealth() < sporeMob.getMaxHealth());
        assertTrue(poisoned.getHealth() < poisoned.getMaxHealth());
        assertEquals(scent.getMaxHealth(), scent.getHealth());
        assertEquals(poisonedPig.getMaxHealth(), poisonedPig.getHealth());
    }
}
