// Stand-in for the host (Minecraft 1.21.1): hands out a vertex consumer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Stand-in only: records, per render type, every vertex drawn. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            List<Vertex> list = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    list.add(new Vertex(new Vector3f(x, y, z)));
                    return this;
                }

                @Override
                public VertexConsumer setColor(int r, int g, int b, int a) {
                    list.get(list.size() - 1).argb = a << 24 | r << 16 | g << 8 | b;
                    return this;
                }

                @Override
                public VertexConsumer setNormal(float x, float y, float z) {
                    list.get(list.size() - 1).normal.set(x, y, z);
                    return this;
                }
            };
        }
    }

    /** A recorded vertex: position after the pose, color as ARGB (white until set), normal (zero until set). */
    class Vertex {
        public final Vector3f pos;
        public final Vector3f normal = new Vector3f();
        public int argb = -1;

        Vertex(Vector3f pos) {
            this.pos = pos;
        }
    }
}
