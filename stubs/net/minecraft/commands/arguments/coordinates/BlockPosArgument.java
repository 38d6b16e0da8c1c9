// Stand-in for Minecraft's BlockPosArgument: three block coordinates, absolute or "~"-relative to the source player.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    public record Coordinates(boolean[] relative, int[] values) {
        public BlockPos resolve(CommandSourceStack source) {
            ServerPlayer player = source.m_230896_();
            BlockPos origin = player == null ? BlockPos.ZERO : BlockPos.containing(player.m_20185_(), player.m_20186_(), player.m_20189_());
            return new BlockPos(values[0] + (relative[0] ? origin.m_123341_() : 0), values[1] + (relative[1] ? origin.m_123342_() : 0),
                    values[2] + (relative[2] ? origin.m_123343_() : 0));
        }
    }
    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = context.getArgument(name, Coordinates.class).resolve(context.getSource());
        if (pos.m_123342_() < -64 || pos.m_123342_() >= 320 || Math.abs(pos.m_123341_()) >= 30_000_000 || Math.abs(pos.m_123343_()) >= 30_000_000) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        return pos;
    }
    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        boolean[] relative = new boolean[3];
        int[] values = new int[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    reader.setCursor(start);
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start);
                }
                reader.skip();
            }
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) { reader.skip(); }
            values[i] = relative[i] && (!reader.canRead() || reader.peek() == ' ') ? 0 : reader.readInt();
        }
        return new Coordinates(relative, values);
    }
}
