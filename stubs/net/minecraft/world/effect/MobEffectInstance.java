// Stand-in for the host (Minecraft 1.21.1): an effect on an entity for a time.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration) {
    public Holder<MobEffect> getEffect() {
        return effect;
    }
}
