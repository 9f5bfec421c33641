// Stand-in for the host (Minecraft 1.21.1): a damage type, as in data/<ns>/damage_type/<name>.json.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
