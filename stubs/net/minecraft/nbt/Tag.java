// Stand-in for the host (Minecraft 1.21.1): an NBT tag that holds other tags.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;
}
