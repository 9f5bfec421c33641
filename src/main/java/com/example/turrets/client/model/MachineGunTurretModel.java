package com.example.turrets.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class MachineGunTurretModel extends TurretModel {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("defenseturrets", "machine_gun_turret"), "main");

    public MachineGunTurretModel(ModelPart root) {
        super(root);
    }

    // Small head, two thin barrels
    public static LayerDefinition createBodyLayer() {
        return createTurretLayer(CubeListBuilder.create().texOffs(0, 16).addBox(-3, -6, -3, 6, 6, 6),
                CubeListBuilder.create().texOffs(32, 16).addBox(-2, -1, -9, 1, 1, 7).addBox(1, -1, -9, 1, 1, 7), -3);
    }
}
