// Stand-in for the host (Minecraft 1.21.1): encodes and decodes a payload.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buf);

    void encode(B buf, V value);
}
