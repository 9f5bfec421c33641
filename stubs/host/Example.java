// Stand-in for the host (Minecraft 1.21.1): the example start: the mod in a game with Spore loaded, the three turrets
// and the UV searchlight at work, and a turret's configuration screen saved as a PNG.
package host;

import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.blockentity.TurretConfig;
import com.example.turrets.client.registry.ModBlocks;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = Host.start("spore");
        List<Block> turrets = List.of(ModBlocks.LASER_TURRET.get(), ModBlocks.GRENADE_TURRET.get(), ModBlocks.MACHINE_GUN_TURRET.get());
        for (int i = 0; i < turrets.size(); i++) {
            BlockPos pos = new BlockPos(i * 100, 0, 0);
            host.place(pos, turrets.get(i));
            List<LivingEntity> mobs = List.of(host.spawn(EntityType.ZOMBIE, pos.getX() + 0.5, 0, -6), host.spawn(EntityType.PIG, pos.getX() + 4.5, 0, 3));
            host.tick(60);
            System.out.println(BuiltInRegistries.BLOCK.getKey(turrets.get(i)) + " after 60 ticks:");
            for (LivingEntity mob : mobs) {
                System.out.printf("  %s: health %.1f of %.1f%s%n", mob.getName().getString(), mob.getHealth(), mob.getMaxHealth(),
                        mob.getLastDamageSource() == null ? ", not hurt" : ", hurt by " + mob.getLastDamageSource().getMsgId());
            }
            TurretConfig client = (TurretConfig) host.clientLevel.getBlockEntity(pos);
            System.out.printf("  client's block entity: owner %s, targets hostile %b%s%n", client.getOwner(), client.isTargetHostile(),
                    client instanceof LaserTurretBlockEntity laser ? ", last beam to " + laser.clientTargetPos : "");
        }

        BlockPos light = new BlockPos(0, 0, 200);
        host.place(light, ModBlocks.UV_SEARCHLIGHT.get());
        host.level.setBlock(light.offset(3, 0, 0), Host.block("spore:infested_stone").defaultBlockState(), Block.UPDATE_ALL);
        host.level.setBlock(light.offset(0, 0, 3), Host.block("spore:biomass").defaultBlockState(), Block.UPDATE_ALL);
        host.tick(600);
        System.out.println("UV searchlight after 600 ticks: infested stone is now " + BuiltInRegistries.BLOCK.getKey(host.level.getBlockState(light.offset(3, 0, 0)).getBlock())
                + ", biomass is now " + BuiltInRegistries.BLOCK.getKey(host.level.getBlockState(light.offset(0, 0, 3)).getBlock()));

        host.use(new BlockPos(0, 0, 0), false);
        Path png = Path.of(args.length > 0 ? args[0] : "target/turret_config.png");
        host.saveScreen(png);
        System.out.println("Configuration screen " + host.minecraft.screen.getClass().getSimpleName() + " saved as " + png);
    }
}
