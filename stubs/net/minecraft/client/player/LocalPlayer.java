// Stand-in: Minecraft 1.21.1 LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
}
