// Stand-in for the host (Minecraft 1.21.1): a mob (no AI: it stands still).
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final Brain brain = new Brain();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public boolean isAggressive() {
        return false;
    }

    public Brain getBrain() {
        return brain;
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }
}
