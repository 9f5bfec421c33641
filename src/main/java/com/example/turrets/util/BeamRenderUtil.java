/*
 * Draws a straight textured beam between two points as one flat quad turned toward the camera. It
 * reads the live camera position, builds a sideways offset perpendicular to both the beam and the
 * view, and writes four corners through the caller's current pose matrix into a translucent
 * emissive buffer.
 */
package com.example.turrets.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class BeamRenderUtil {

    public static final ResourceLocation BEAM_TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/beacon_beam.png");

    /**
     * Renders a laser beam from start to end position as a single camera-facing quad.
     */
    public static void renderLaserBeam(PoseStack poseStack, MultiBufferSource bufferSource,
                                       Vec3 start, Vec3 end, float width,
                                       float r, float g, float b, float alpha) {
        // Calculate beam direction
        Vec3 direction = end.subtract(start);
        double length = direction.length();

        // Beams shorter than 0.01 blocks draw nothing, which also keeps a zero-length direction
        // from being normalized.
        if (length < 0.01) return;

        // Get camera position for billboarding
        Vec3 cameraPos = Minecraft.getInstance().gameRenderer.getMainCamera().getPosition();

        // Calculate perpendicular vectors for billboard effect
        Vec3 forward = direction.normalize();
        Vec3 toCamera = start.subtract(cameraPos).normalize();
        // The cross product is perpendicular to both beam and line of sight, so the quad faces the
        // viewer; scaling by width puts each edge width from the axis, e.g. width 0.1 gives a beam
        // 0.2 wide.
        Vec3 right = forward.cross(toCamera).normalize().scale(width);

        // The test is on the scaled vector, so it fires whenever the offset is shorter than 0.01,
        // as when the beam points straight along the line of sight.
        if (right.lengthSqr() < 0.0001) {
            // Fallback if vectors are parallel
            right = new Vec3(width, 0, 0);
        }

        VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityTranslucentEmissive(BEAM_TEXTURE));

        PoseStack.Pose pose = poseStack.last();
        Matrix4f matrix = pose.pose();

        // Colour components are expected in 0 to 1 and are truncated to 0 to 255, e.g. 0.5 becomes
        // 127.
        int red = (int) (r * 255.0f);
        int green = (int) (g * 255.0f);
        int blue = (int) (b * 255.0f);
        int a = (int) (alpha * 255.0f);

        int fullBright = 0x00F000F0; // Full brightness

        // Corners go start+right, start-right, end-right, end+right around the quad; u runs across
        // the width, v runs from 0 at start to 1 at end, and every vertex gets the same up-facing
        // normal.
        buffer.addVertex(matrix, (float)(start.x + right.x), (float)(start.y + right.y), (float)(start.z + right.z))
                .setColor(red, green, blue, a)
                .setUv(0, 0)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(fullBright)
                .setNormal(pose, 0, 1, 0);

        buffer.addVertex(matrix, (float)(start.x - right.x), (float)(start.y - right.y), (float)(start.z - right.z))
                .setColor(red, green, blue, a)
                .setUv(1, 0)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(fullBright)
                .setNormal(pose, 0, 1, 0);

        buffer.addVertex(matrix, (float)(end.x - right.x), (float)(end.y - right.y), (float)(end.z - right.z))
                .setColor(red, green, blue, a)
                .setUv(1, 1)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(fullBright)
                .setNormal(pose, 0, 1, 0);

        buffer.addVertex(matrix, (float)(end.x + right.x), (float)(end.y + right.y), (float)(end.z + right.z))
                .setColor(red, green, blue, a)
                .setUv(0, 1)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(fullBright)
                .setNormal(pose, 0, 1, 0);
    }
}
