// Stand-in: Minecraft 1.21.1 CreativeModeTab, a title and the items its generator lists (the stand-in shows no
// icons, so the icon is not kept).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private Component displayName = Component.empty();
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };
    List<ItemStack> displayItems = List.of();

    /**
     * Row and column are ignored in this stub.
     */
    public static Builder builder(Row row, int column) { return new Builder(new CreativeModeTab()); }
    public Component getDisplayName() { return displayName; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    /**
     * Same list as getDisplayItems, while Minecraft keeps a separate set for the search tab.
     */
    public Collection<ItemStack> getSearchTabDisplayItems() { return displayItems; }

    public void buildContents(ItemDisplayParameters parameters) {
        displayItems = new ArrayList<>();
        displayItemsGenerator.accept(parameters, displayItems::add);
    }

    public enum Row { TOP }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) { }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public record Builder(CreativeModeTab build) {
        public Builder title(Component title) { build.displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { build.displayItemsGenerator = generator; return this; }
    }
}
