// Stand-in: Cobblemon Species.
package com.cobblemon.mod.common.pokemon;

import java.util.*;

import net.minecraft.resources.*;

public record Species(String getName) {
    public ResourceLocation getResourceIdentifier() {
        return ResourceLocation.fromNamespaceAndPath("cobblemon", getName.toLowerCase(Locale.ROOT));
    }
}
