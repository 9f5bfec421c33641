// Stand-in for the host (Minecraft 1.21.1): the vanilla particles the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions SMOKE = new ParticleOptions() {
    };
    public static final ParticleOptions EXPLOSION = new ParticleOptions() {
    };
}
