package com.example.turrets.client.renderer;

import com.example.turrets.entity.GrenadeProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class GrenadeProjectileRenderer extends EntityRenderer<GrenadeProjectile> {

    private static final ResourceLocation GRENADE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "defenseturrets", "textures/entity/grenade.png");

    public GrenadeProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(GrenadeProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();

        // Orient grenade to face the camera
        poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());
        poseStack.scale(0.4f, 0.4f, 0.4f);

        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutout(GRENADE_TEXTURE));

        // Quad corners, counter-clockwise from bottom-left
        vertex(vertexConsumer, poseStack, packedLight, -0.5f, -0.5f, 0, 1);
        vertex(vertexConsumer, poseStack, packedLight, 0.5f, -0.5f, 1, 1);
        vertex(vertexConsumer, poseStack, packedLight, 0.5f, 0.5f, 1, 0);
        vertex(vertexConsumer, poseStack, packedLight, -0.5f, 0.5f, 0, 0);

        poseStack.popPose();
    }

    private static void vertex(VertexConsumer vertexConsumer, PoseStack poseStack, int light,
                               float x, float y, float u, float v) {
        vertexConsumer.addVertex(poseStack.last().pose(), x, y, 0)
                .setColor(255, 255, 255, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(0, 0, 1);
    }

    @Override
    public ResourceLocation getTextureLocation(GrenadeProjectile entity) {
        return GRENADE_TEXTURE;
    }
}
