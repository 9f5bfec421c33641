/*
 * Draws the grenade turret block entity with a baked model placed above its block and aimed along
 * the block entity's stored yaw and pitch. A single model instance serves every grenade turret, so
 * render must pose it with setupAnim just before each renderToBuffer call, or one turret would be
 * drawn with another's angles. The angles are treated as radians and converted to degrees for the
 * model.
 */
package com.example.turrets.client.renderer;

import com.example.turrets.blockentity.GrenadeTurretBlockEntity;
import com.example.turrets.client.model.GrenadeTurretModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class GrenadeTurretRenderer implements BlockEntityRenderer<GrenadeTurretBlockEntity> {

    private final GrenadeTurretModel model;
    private static final ResourceLocation TURRET_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "defenseturrets", "textures/entity/grenade_turret.png");

    public GrenadeTurretRenderer(BlockEntityRendererProvider.Context context) {
        // The layer is baked once per renderer instance, not once per turret.
        this.model = new GrenadeTurretModel(context.bakeLayer(GrenadeTurretModel.LAYER_LOCATION));
    }

    @Override
    public void render(GrenadeTurretBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Translate then flip: the origin goes to 1.5 blocks up, half a block above the block's
        // top face, before X and Y are negated.
        poseStack.pushPose();

        // Position at center top of block
        poseStack.translate(0.5, 1.5, 0.5);

        // Roll 180 degrees to fix upside-down issue
        poseStack.scale(-1, -1, 1);

        // Get rotation
        float yaw = blockEntity.getRotationYaw();
        // Both angles are multiplied by RAD_TO_DEG, so a stored yaw of π/2 reaches setupAnim as 90
        // degrees.
        float pitch = blockEntity.getRotationPitch();

        // Apply rotation to head (horizontal) and barrel (vertical)
        model.setupAnim(null, 0, 0, 0, yaw * Mth.RAD_TO_DEG, pitch * Mth.RAD_TO_DEG);

        // Render model
        VertexConsumer vertexConsumer = bufferSource.getBuffer(model.renderType(TURRET_TEXTURE));
        // A color of -1 is 0xFFFFFFFF, opaque white, which leaves the texture colors untinted.
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay, -1);

        poseStack.popPose();
    }

}
