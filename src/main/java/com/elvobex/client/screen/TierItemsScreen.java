/*
 * Edits one tier's configuration in place: its weight, its Pokémon chance clamped to 0..1, and a
 * paged list of item entries that can be added, edited or removed. The constructor guarantees the
 * parent's config holds a TierConfig with a non-null item list before anything reads it. Typed box
 * values reach tc only through applyTierFields. It runs before each rebuild, page change, item
 * editor or return to the parent, because init recreates the boxes from tc and would discard
 * unsaved text. Item editing is delegated to ItemEditScreen with this screen as its parent.
 */
package com.elvobex.client.screen;

import com.elvobex.Tier;
import com.elvobex.config.RewardConfig;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Lista de los objetos de un tier (añadir / editar / borrar) + sus dos controles de tier
 * (peso del tier y % de salir un Pokémon). La edición de un objeto abre {@link ItemEditScreen}.
 */
public class TierItemsScreen extends Screen {

    /**
     * Seven rows per page, 22 px apart; init and render both start rows at y 72 so labels line up
     * with their buttons.
     */
    private static final int PER_PAGE = 7;
    private static final int ROW_H = 22;

    private final GachaEditorScreen parent;
    private final Tier tier;
    private final RewardConfig.TierConfig tc;

    private EditBox weightBox;
    private EditBox chanceBox;
    private int page = 0;

    public TierItemsScreen(GachaEditorScreen parent, Tier tier) {
        super(Component.literal(GachaEditorScreen.capitalize(tier.key()) + " — Objetos"));
        this.parent = parent;
        this.tier = tier;

        // A missing tier gets a new TierConfig put into the parent's map, so edits here land in
        // that shared config.
        RewardConfig.TierConfig tc0 = parent.config().tiers.get(tier.key());
        if (tc0 == null) {
            tc0 = new RewardConfig.TierConfig();
            parent.config().tiers.put(tier.key(), tc0);
        }
        if (tc0.items == null) tc0.items = new ArrayList<>();
        this.tc = tc0;
    }

    RewardConfig.TierConfig tierConfig() {
        return tc;
    }

    @Override
    protected void init() {
        int left = width / 2 - 170;

        weightBox = new EditBox(font, left + 70, 40, 50, 18, Component.literal("peso"));
        weightBox.setValue(String.valueOf(tc.weight));
        weightBox.setMaxLength(6);
        addRenderableWidget(weightBox);

        chanceBox = new EditBox(font, left + 250, 40, 50, 18, Component.literal("pokemonChance"));
        chanceBox.setValue(String.valueOf(tc.pokemonChance));
        chanceBox.setMaxLength(6);
        addRenderableWidget(chanceBox);

        // Pulls the page back after deletions: with 8 items on page 1, deleting the eighth leaves
        // 7, one page, so page becomes 0.
        int totalPages = Math.max(1, (tc.items.size() + PER_PAGE - 1) / PER_PAGE);
        if (page >= totalPages) page = totalPages - 1;
        int start = page * PER_PAGE;

        int y = 72;
        for (int i = start; i < Math.min(start + PER_PAGE, tc.items.size()); i++) {
            final RewardConfig.ItemEntry entry = tc.items.get(i);
            // The entry object itself is captured, so the button still edits the right item after
            // earlier rows are removed.
            addRenderableWidget(Button.builder(Component.literal("Editar"), b -> editItem(entry))
                    .bounds(left + 250, y, 55, 20).build());
            addRenderableWidget(Button.builder(Component.literal("§cX"), b -> {
                        // Removes by List.remove(Object), the first element equal to the captured
                        // entry.
                        tc.items.remove(entry);
                        // Rebuilding re-runs init, which recreates the row buttons for the new
                        // list and re-reads the boxes from the config, so they are saved first.
                        applyTierFields();
                        rebuildWidgets();
                    }).bounds(left + 308, y, 22, 20).build());
            y += ROW_H;
        }

        int navY = 230;
        addRenderableWidget(Button.builder(Component.literal("<"), b -> {
                    // Page buttons save the boxes before rebuilding for the same reason as the
                    // delete button.
                    if (page > 0) { page--; applyTierFields(); rebuildWidgets(); }
                }).bounds(left, navY, 22, 20).build());
        addRenderableWidget(Button.builder(Component.literal(">"), b -> {
                    if ((page + 1) * PER_PAGE < tc.items.size()) { page++; applyTierFields(); rebuildWidgets(); }
                }).bounds(left + 26, navY, 22, 20).build());
        addRenderableWidget(Button.builder(Component.literal("§a+ Añadir objeto"), b -> addItem())
                .bounds(left + 120, navY, 120, 20).build());
        addRenderableWidget(Button.builder(Component.literal("< Volver"), b -> {
                    applyTierFields();
                    minecraft.setScreen(parent);
                }).bounds(left + 250, navY, 80, 20).build());
    }

    private void editItem(RewardConfig.ItemEntry entry) {
        applyTierFields();
        minecraft.setScreen(new ItemEditScreen(this, entry, false));
    }

    private void addItem() {
        applyTierFields();
        RewardConfig.ItemEntry entry = new RewardConfig.ItemEntry();
        // A new entry gets stone x1 with weight 1 and is already in the list before its editor
        // opens with the new-entry flag set.
        entry.id = "minecraft:stone";
        entry.count = 1;
        entry.weight = 1;
        tc.items.add(entry);
        minecraft.setScreen(new ItemEditScreen(this, entry, true)); // entrada nueva
    }

    private void applyTierFields() {
        // Unparseable weight text leaves the previous weight unchanged; no range is enforced here.
        try { tc.weight = Integer.parseInt(weightBox.getValue().trim()); } catch (NumberFormatException ignored) {}
        try {
            double c = Double.parseDouble(chanceBox.getValue().trim());
            // Out-of-range chances are clamped, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0.
            tc.pokemonChance = Math.max(0D, Math.min(1D, c));
        } catch (NumberFormatException ignored) {}
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        super.render(g, mouseX, mouseY, partial);
        int left = width / 2 - 170;
        g.drawCenteredString(font, title, width / 2, 14, 0xFFFFFF);
        g.drawString(font, "Peso tier:", left, 45, 0xCCCCCC);
        g.drawString(font, "% Pokémon (0-1):", left + 130, 45, 0xCCCCCC);

        // Text is drawn 6 px below each row's button top to sit level with the buttons.
        int y = 72 + 6;
        int start = page * PER_PAGE;
        for (int i = start; i < Math.min(start + PER_PAGE, tc.items.size()); i++) {
            RewardConfig.ItemEntry e = tc.items.get(i);
            // Uses section-sign colour codes: id in white, count in gray, weight in dark gray.
            String label = "§f" + e.id + " §7x" + e.count + " §8(peso " + e.weight + ")";
            g.drawString(font, Component.literal(label), left, y, 0xFFFFFF);
            y += ROW_H;
        }
        int totalPages = Math.max(1, (tc.items.size() + PER_PAGE - 1) / PER_PAGE);
        g.drawString(font, "Pág. " + (page + 1) + "/" + totalPages, left + 54, 236, 0xAAAAAA);
    }

    @Override
    public void onClose() {
        applyTierFields();
        minecraft.setScreen(parent);
    }
}
