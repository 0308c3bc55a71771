// Stand-in: Minecraft 1.21.1 /give, give <player> <item>[<component>=<snbt>,...] [count].
package net.minecraft.server.commands;

import com.mojang.brigadier.exceptions.*;

import java.util.regex.*;

import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public final class GiveCommand {
    private static final Pattern ARGUMENTS = Pattern.compile("(\\S+) ([a-z0-9_.:/-]+)(?:\\[(.*)])? *(\\d*) *");
    private static final Pattern COMPONENT = Pattern.compile("(^|,)\\s*([a-z0-9_.:/-]+)=");

    public static void give(CommandSourceStack source, String args) throws CommandSyntaxException {
        Matcher matcher = ARGUMENTS.matcher(args);
        // Matches one player by name; Minecraft's /give also takes entity selectors.
        ServerPlayer player = matcher.matches() ? source.getServer().getPlayerList().getPlayerByName(matcher.group(1)) : null;
        if (player == null) {
            throw new CommandSyntaxException("Expected an online player and an item: give " + args);
        }
        CompoundTag tag = new CompoundTag();
        tag.putString("id", matcher.group(2));
        String components = matcher.group(3) != null ? matcher.group(3) : "";
        tag.put("components", TagParser.parseTag("{" + COMPONENT.matcher(components).replaceAll("$1\"$2\":") + "}"));
        // Zero is accepted and no upper bound is set; Minecraft requires at least one and at most
        // a hundred full stacks.
        int count = matcher.group(4).isEmpty() ? 1 : Integer.parseInt(matcher.group(4));
        ItemStack stack = ItemStack.CODEC.parse(RegistryOps.create(NbtOps.INSTANCE, source.getServer().registryAccess()), tag)
                .result().orElseThrow(() -> new CommandSyntaxException("Unknown item or component: " + args));
        for (int left = count; left > 0; left -= stack.getMaxStackSize()) {
            ItemStack part = stack.copyWithCount(Math.min(left, stack.getMaxStackSize()));
            if (!player.getInventory().add(part)) {
                player.drop(part, false);
            }
        }
        source.sendSuccess(() -> Component.literal("Gave " + count + " " + stack.getHoverName().getString() + " to "
                + player.getGameProfile().getName()), true);
    }
}
