package com.example.turrets;

import com.example.turrets.client.registry.ModBlockEntities;
import com.example.turrets.client.registry.ModBlocks;
import com.example.turrets.client.registry.ModCreativeTabs;
import com.example.turrets.client.registry.ModEntities;
import com.example.turrets.client.registry.ModItems;
import com.example.turrets.client.registry.ModSounds;
import com.example.turrets.datagen.ModRecipeProvider;
import com.example.turrets.network.TurretConfigPacket;
import com.example.turrets.network.TurretConfigUpdatePacket;
import com.example.turrets.network.TurretRotationPacket;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("defenseturrets")
public class Main {
    // Whether the optional Spore mod is present (UV searchlight)
    public static final boolean SPORE_MOD_LOADED = ModList.get().isLoaded("spore");

    public Main(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(this::gatherData);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(TurretConfigPacket.TYPE, TurretConfigPacket.STREAM_CODEC, TurretConfigPacket::handle);
        registrar.playToClient(TurretRotationPacket.TYPE, TurretRotationPacket.STREAM_CODEC, TurretRotationPacket::handle);
        registrar.playToServer(TurretConfigUpdatePacket.TYPE, TurretConfigUpdatePacket.STREAM_CODEC, TurretConfigUpdatePacket::handle);
    }

    private void gatherData(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeServer(),
                new ModRecipeProvider(event.getGenerator().getPackOutput(), event.getLookupProvider()));
    }
}
