/*
 * Registers the three sound events the turrets play, each tied to a sound location in the
 * defenseturrets namespace.
 */
package com.example.turrets.client.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(Registries.SOUND_EVENT, "defenseturrets");

    /**
     * The registry name laser_fire differs from the sound location path laser; the location is
     * what the sound definitions key on. Variable range means how far the sound carries scales
     * with the volume it is played at.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> LASER_FIRE =
        SOUNDS.register("laser_fire", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("defenseturrets", "laser")));

    public static final DeferredHolder<SoundEvent, SoundEvent> LASER_HIT =
        SOUNDS.register("laser_hit", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("defenseturrets", "laser_hit")));

    public static final DeferredHolder<SoundEvent, SoundEvent> GRENADE_FIRE =
        SOUNDS.register("grenade_fire", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("defenseturrets", "grenade_fire")));
}
