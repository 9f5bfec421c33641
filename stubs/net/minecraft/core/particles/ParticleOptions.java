// Stand-in for the host (Minecraft 1.21.1): a particle (none is drawn).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
