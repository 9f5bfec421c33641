package com.example.turrets.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Shared shape of the turret models: a base, a head that turns with the yaw and a barrel on it that tilts with the pitch.
 */
public abstract class TurretModel extends EntityModel<Entity> {

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart barrel;

    protected TurretModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.barrel = head.getChild("barrel");
    }

    /**
     * Base plate on the block's bottom (y = 24), the head on it, the barrel toward -Z (forward) at the given height.
     */
    protected static LayerDefinition createTurretLayer(CubeListBuilder head, CubeListBuilder barrel, float barrelY) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-6, -3, -6, 12, 3, 12), PartPose.offset(0, 24, 0));
        mesh.getRoot().addOrReplaceChild("head", head, PartPose.offset(0, 21, 0))
                .addOrReplaceChild("barrel", barrel, PartPose.offset(0, barrelY, 0));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        barrel.xRot = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                               int color) {
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
