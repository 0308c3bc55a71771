// Stand-in: Minecraft 1.21.1 ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import standin.*;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        this.item = item;
        setPos(x, y, z);
    }

    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

    public void tick() {
        if (pickupDelay > 0) { pickupDelay--; return; }
        // Offers the stack to every online player at any distance, while Minecraft needs the
        // player to touch the item.
        for (ServerPlayer player : ((ServerLevel) level()).getServer().getPlayerList().getPlayers()) {
            String picked = item.toString();
            if (player.getInventory().add(item)) {
                Game.show(player.getGameProfile().getName() + " picked up " + picked);
                discard();
                return;
            }
        }
    }

    public String toString() { return super.toString() + ": " + item; }
}
