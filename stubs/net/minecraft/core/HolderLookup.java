// Stand-in for the host (Minecraft 1.21.1): access to the registries.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
