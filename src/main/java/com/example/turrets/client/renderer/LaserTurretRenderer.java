package com.example.turrets.client.renderer;

import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.client.model.LaserTurretModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Renders the turret model, then a red line from barrel tip to the client target while the beam is
 * active.
 */
public class LaserTurretRenderer implements BlockEntityRenderer<LaserTurretBlockEntity> {

    private final LaserTurretModel model;
    private static final ResourceLocation TURRET_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "defenseturrets", "textures/entity/laser_turret.png");

    public LaserTurretRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new LaserTurretModel(context.bakeLayer(LaserTurretModel.LAYER_LOCATION));
    }

    @Override
    public void render(LaserTurretBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.pushPose();

        // Position at center top of block
        poseStack.translate(0.5, 1.5, 0.5);

        // Roll 180 degrees to fix upside-down issue
        poseStack.scale(-1, -1, 1);

        // Get rotation
        float yaw = blockEntity.getRotationYaw();
        float pitch = blockEntity.getRotationPitch();

        // Apply rotation to head (horizontal) and barrel (vertical)
        model.setupAnim(null, 0, 0, 0, yaw * Mth.RAD_TO_DEG, pitch * Mth.RAD_TO_DEG);

        // Render model
        VertexConsumer vertexConsumer = bufferSource.getBuffer(model.renderType(TURRET_TEXTURE));
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay, -1);

        // Popped before the beam so its world-space math skips the flip and offset.
        poseStack.popPose();

        // Render laser beam if firing
        if (blockEntity.clientLaserTicks > 0 && blockEntity.clientTargetPos != null) {
            // Both checks are needed: the beam's end point is clientTargetPos and must be
            // non-null.
            renderLaserBeam(blockEntity, partialTick, poseStack, bufferSource);
        }
    }

    /**
     * The barrel tip offset is rotated by yaw, then pitch; swapping the order moves the tip when
     * both are non-zero.
     */
    private void renderLaserBeam(LaserTurretBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                                 MultiBufferSource bufferSource) {
        // Get barrel end position with rotation applied
        Vec3 modelBarrelPos = new Vec3(0, -0.375, -0.375); // -Z = forward

        // Apply yaw, then pitch
        float yaw = blockEntity.getRotationYaw();
        float pitch = blockEntity.getRotationPitch();

        // Apply yaw rotation around Y axis
        double cosY = Math.cos(yaw);
        double sinY = Math.sin(yaw);
        // Example: yaw 0 and pitch 0 keep the offset (0, -0.375, -0.375), so the beam starts at
        // block y + 0.625, 0.375 toward -Z from the center.
        double x1 = modelBarrelPos.x * cosY - modelBarrelPos.z * sinY;
        double z1 = modelBarrelPos.x * sinY + modelBarrelPos.z * cosY;
        double y1 = modelBarrelPos.y;

        // Apply pitch rotation around X axis
        double cosP = Math.cos(pitch);
        double sinP = Math.sin(pitch);
        double y2 = y1 * cosP - z1 * sinP;
        double z2 = y1 * sinP + z1 * cosP;

        // Translate to block position (adding 0.5 for Y to account for the translate(0.5, 1.5, 0.5))
        Vec3 startPos = Vec3.atCenterOf(blockEntity.getBlockPos())
                .add(x1, y2 + 0.5, z2);

        Vec3 endPos = blockEntity.clientTargetPos;

        poseStack.pushPose();
        // The block entity stack starts at the block's corner; undoing the block position lets the
        // vertices use world coordinates.
        poseStack.translate(-blockEntity.getBlockPos().getX(), -blockEntity.getBlockPos().getY(),
                          -blockEntity.getBlockPos().getZ());

        VertexConsumer consumer = bufferSource.getBuffer(RenderType.lines());

        // Calculate alpha based on remaining beam time (fade out at end)
        float maxAlpha = 1.0f;
        // Full strength at 5 or more ticks, then fades linearly: 2 ticks gives 0.4.
        float alpha = Math.min(maxAlpha, blockEntity.clientLaserTicks / 5.0f);

        // Draw the laser beam, its normal along the beam for the line shader
        Vec3 normal = endPos.subtract(startPos).normalize();
        consumer.addVertex(poseStack.last().pose(), (float) startPos.x, (float) startPos.y, (float) startPos.z)
                .setColor(1.0f, 0.0f, 0.0f, alpha)
                .setNormal(poseStack.last(), (float) normal.x, (float) normal.y, (float) normal.z);
        consumer.addVertex(poseStack.last().pose(), (float) endPos.x, (float) endPos.y, (float) endPos.z)
                .setColor(1.0f, 0.0f, 0.0f, alpha)
                .setNormal(poseStack.last(), (float) normal.x, (float) normal.y, (float) normal.z);

        poseStack.popPose();
    }

}
