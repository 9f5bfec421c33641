// Stand-in for the host (Minecraft 1.21.1): the game's own part, as plain calls: start the mod, a server level,
// a player and the client; place, use and tick; spawn; work and save the open screen.
package host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player;
    public final Minecraft minecraft = Minecraft.getInstance();
    public final ClientLevel clientLevel;
    public int mouseX;
    public int mouseY;

    private Host() {
        ServerLifecycleHooks.setCurrentServer(server);
        player = addPlayer("Steve", 0, 0, -30);
        clientLevel = new ClientLevel(level);
        minecraft.level = clientLevel;
        minecraft.player = new LocalPlayer(clientLevel, "Steve", player.getUUID());
        minecraft.setScreen(null);
    }

    /** Loads the mod (once a run; the other mod ids given count as loaded, such as "spore") and starts a new game. */
    public static Host start(String... otherMods) {
        boolean first = !ModList.get().isLoaded("defenseturrets");
        ModLoader.load(Dist.CLIENT, otherMods);
        if (first && ModList.get().isLoaded("spore")) {
            registerSpore();
        }
        return new Host();
    }

    /** A few of the Spore mod's blocks, tags and mobs, as the Spore mod would register them. */
    private static void registerSpore() {
        for (String name : new String[]{"infested_stone", "infested_laboratory_block", "lab_block", "biomass", "growths", "hive"}) {
            Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("spore", name), new Block(BlockBehaviour.Properties.of()));
        }
        BuiltInRegistries.BLOCK.addToTag(TagKey.create(Registries.BLOCK, ResourceLocation.parse("spore:removable_foliage")), block("spore:growths"));
        BuiltInRegistries.BLOCK.addToTag(TagKey.create(Registries.BLOCK, ResourceLocation.parse("spore:fungal_blocks")), block("spore:hive"));
        for (String name : new String[]{"inf_human", "scent"}) {
            Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("spore", name),
                    EntityType.Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build(name));
        }
    }

    public static Block block(String id) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
    }

    public ServerPlayer addPlayer(String name, double x, double y, double z) {
        ServerPlayer newPlayer = new ServerPlayer(level, name, UUID.nameUUIDFromBytes(name.getBytes()));
        newPlayer.setPos(x, y, z);
        server.getPlayerList().getPlayers().add(newPlayer);
        level.addFreshEntity(newPlayer);
        return newPlayer;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** The player places the block. */
    public void place(BlockPos pos, Block block) {
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state, Block.UPDATE_ALL);
        block.setPlacedBy(level, pos, state, player, ItemStack.EMPTY);
    }

    /** The player uses the block with an empty hand, sneaking or not: first on the client, then on the server. */
    public void use(BlockPos pos, boolean sneaking) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), pos);
        player.setShiftKeyDown(sneaking);
        minecraft.player.setShiftKeyDown(sneaking);
        clientLevel.getBlockState(pos).useWithoutItem(clientLevel, minecraft.player, hit);
        level.getBlockState(pos).useWithoutItem(level, player, hit);
    }

    /** Game ticks: the server's level, then the client's. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            clientLevel.tick();
        }
    }

    /** Paints the open screen, with the mouse where it was last moved or clicked. */
    public GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        minecraft.screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    /** Clicks at a point of the open screen, as painted. */
    public boolean click(int x, int y) {
        mouseX = x;
        mouseY = y;
        renderScreen();
        return minecraft.screen.mouseClicked(x, y, 0);
    }

    public void type(String text) {
        text.chars().forEach(c -> minecraft.screen.charTyped((char) c, 0));
    }

    /** Presses a key (GLFW key code: 257 Enter, 259 Backspace, 256 Escape). */
    public void press(int keyCode) {
        minecraft.screen.keyPressed(keyCode, 0, 0);
    }

    public void saveScreen(Path png) throws IOException {
        Files.createDirectories(png.toAbsolutePath().getParent());
        ImageIO.write(renderScreen().image(), "png", png.toFile());
    }
}
