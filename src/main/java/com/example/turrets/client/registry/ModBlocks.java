/*
 * Declares the mod's four blocks and a BlockItem for each, using two deferred registers in the
 * defenseturrets namespace. The three turrets share one set of properties, while the searchlight
 * is softer and drops with any tool. Each item supplier looks up its block holder, so the item
 * register relies on the block register having filled first, which the game's registry order
 * provides.
 */
package com.example.turrets.client.registry;

import com.example.turrets.block.GrenadeTurretBlock;
import com.example.turrets.block.LaserTurretBlock;
import com.example.turrets.block.MachineGunTurretBlock;
import com.example.turrets.block.UVSearchlightBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
        DeferredRegister.createBlocks("defenseturrets");

    /**
     * A separate item register from the one in ModItems; both share the namespace, so their names
     * must not repeat, and each must be attached to the bus on its own.
     */
    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems("defenseturrets");

    /**
     * strength(5.0F, 6.0F) is hardness 5 and blast resistance 6; requiresCorrectToolForDrops means
     * breaking it with the wrong tool drops nothing, and noOcclusion stops it hiding neighbouring
     * faces as if it were a full cube.
     */
    public static final DeferredBlock<LaserTurretBlock> LASER_TURRET =
        BLOCKS.register("laser_turret", () -> new LaserTurretBlock(
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(5.0F, 6.0F)
                .requiresCorrectToolForDrops()
                .noOcclusion()
                .instrument(NoteBlockInstrument.BASEDRUM)
        ));

    public static final DeferredBlock<GrenadeTurretBlock> GRENADE_TURRET =
        BLOCKS.register("grenade_turret", () -> new GrenadeTurretBlock(
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(5.0F, 6.0F)
                .requiresCorrectToolForDrops()
                .noOcclusion()
                .instrument(NoteBlockInstrument.BASEDRUM)
        ));

    public static final DeferredBlock<MachineGunTurretBlock> MACHINE_GUN_TURRET =
        BLOCKS.register("machine_gun_turret", () -> new MachineGunTurretBlock(
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(5.0F, 6.0F)
                .requiresCorrectToolForDrops()
                .noOcclusion()
                .instrument(NoteBlockInstrument.BASEDRUM)
        ));

    /**
     * Hardness and blast resistance of 2 make it break faster than a turret at 5, and without
     * requiresCorrectToolForDrops it drops with any tool.
     */
    public static final DeferredBlock<UVSearchlightBlock> UV_SEARCHLIGHT =
        BLOCKS.register("uv_searchlight", () -> new UVSearchlightBlock(
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(2.0F, 2.0F)
                .noOcclusion()
        ));

    /**
     * The item shares the name laser_turret with its block; that is allowed because blocks and
     * items are separate registries.
     */
    public static final DeferredItem<BlockItem> LASER_TURRET_ITEM =
        ITEMS.register("laser_turret", () -> new BlockItem(LASER_TURRET.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> GRENADE_TURRET_ITEM =
        ITEMS.register("grenade_turret", () -> new BlockItem(GRENADE_TURRET.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> MACHINE_GUN_TURRET_ITEM =
        ITEMS.register("machine_gun_turret", () -> new BlockItem(MACHINE_GUN_TURRET.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> UV_SEARCHLIGHT_ITEM =
        ITEMS.register("uv_searchlight", () -> new BlockItem(UV_SEARCHLIGHT.get(), new Item.Properties()));
}
