/*
 * Lets the player choose an item stack from a paged 9x6 grid, narrowed by a text query, then
 * passes the stack (resized to the count box) to the callback and returns to the parent screen.
 * all() builds the item list lazily. It prefers the creative search tab, rebuilt for the current
 * world, and falls back to every registry item; only the creative result is cached. Each entry
 * carries a lowercase search string, and applyFilter keeps entries whose string contains the
 * query, resetting to page 0. init creates the boxes and fills filtered, and slotAt and render
 * share the same grid geometry so clicks land on the drawn slot.
 */
package com.elvobex.client.screen;

import com.elvobex.ElvoBex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Selector de objetos estilo inventario creativo. Indexa la misma lista que ve el creativo:
 * reconstruye las categorías con los flags de características/permisos de este mundo y lee su
 * "lista de búsqueda". Si no puede, recurre al registro de objetos completo.
 */
public class ItemPickerScreen extends Screen {

    /**
     * Pairs each stack with its precomputed search text, so filtering per keystroke only runs
     * substring checks instead of rebuilding names.
     */
    private record Entry(ItemStack stack, String search) {}

    // Caché de la lista leída de la pestaña creativa, una por selector abierto (mundo o permisos nuevos).
    private List<Entry> all;
    /**
     * PER_PAGE is 9 * 6 = 54 slots; SLOT is the pixel side of one square cell, used identically by
     * render and slotAt.
     */
    private static final int COLS = 9;
    private static final int ROWS = 6;
    private static final int PER_PAGE = COLS * ROWS;
    private static final int SLOT = 18;

    private final Screen parent;
    private final Consumer<ItemStack> onPick;
    private final int initialCount;

    private EditBox search;
    private EditBox countBox;
    /**
     * Starts as an empty immutable list; applyFilter always replaces it with a fresh list rather
     * than mutating it.
     */
    private List<Entry> filtered = List.of();
    private int page = 0;
    private int gridLeft;
    private int gridTop;

    public ItemPickerScreen(Screen parent, int initialCount, Consumer<ItemStack> onPick) {
        super(Component.translatable("elvobex.editor.picker_title"));
        this.parent = parent;
        // Clamped so the count box never starts below 1, e.g. 0 or -5 become 1.
        this.initialCount = Math.max(1, initialCount);
        this.onPick = onPick;
    }

    /** Lista completa: caché; si no se pudo leer de la pestaña creativa, registro entero. */
    private List<Entry> all() {
        // Only the creative list is stored, so a successful creative read is done once per screen
        // instance.
        if (all != null) return all;
        List<Entry> creative = fromCreative();
        if (!creative.isEmpty()) {
            all = creative;
            return all;
        }
        // The registry list is not stored, so while the creative read keeps failing (for example
        // with no level loaded) every call, including each keystroke through applyFilter, retries
        // the creative read and rebuilds this list.
        return fromRegistry();
    }

    /** Lee la pestaña de búsqueda del creativo. */
    private static List<Entry> fromCreative() {
        List<Entry> list = new ArrayList<>();
        try {
            Minecraft mc = Minecraft.getInstance();
            // Without a level there are no feature flags or registries to rebuild tabs with, so
            // the empty result sends all() to the registry fallback.
            if (mc.level == null) return list;
            // Las categorías toman su contenido según los flags de características y permisos:
            // hay que reconstruirlas con los del mundo para que sea idéntico al inventario creativo.
            CreativeModeTabs.tryRebuildTabContents(mc.level.enabledFeatures(),
                    mc.player == null || mc.player.canUseGameMasterBlocks(), mc.level.registryAccess());
            // The permission argument above treats a missing player as allowed, so operator-only
            // items are then included.
            CreativeModeTab tab = CreativeModeTabs.searchTab();
            Collection<ItemStack> items = tab.getSearchTabDisplayItems();
            // When the search tab's search list is empty, its ordinary display items are used
            // instead.
            if (items.isEmpty()) items = tab.getDisplayItems();
            for (ItemStack s : items) {
                if (!s.isEmpty()) list.add(new Entry(s, buildSearch(s)));
            }
        } catch (Throwable t) {
            // Cualquier fallo deja la lista vacía y se recurre al registro.
            ElvoBex.LOGGER.warn("No se pudo leer la pestaña del creativo", t);
            // Discards entries added before the failure, so a partial list is never cached and the
            // registry fallback is used instead.
            list.clear();
        }
        return list;
    }

    /** Fallback: todos los objetos del registro. */
    private static List<Entry> fromRegistry() {
        List<Entry> list = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            // Air is skipped because its stack is empty and has nothing to draw or pick.
            if (item == Items.AIR) continue;
            list.add(new Entry(new ItemStack(item), buildSearch(new ItemStack(item))));
        }
        return list;
    }

    /**
     * Concatenates hover name, registry id and enchantment names with spaces, then lowercases with
     * Locale.ROOT to match applyFilter; in an English client a Sharpness book gives "enchanted
     * book minecraft:enchanted_book sharpness ".
     */
    private static String buildSearch(ItemStack s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s.getHoverName().getString()).append(' ');
        sb.append(BuiltInRegistries.ITEM.getKey(s.getItem())).append(' ');
        // encantamientos: libros encantados, objetos encantados y similares
        ItemEnchantments ench = s.get(DataComponents.ENCHANTMENTS);
        // Enchanted books keep their enchantments in the stored component, so it is read only when
        // the regular one is missing or empty.
        if (ench == null || ench.isEmpty()) {
            ench = s.get(DataComponents.STORED_ENCHANTMENTS);
        }
        if (ench != null) {
            for (Holder<Enchantment> h : ench.keySet()) {
                sb.append(h.value().description().getString()).append(' ');
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    @Override
    protected void init() {
        // Centres the 162-pixel-wide grid (9 * 18), e.g. width 400 gives gridLeft 200 - 81 = 119.
        gridLeft = width / 2 - (COLS * SLOT) / 2;
        gridTop = 50;

        search = new EditBox(font, width / 2 - 150, 26, 180, 18, Component.translatable("elvobex.editor.search"));
        search.setHint(Component.translatable("elvobex.editor.search"));
        search.setResponder(this::applyFilter);
        addRenderableWidget(search);
        setInitialFocus(search);

        countBox = new EditBox(font, width / 2 + 95, 26, 50, 18, Component.translatable("elvobex.editor.count"));
        countBox.setValue(String.valueOf(initialCount));
        // Six characters cap the typed count at 999999.
        countBox.setMaxLength(6);
        addRenderableWidget(countBox);

        // Navigation sits 6 px below the grid bottom: 50 + 6 * 18 + 6 = 164.
        int navY = gridTop + ROWS * SLOT + 6;
        addRenderableWidget(Button.builder(Component.literal("<"), b -> {
                    if (page > 0) page--;
                }).bounds(width / 2 - 100, navY, 22, 20).build());
        addRenderableWidget(Button.builder(Component.literal(">"), b -> {
                    // Advances only if the next page has entries: with 60 items, page 0 moves on
                    // (54 < 60) but page 1 stops (108 >= 60).
                    if ((page + 1) * PER_PAGE < filtered.size()) page++;
                }).bounds(width / 2 - 74, navY, 22, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("elvobex.editor.back"),
                b -> minecraft.setScreen(parent)).bounds(width / 2 - 45, navY + 26, 90, 20).build());

        // Fills filtered and resets the page before the first render, since the responder only
        // fires on later edits.
        applyFilter(search.getValue());
    }

    /**
     * Blank or non-numeric text yields 1, and values below 1 are raised to 1: "abc" and "0" give
     * 1, " 12 " gives 12.
     */
    private int currentCount() {
        try {
            return Math.max(1, Integer.parseInt(countBox.getValue().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void applyFilter(String query) {
        // Trimmed and lowercased like the stored search strings; an empty query matches every
        // entry.
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Entry> result = new ArrayList<>();
        for (Entry e : all()) {
            if (q.isEmpty() || e.search.contains(q)) result.add(e);
        }
        this.filtered = result;
        this.page = 0;
    }

    /** Índice (en filtered) de la casilla bajo el ratón, o -1. */
    private int slotAt(double mouseX, double mouseY) {
        int relX = (int) (mouseX - gridLeft);
        int relY = (int) (mouseY - gridTop);
        // Checked before dividing because integer division truncates toward zero: relX -5 would
        // otherwise give column 0.
        if (relX < 0 || relY < 0) return -1;
        int col = relX / SLOT;
        int row = relY / SLOT;
        if (col >= COLS || row >= ROWS) return -1;
        // With gridLeft 100, gridTop 50, mouse (140, 70) on page 1: col 40/18 = 2, row 20/18 = 1,
        // index 54 + 9 + 2 = 65; the caller still checks it against filtered.size().
        return page * PER_PAGE + row * COLS + col;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Widgets get the click first, so clicks on the boxes or buttons never pick an item.
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        int idx = slotAt(mouseX, mouseY);
        if (idx < 0 || idx >= filtered.size()) return false;

        // The count is read at click time, and the copy leaves the listed stack at its own count.
        ItemStack chosen = filtered.get(idx).stack.copyWithCount(currentCount());
        onPick.accept(chosen);
        minecraft.setScreen(parent);
        return true;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        super.render(g, mouseX, mouseY, partial);
        g.drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);
        g.drawString(font, Component.translatable("elvobex.editor.count_label"), width / 2 + 56, 31, 0xCCCCCC);

        // rejilla
        g.fill(gridLeft - 2, gridTop - 2, gridLeft + COLS * SLOT + 2, gridTop + ROWS * SLOT + 2, 0x66000000);
        int start = page * PER_PAGE;
        ItemStack hovered = null;
        // Stops at the end of filtered, so the last page draws only its remaining entries.
        for (int i = 0; i < PER_PAGE && start + i < filtered.size(); i++) {
            int col = i % COLS;
            int row = i / COLS;
            int x = gridLeft + col * SLOT;
            int y = gridTop + row * SLOT;
            // Uses the same cell bounds as slotAt, so the highlighted cell is the one a click
            // picks.
            boolean hover = mouseX >= x && mouseX < x + SLOT && mouseY >= y && mouseY < y + SLOT;
            g.fill(x, y, x + SLOT, y + SLOT, hover ? 0x80FFFFFF : 0x22FFFFFF);
            ItemStack s = filtered.get(start + i).stack;
            g.renderItem(s, x + 1, y + 1);
            if (hover) hovered = s;
        }

        // Ceiling division with a minimum of 1: 60 entries give 2 pages, an empty result still
        // shows "1/1".
        int totalPages = Math.max(1, (filtered.size() + PER_PAGE - 1) / PER_PAGE);
        g.drawCenteredString(font, "Pág. " + (page + 1) + "/" + totalPages, width / 2 + 30, gridTop + ROWS * SLOT + 12, 0xAAAAAA);

        // Drawn last so the tooltip covers the grid and widgets.
        if (hovered != null) g.renderTooltip(font, hovered, mouseX, mouseY);
    }
}
