/*
 * Draws each bullet projectile as one small textured square that always faces the viewer, instead
 * of a model. render turns the pose by the camera orientation so the square's +Z normal points at
 * the camera, shrinks it, and writes four vertices in counter-clockwise order into an
 * entity-cutout buffer for the bullet texture. Light is fixed at full brightness and every vertex
 * gets a slightly warm white tint (blue at 240), so the packedLight passed in has no effect on how
 * the bullet looks.
 */
package com.example.turrets.client.renderer;

import com.example.turrets.entity.BulletProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BulletRenderer extends EntityRenderer<BulletProjectile> {

    /**
     * Namespace defenseturrets; used by both render, which binds it through the cutout render
     * type, and getTextureLocation.
     */
    private static final ResourceLocation BULLET_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "defenseturrets", "textures/entity/bullet.png");

    public BulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(BulletProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight) {
        // Pushed before the camera rotation and scale, so the pop at the end must stay to keep
        // these transforms off whatever the dispatcher renders next.
        poseStack.pushPose();

        // Orient bullet to face the camera
        poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());
        // The quad corners sit at ±0.5, so after this scale the bullet is 0.3 blocks wide,
        // spanning ±0.15 around the pose origin.
        poseStack.scale(0.3f, 0.3f, 0.3f);

        // Get the vertex consumer for the entity cutout (supports transparency)
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutout(BULLET_TEXTURE));

        // Texture coordinates (UV mapping)
        float minU = 0.0f;
        float maxU = 1.0f;
        // V grows downward in texture space, so the top vertices below take minV and the bottom
        // ones maxV, keeping the image upright.
        float minV = 0.0f;
        float maxV = 1.0f;

        // Lighting and overlay
        int overlay = OverlayTexture.NO_OVERLAY;
        // Sky light is packed at bit 20 (15 << 20 = 0xF00000) and block light at bit 4 (15 << 4 =
        // 0xF0); adding them gives 0xF000F0, so the bullet stays bright even in darkness.
        int lightLevel = 0xF000F0; // Full bright (15 << 20 | 15 << 4)

        // Draw a simple quad representing the bullet
        // Counter-clockwise winding so it's visible from the camera
        poseStack.pushPose();

        // Bottom-left
        vertexConsumer.addVertex(poseStack.last().pose(), -0.5f, -0.5f, 0)
                .setColor(255, 255, 240, 255)
                .setUv(minU, maxV)
                .setOverlay(overlay)
                .setLight(lightLevel)
                .setNormal(0, 0, 1);

        // Bottom-right
        vertexConsumer.addVertex(poseStack.last().pose(), 0.5f, -0.5f, 0)
                .setColor(255, 255, 240, 255)
                .setUv(maxU, maxV)
                .setOverlay(overlay)
                .setLight(lightLevel)
                .setNormal(0, 0, 1);

        // Top-right
        vertexConsumer.addVertex(poseStack.last().pose(), 0.5f, 0.5f, 0)
                .setColor(255, 255, 240, 255)
                .setUv(maxU, minV)
                .setOverlay(overlay)
                .setLight(lightLevel)
                .setNormal(0, 0, 1);

        // Top-left
        vertexConsumer.addVertex(poseStack.last().pose(), -0.5f, 0.5f, 0)
                .setColor(255, 255, 240, 255)
                .setUv(minU, minV)
                .setOverlay(overlay)
                .setLight(lightLevel)
                .setNormal(0, 0, 1);

        poseStack.popPose();
        // Matches the push at the start of render; dropping either pop leaves the stack unbalanced
        // for later entities.
        poseStack.popPose();
    }

    /**
     * Returns the same texture render binds itself, for callers that ask the renderer which
     * texture it uses.
     */
    @Override
    public ResourceLocation getTextureLocation(BulletProjectile entity) {
        return BULLET_TEXTURE;
    }
}
