/*
 * Hooks into the client-side mod event bus to tell the game which renderer draws each of the mod's
 * two projectile entity types.
 */
package com.example.turrets.client;

import com.example.turrets.client.registry.ModEntities;
import com.example.turrets.client.renderer.BulletRenderer;
import com.example.turrets.client.renderer.GrenadeProjectileRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Registers entity renderers (mod-bus, client-only).
 */
@EventBusSubscriber(modid = "defenseturrets", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEntitySetup {

    /**
     * Each renderer is passed as a constructor reference, so the game builds it later with its own
     * context; get() needs the entity types already registered.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.GRENADE_PROJECTILE.get(), GrenadeProjectileRenderer::new);
        event.registerEntityRenderer(ModEntities.BULLET.get(), BulletRenderer::new);
    }
}
