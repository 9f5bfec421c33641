package com.example.turrets.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class GrenadeTurretModel extends TurretModel {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("defenseturrets", "grenade_turret"), "main");

    public GrenadeTurretModel(ModelPart root) {
        super(root);
    }

    // Wide head, wide short barrel
    public static LayerDefinition createBodyLayer() {
        return createTurretLayer(CubeListBuilder.create().texOffs(0, 16).addBox(-4, -7, -4, 8, 7, 8),
                CubeListBuilder.create().texOffs(32, 16).addBox(-2, -2, -8, 4, 4, 6), -4);
    }
}
