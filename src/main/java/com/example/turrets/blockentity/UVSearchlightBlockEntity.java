package com.example.turrets.blockentity;

import com.example.turrets.Main;
import com.example.turrets.client.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * UV Searchlight Block Entity - Scans and removes fungal blocks from surrounding area.
 * Uses interleaved column scanning for performance.
 */
public class UVSearchlightBlockEntity extends BlockEntity {
    // Check if Spore mod is available
    private static final boolean SPORE_MOD_LOADED = Main.SPORE_MOD_LOADED;

    // Fungal block tags from the Spore mod
    private static final TagKey<Block> REMOVABLE_FOLIAGE = TagKey.create(BuiltInRegistries.BLOCK.key(), ResourceLocation.parse("spore:removable_foliage"));
    private static final TagKey<Block> FUNGAL_BLOCKS = TagKey.create(BuiltInRegistries.BLOCK.key(), ResourceLocation.parse("spore:fungal_blocks"));

    // Whether fungal entities are cleaned
    private static final boolean CLEANING_ENABLED = true;

    // Interleaving counter - scan different columns each tick
    private int tickCounter = 0;
    private static final int CLEAN_INTERVAL = 60; // Clean every 3 seconds (60 ticks)

    public UVSearchlightBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.UV_SEARCHLIGHT.get(), pos, state);
    }

    /**
     * Server-side tick - scans interleaved columns for fungal blocks.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, UVSearchlightBlockEntity blockEntity) {
        if (level.isClientSide) return;

        // Safety check - if Spore mod is not loaded, don't run cleansing logic
        if (!SPORE_MOD_LOADED) return;

        // Scan for blocks using interleaving
        blockEntity.scanInterleavedColumns(level, pos);

        // Increment tick counter for next scan
        blockEntity.tickCounter = (blockEntity.tickCounter + 1) % CLEAN_INTERVAL;
    }

    /**
     * Scan the columns of the current bucket at every Y level in range
     * and cleanse fungal blocks found there.
     */
    private void scanInterleavedColumns(Level level, BlockPos centerPos) {
        // Defensive null check
        if (level == null) {
            return;
        }

        int range = 48; // ±48 blocks horizontally from the searchlight
        int heightRange = 48; // ±48 blocks up and down from the searchlight
        int minX = centerPos.getX() - range;
        int maxX = centerPos.getX() + range;
        int minZ = centerPos.getZ() - range;
        int maxZ = centerPos.getZ() + range;
        int minY = centerPos.getY() - heightRange;
        int maxY = centerPos.getY() + heightRange;

        // Interleaving: each tick scans only columns where (|x * 31 + z * 17| % CLEAN_INTERVAL) == tickCounter
        // This distributes scanning across different columns over CLEAN_INTERVAL ticks
        int targetBucket = tickCounter;

        // Scan each matching column, all Y levels within that column
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Interleaving: Scan only columns that match current bucket
                int bucket = Math.abs(x * 31 + z * 17) % CLEAN_INTERVAL;
                if (bucket != targetBucket) {
                    continue;
                }

                // Check if this column's chunk is loaded
                BlockPos columnPos = new BlockPos(x, centerPos.getY(), z);
                if (!level.hasChunkAt(columnPos)) {
                    continue; // Skip this column entirely if chunk not loaded
                }

                // Scan all Y levels in this column from minY to maxY
                for (int y = minY; y <= maxY; y++) {
                    BlockPos blockPos = new BlockPos(x, y, z);
                    BlockState blockState = level.getBlockState(blockPos);

                    // Skip air immediately - no point checking
                    if (blockState.isAir()) continue;

                    boolean isFungalBlock = false;

                    // Check Spore mod's fungal block tags
                    boolean hasRemovableFoliage = blockState.is(REMOVABLE_FOLIAGE);        // spore:removable_foliage tag
                    boolean hasFungalBlocks = blockState.is(FUNGAL_BLOCKS);   // spore:fungal_blocks tag

                    isFungalBlock = hasRemovableFoliage || hasFungalBlocks;

                    // Additional heuristic checks for Spore mod blocks
                    // Get block's resource location to check namespace and path
                    ResourceLocation blockName = BuiltInRegistries.BLOCK.getKey(blockState.getBlock());
                    String namespace = blockName.getNamespace();
                    String path = blockName.getPath();

                    // If already identified as fungal, skip heuristics
                    if (!isFungalBlock) {
                        // Check if it's a Spore mod block
                        if (namespace.equals("spore")) {
                            // Heuristic checks for Spore mod fungal blocks:
                            // - Blocks with "remains", "biomass", "bile", "membrane" in name are fungal (case-sensitive)
                            // - Infested blocks (infested_*) are fungal

                            // Check for fungal-related keywords in the block path
                            if (path.contains("remains") || path.contains("biomass") || path.contains("bile") || path.contains("membrane")) {
                                isFungalBlock = true;
                            }

                            // Check for specific fungal block names (exact match)
                            if (path.equals("fungal_shell") || path.equals("mycelium_block")) {
                                isFungalBlock = true;
                            }

                            // Include infested_* blocks as fungal
                            if (path.startsWith("infested_")) {
                                isFungalBlock = true;
                            }
                        }
                    }

                    // Block cleansing - 30% chance per block
                    if (isFungalBlock) {
                        // 30% chance to cleanse this block
                        boolean shouldCleanse = Math.random() < 0.30;

                        if (shouldCleanse) {
                            boolean breakSuccess = false;

                            // Is this an "infested_*" block? If so, try to restore original
                            boolean canRestore = false;
                            BlockState restoreTo = null;

                            // If this is a Spore infested block, try to restore original
                            if (namespace.equals("spore") && path.startsWith("infested_")) {
                                String cleanPath = path.substring("infested_".length());

                                // Special mapping: infested_laboratory_block -> lab_block
                                if (cleanPath.startsWith("laboratory_block")) {
                                    cleanPath = cleanPath.replace("laboratory_block", "lab_block");
                                }

                                BlockState foundRestore = null;

                                // Try minecraft first, then spore, then a plain parse of the path
                                String[] namespacesToTry = {"minecraft", "spore", ""};

                                for (String ns : namespacesToTry) {
                                    ResourceLocation tryBlockName;
                                    if (ns.isEmpty()) {
                                        // Parse without namespace (defaults to minecraft)
                                        tryBlockName = ResourceLocation.parse(cleanPath);
                                    } else {
                                        tryBlockName = ResourceLocation.fromNamespaceAndPath(ns, cleanPath);
                                    }

                                    Block tryBlock = BuiltInRegistries.BLOCK.get(tryBlockName);
                                    if (tryBlock != null && tryBlock != Blocks.AIR) {
                                        foundRestore = tryBlock.defaultBlockState();
                                        break;
                                    }
                                }

                                // If we found a restore state, use it; otherwise will delete
                                if (foundRestore != null) {
                                    canRestore = true;
                                    restoreTo = foundRestore;
                                }
                            }

                            if (canRestore && restoreTo != null) {
                                // Restore the original block
                                breakSuccess = level.setBlock(blockPos, restoreTo, Block.UPDATE_ALL);
                            } else {
                                // No restore target - delete the block
                                // Method 1: Set to AIR
                                breakSuccess = level.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

                                // Method 2: destroy the block without drops
                                if (!breakSuccess) {
                                    breakSuccess = level.destroyBlock(blockPos, false);
                                }

                                // Method 3: remove the block
                                if (!breakSuccess) {
                                    level.removeBlock(blockPos, false);
                                    breakSuccess = true; // Assume it worked
                                }

                                // Verify the block was actually removed
                                BlockState afterState = level.getBlockState(blockPos);
                                breakSuccess = afterState.isAir() && afterState.getFluidState().isEmpty();
                            }
                        }
                    }
                }
            }
        }

        // Entity cleaning (separate from block cleansing)
        // Only run cleaning once per CLEAN_INTERVAL ticks
        if (CLEANING_ENABLED && tickCounter == 0) {
            cleanFungalEntities(level, centerPos);
        }
    }

    /**
     * Damage fungal entities within range.
     */
    private void cleanFungalEntities(Level level, BlockPos centerPos) {
        if (level == null) {
            return;
        }

        int range = 48; // ±48 blocks in every direction

        // Get entities in the area
        AABB searchArea = new AABB(
            centerPos.getX() - range, centerPos.getY() - range, centerPos.getZ() - range,
            centerPos.getX() + range, centerPos.getY() + range, centerPos.getZ() + range
        );

        List<LivingEntity> entities = level.getEntitiesOfClass(
            LivingEntity.class,
            searchArea
        );

        for (LivingEntity entity : entities) {
            if (isFungalEntity(entity)) {
                // Deal heavy magic damage to the fungal entity
                entity.hurt(entity.damageSources().magic(), 30.0f);
            }
        }
    }

    /**
     * Check if an entity is a fungal/spore mob.
     */
    private boolean isFungalEntity(LivingEntity entity) {
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());

        // Check if it's a Spore mod entity by namespace
        if (entityId != null && entityId.getNamespace().equals("spore")) {
            String path = entityId.getPath();
            // Exclude entities whose path contains "scent" or "tendril"
            if (path.contains("scent") || path.contains("tendril")) {
                return false;
            }
            return true;
        }

        // Monsters under poison or wither also count
        return entity instanceof Monster && (entity.hasEffect(MobEffects.POISON) ||
               entity.hasEffect(MobEffects.WITHER));
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("tickCounter", tickCounter);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        tickCounter = tag.getInt("tickCounter");
    }
}
