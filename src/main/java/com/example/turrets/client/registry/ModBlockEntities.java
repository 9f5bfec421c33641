/*
 * Declares the block entity types for the three turrets and the UV searchlight in a deferred
 * register under the defenseturrets namespace. Each type pairs a block entity constructor with the
 * block it belongs to from ModBlocks, and the holders are read elsewhere, for example by
 * ClientSetup, to attach renderers.
 */
package com.example.turrets.client.registry;

import com.example.turrets.blockentity.GrenadeTurretBlockEntity;
import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.blockentity.MachineGunTurretBlockEntity;
import com.example.turrets.blockentity.UVSearchlightBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * Nothing here enters the game until this register is attached to the mod event bus; calling
     * get() on a holder before then fails.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "defenseturrets");

    /**
     * The supplier runs when the registry fills, after blocks, so ModBlocks.LASER_TURRET.get()
     * resolves there; build(null) attaches no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LaserTurretBlockEntity>> LASER_TURRET =
        BLOCK_ENTITIES.register("laser_turret", () ->
            BlockEntityType.Builder.of(LaserTurretBlockEntity::new, ModBlocks.LASER_TURRET.get()).build(null)
        );

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrenadeTurretBlockEntity>> GRENADE_TURRET =
        BLOCK_ENTITIES.register("grenade_turret", () ->
            BlockEntityType.Builder.of(GrenadeTurretBlockEntity::new, ModBlocks.GRENADE_TURRET.get()).build(null)
        );

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MachineGunTurretBlockEntity>> MACHINE_GUN_TURRET =
        BLOCK_ENTITIES.register("machine_gun_turret", () ->
            BlockEntityType.Builder.of(MachineGunTurretBlockEntity::new, ModBlocks.MACHINE_GUN_TURRET.get()).build(null)
        );

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<UVSearchlightBlockEntity>> UV_SEARCHLIGHT =
        BLOCK_ENTITIES.register("uv_searchlight", () ->
            BlockEntityType.Builder.of(UVSearchlightBlockEntity::new, ModBlocks.UV_SEARCHLIGHT.get()).build(null)
        );
}
