// Stand-in: Architectury RenderTypeRegistry.
package dev.architectury.registry.client.rendering;

import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.*;

public final class RenderTypeRegistry {

    public static void register(RenderType type, Block... blocks) {
        for (Block block : blocks) { ItemBlockRenderTypes.setRenderLayer(block, type); }
    }
}
