/*
 * Supplies client rendering for the three turret block entities. One handler registers each
 * model's layer definition under its LAYER_LOCATION, and the other binds each block entity type to
 * its renderer constructor. Both run on the client mod bus, and the UV_SEARCHLIGHT block entity
 * type from ModBlockEntities is given no renderer here.
 */
package com.example.turrets.client;

import com.example.turrets.client.model.GrenadeTurretModel;
import com.example.turrets.client.model.LaserTurretModel;
import com.example.turrets.client.model.MachineGunTurretModel;
import com.example.turrets.client.registry.ModBlockEntities;
import com.example.turrets.client.renderer.GrenadeTurretRenderer;
import com.example.turrets.client.renderer.LaserTurretRenderer;
import com.example.turrets.client.renderer.MachineGunTurretRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "defenseturrets", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * createBodyLayer is stored as a factory and called by the game later, so a renderer can only
     * bake a layer whose location was registered here.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(LaserTurretModel.LAYER_LOCATION, LaserTurretModel::createBodyLayer);
        event.registerLayerDefinition(GrenadeTurretModel.LAYER_LOCATION, GrenadeTurretModel::createBodyLayer);
        event.registerLayerDefinition(MachineGunTurretModel.LAYER_LOCATION, MachineGunTurretModel::createBodyLayer);
    }

    /**
     * get() resolves the block entity types, which requires ModBlockEntities to have been
     * registered first.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
            ModBlockEntities.LASER_TURRET.get(),
            LaserTurretRenderer::new
        );
        event.registerBlockEntityRenderer(
            ModBlockEntities.GRENADE_TURRET.get(),
            GrenadeTurretRenderer::new
        );
        event.registerBlockEntityRenderer(
            ModBlockEntities.MACHINE_GUN_TURRET.get(),
            MachineGunTurretRenderer::new
        );
    }
}
