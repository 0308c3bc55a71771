package com.elvobex.client.screen;

import com.elvobex.config.RewardConfig;
import com.elvobex.util.ItemSerialization;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Editor de UN objeto: preview con nombre, campo para ID manual,
 * campos de cantidad y peso, botón "Seleccionar objeto" (abre ItemPickerScreen), OK / Cancelar.
 *
 * OK aplica lo escrito al objeto y vuelve a la lista del tier.
 * Cancelar vuelve a la lista del tier sin aplicar lo escrito; si el objeto era nuevo, lo descarta.
 */
public class ItemEditScreen extends Screen {
    private final TierItemsScreen parent;
    private final RewardConfig.ItemEntry entry;
    private final boolean isNew;

    private EditBox idBox;
    private EditBox countBox;
    private EditBox weightBox;

    public ItemEditScreen(TierItemsScreen parent, RewardConfig.ItemEntry entry, boolean isNew) {
        super(Component.literal(isNew ? "Nuevo objeto" : "Editar objeto"));
        this.parent = parent;
        this.entry = entry;
        this.isNew = isNew;
    }

    /**
     * Returns null while no world is loaded; callers must handle that.
     */
    private RegistryAccess registries() {
        return (this.minecraft != null && this.minecraft.level != null) ? this.minecraft.level.registryAccess() : null;
    }

    private ItemStack preview() {
        RegistryAccess acc = registries();
        // Stored component data takes priority; if it fails to deserialize, the preview falls back
        // to the plain id.
        if (entry.itemData != null && !entry.itemData.isBlank() && acc != null) {
            ItemStack s = ItemSerialization.deserialize(entry.itemData, acc);
            if (!s.isEmpty()) return s;
        }
        ResourceLocation id = ResourceLocation.tryParse(entry.id);
        Item item = id != null ? BuiltInRegistries.ITEM.get(id) : null;
        // Unknown ids come back as AIR, which is shown as an empty preview.
        return (item == null || item == Items.AIR) ? ItemStack.EMPTY : new ItemStack(item);
    }

    @Override
    protected void init() {
        int left = this.width / 2 - 110;

        this.addRenderableWidget(
                Button.builder(Component.translatable("elvobex.editor.pick_item"), b -> openPicker())
                .bounds(left, 64, 220, 20).build());

        // EditBox para ID manual; si el entry no tiene id se usa minecraft:stone.
        idBox = new EditBox(this.font, left, 108, 220, 20, Component.literal("id"));
        idBox.setMaxLength(256);
        // Falls back to minecraft:stone when id is null, so OK on a new entry stores stone.
        idBox.setValue(entry.id != null ? entry.id : "minecraft:stone");
        this.addRenderableWidget(idBox);

        countBox = new EditBox(this.font, left, 148, 100, 20, Component.literal("count"));
        countBox.setMaxLength(6);
        countBox.setValue(String.valueOf(entry.count));
        this.addRenderableWidget(countBox);

        weightBox = new EditBox(this.font, left + 120, 148, 100, 20, Component.literal("weight"));
        weightBox.setMaxLength(6);
        weightBox.setValue(String.valueOf(entry.weight));
        this.addRenderableWidget(weightBox);

        this.addRenderableWidget(
                Button.builder(Component.translatable("elvobex.editor.ok"), b -> save())
                .bounds(left, 184, 105, 20).build());
        this.addRenderableWidget(
                Button.builder(Component.translatable("elvobex.editor.cancel"), b -> cancel())
                .bounds(left + 115, 184, 105, 20).build());
    }

    /** Copia los valores de los campos al entry; los números no válidos se ignoran. */
    private void applyToEntry() {
        String id = idBox.getValue().trim();
        // The change is applied only when the id really changed, so an unchanged id keeps its
        // components.
        if (!id.isEmpty() && !id.equals(entry.id)) {
            entry.id = id;
            entry.itemData = null;   // si el usuario escribe ID a mano, abandonamos los componentes previos
        }
        // Count is clamped to at least 1 and weight to at least 0; text that doesn't parse keeps
        // the old value.
        try { entry.count = Math.max(1, Integer.parseInt(countBox.getValue().trim())); } catch (NumberFormatException ignored) {}
        try { entry.weight = Math.max(0, Integer.parseInt(weightBox.getValue().trim())); } catch (NumberFormatException ignored) {}
    }

    private void openPicker() {
        // Without this, anything typed before opening the picker would be lost, because init()
        // refills the fields from entry.
        applyToEntry();   // conserva lo escrito antes de abrir el selector
        this.minecraft.setScreen(new ItemPickerScreen(this, entry.count, stack -> {
            RegistryAccess acc = registries();
            // With no world the components are not updated, but id and count still are.
            if (acc != null) entry.itemData = ItemSerialization.serialize(stack, acc);
            entry.id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
            entry.count = stack.getCount();
        }));
    }

    private void save() {
        applyToEntry();
        this.minecraft.setScreen(parent);
    }

    private void cancel() {
        // Si era un objeto NUEVO, descartamos la entrada del parent.
        if (isNew) parent.tierConfig().items.remove(entry);
        this.minecraft.setScreen(parent);
    }

    @Override
    public void onClose() { cancel(); }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        super.render(g, mouseX, mouseY, partial);
        int left = this.width / 2 - 110;
        g.drawCenteredString(this.font, this.title, this.width / 2, 24, 0xFFFFFF);

        // Ícono + nombre del objeto.
        ItemStack preview = preview();
        g.renderItem(preview, left, 40);
        Component name = preview.isEmpty() ? Component.literal("§7(sin objeto)") : preview.getHoverName();
        g.drawString(this.font, name, left + 22, 44, 0xFFFFFF);

        g.drawString(this.font, "§7ID (manual):", left, 96, 0xCCCCCC);
        g.drawString(this.font, "§7Cantidad:", left, 136, 0xCCCCCC);
        g.drawString(this.font, "§7Peso:", left + 120, 136, 0xCCCCCC);
    }
}
