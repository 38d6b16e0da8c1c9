// Stand-in for Minecraft's BlockPosArgument: three absolute block coordinates.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

public class BlockPosArgument implements ArgumentType<BlockPos> {
    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }

    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = context.getArgument(name, BlockPos.class);
        if (pos.m_123342_() < -64 || pos.m_123342_() >= 320 || Math.abs(pos.m_123341_()) >= 30_000_000 || Math.abs(pos.m_123343_()) >= 30_000_000) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        return pos;
    }

    @Override
    public BlockPos parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int[] values = new int[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0 && (!reader.canRead() || reader.read() != ' ')) { throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start); }
            values[i] = reader.readInt();
        }
        return new BlockPos(values[0], values[1], values[2]);
    }
}
