// Stand-in for the host (Minecraft 1.21.1): math constants.
package net.minecraft.util;

public class Mth {
    public static final float RAD_TO_DEG = 57.295776F;
}
