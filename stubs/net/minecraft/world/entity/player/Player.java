// Stand-in: Minecraft 1.21.1 Player, in survival mode.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends Entity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    private int permissionLevel;

    protected Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Component getDisplayName() { return Component.literal(gameProfile.getName()); }
    public Inventory getInventory() { return inventory; }

    public ItemStack getItemInHand(InteractionHand hand) {
        // The off hand always gives EMPTY here, unlike Minecraft, which returns the offhand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        // A stack set for the off hand is dropped silently in this stub.
        if (hand == InteractionHand.MAIN_HAND) { inventory.items.set(inventory.selected, stack); }
    }

    /** Throws a stack in front of the player; it can be picked up again after 40 ticks. */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(level(), position().x, position().y + 1.3, position().z, stack);
        entity.setPickUpDelay(40);
        level().addFreshEntity(entity);
        return entity;
    }

    public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }
    protected int getPermissionLevel() { return permissionLevel; }

    public boolean hasPermissions(int level) { return permissionLevel >= level; }

    public boolean canUseGameMasterBlocks() { return false; }
}
