// Stand-in for the host (Minecraft 1.21.1): the fluid in a block (there are none).
package net.minecraft.world.level.material;

public class FluidState {
    public boolean isEmpty() {
        return true;
    }
}
