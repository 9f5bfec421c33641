// Stand-in for the host (Minecraft 1.21.1): the client's level: it sees the server's blocks and entities,
// and keeps its own block entities, which change only through packets.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel(Level shown) {
        super(shown);
    }

    /** The client's block entity for the block there, made when the block first shows up (as a chunk arriving would). */
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockState state = getBlockState(pos);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity == null || blockEntity.getBlockState() != state) {
            blockEntity = state.getBlock() instanceof EntityBlock block ? block.newBlockEntity(pos, state) : null;
            if (blockEntity == null) blockEntities.remove(pos);
            else {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return blockEntity;
    }
}
