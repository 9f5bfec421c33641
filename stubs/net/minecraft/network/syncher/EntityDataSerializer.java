// Stand-in for the host (Minecraft 1.21.1): the type of a synced entity value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
