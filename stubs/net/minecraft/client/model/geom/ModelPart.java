// Stand-in for the host (Minecraft 1.21.1): a baked model part, its boxes and child parts.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

public final class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /** Moves to the pivot (pixels), turns z, y, x, then draws the boxes and the children. */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        poseStack.translate(x / 16, y / 16, z / 16);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        for (Cube cube : cubes) cube.render(poseStack.last(), buffer, packedLight, packedOverlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    /** A box from (x0, y0, z0) to (x1, y1, z1) in pixels. */
    public record Cube(float x0, float y0, float z0, float x1, float y1, float z1) {
        // Corners of each face (-x, +x, -y, +y, -z, +z); bit 0, 1, 2 of a corner picks the max x, y, z
        private static final int[][] FACES = {{0, 2, 6, 4}, {1, 5, 7, 3}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 1, 3, 2}, {4, 6, 7, 5}};

        void render(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            for (int f = 0; f < 6; f++) {
                float n = f % 2 * 2 - 1;
                for (int c : FACES[f]) {
                    buffer.addVertex(pose.pose(), ((c & 1) == 0 ? x0 : x1) / 16, ((c & 2) == 0 ? y0 : y1) / 16,
                                    ((c & 4) == 0 ? z0 : z1) / 16)
                            .setColor(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24)
                            .setOverlay(overlay)
                            .setLight(light)
                            .setNormal(pose, f / 2 == 0 ? n : 0, f / 2 == 1 ? n : 0, f / 2 == 2 ? n : 0);
                }
            }
        }
    }
}
