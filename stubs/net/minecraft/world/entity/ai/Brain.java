// Stand-in for the host (Minecraft 1.21.1): a mob's memories (none are kept).
package net.minecraft.world.entity.ai;

import java.util.Map;

public class Brain {
    public Map<Object, Object> getMemories() {
        return Map.of();
    }
}
