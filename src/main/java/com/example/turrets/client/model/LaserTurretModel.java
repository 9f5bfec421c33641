package com.example.turrets.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class LaserTurretModel extends TurretModel {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("defenseturrets", "laser_turret"), "main");

    public LaserTurretModel(ModelPart root) {
        super(root);
    }

    // Pillar head, thin long barrel with its tip 6 pixels ahead of the pivot
    public static LayerDefinition createBodyLayer() {
        return createTurretLayer(CubeListBuilder.create().texOffs(0, 16).addBox(-2, -9, -2, 4, 9, 4),
                CubeListBuilder.create().texOffs(32, 16).addBox(-1, -1, -6, 2, 2, 6), -7);
    }
}
