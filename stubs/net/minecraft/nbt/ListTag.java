// Stand-in for the host (Minecraft 1.21.1): an NBT list (of compounds, as the mod uses it).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> implements Tag {
    public CompoundTag getCompound(int index) {
        return get(index);
    }
}
