// Stand-in: Minecraft 1.21.1 ItemStack, an item with a count and components; its CODEC reads and writes
// {id:"...",count:N,components:{...}}.
package net.minecraft.world.item;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

@SuppressWarnings("unchecked")
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            if (stack.isEmpty()) {
                return DataResult.error(() -> "Empty stack");
            }
            // Always builds a CompoundTag whatever ops is given, unlike Minecraft, whose codec
            // writes through the given DynamicOps.
            CompoundTag tag = new CompoundTag();
            CompoundTag components = new CompoundTag();
            tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
            tag.putInt("count", stack.count);
            stack.components.forEach((type, value) -> {
                if (type.codec() != null) {
                    components.put(type.toString(), (Tag) ((Codec<Object>) type.codec()).encodeStart(ops, value).getOrThrow());
                }
            });
            if (!components.isEmpty()) {
                tag.put("components", components);
            }
            return DataResult.success((T) tag);
        }

        public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
            CompoundTag tag = (CompoundTag) input;
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(tag.getString("id"))),
                    tag.contains("count") ? tag.getInt("count") : 1);
            if (stack.isEmpty()) {
                return DataResult.error(() -> "Unknown item: " + tag.getString("id"));
            }
            CompoundTag components = tag.getCompound("components");
            for (String key : components.getAllKeys()) {
                DataComponentType<Object> type =
                        (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.tryParse(key));
                Object value = type != null && type.codec() != null
                        ? type.codec().parse(ops, (T) components.get(key)).result().orElse(null) : null;
                if (value == null) {
                    return DataResult.error(() -> "Unknown or malformed component: " + key);
                }
                stack.set(type, value);
            }
            return DataResult.success(stack);
        }
    };

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Reads only the item's default, so a max stack size component on the stack is ignored, unlike
     * Minecraft.
     */
    public int getMaxStackSize() { return item.getDefaultMaxStackSize(); }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
    /**
     * Always the translated item name, while Minecraft first uses a custom name or item name
     * component.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    public String toString() {
        return getCount() + " " + getHoverName().getString() + (components.isEmpty() ? "" : " " + components);
    }
}
