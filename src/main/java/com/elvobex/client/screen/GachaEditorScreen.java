/*
 * Parses a reward config JSON into one RewardConfig and shows a button per tier except RAINBOW,
 * each labelled with that tier's weight and item count. Clicking a tier opens TierItemsScreen with
 * this screen as parent, so the child screens edit this same config object through config(). Save
 * turns the edited object back into JSON and sends it with ModNetworking.sendSave. Cancel closes
 * without sending, which drops every edit.
 */
package com.elvobex.client.screen;

import com.elvobex.Tier;
import com.elvobex.config.RewardConfig;
import com.elvobex.network.ModNetworking;
import com.google.gson.Gson;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Panel del editor: lista los tiers (salvo RAINBOW) con su resumen (peso + #objetos);
 * al tocar un tier se abre su lista de objetos (TierItemsScreen). Guardar envía el JSON.
 */
public class GachaEditorScreen extends Screen {
    static final Gson GSON = new Gson();

    private final RewardConfig config;

    public GachaEditorScreen(String json) {
        super(Component.translatable("elvobex.editor.title"));
        // fromJson can return null, in which case a fresh default RewardConfig is used.
        RewardConfig parsed = GSON.fromJson(json, RewardConfig.class);
        this.config = parsed != null ? parsed : new RewardConfig();
    }

    /**
     * Child screens change this instance in place, and saveAndClose later serializes it.
     */
    RewardConfig config() {
        return config;
    }

    @Override
    protected void init() {
        int btnW = 220;
        int x = this.width / 2 - btnW / 2;
        int y = 40;
        for (Tier tier : Tier.values()) {
            // RAINBOW no aparece en el editor.
            if (tier == Tier.RAINBOW) continue;
            // A tier missing from the JSON, or with no item list, is shown as weight 0 and 0
            // objects.
            RewardConfig.TierConfig tc = config.tiers.get(tier.key());
            int weight = tc != null ? tc.weight : 0;
            int items = (tc != null && tc.items != null) ? tc.items.size() : 0;
            // §7 turns the summary gray; key "ultra" with weight 10 and 3 items reads "Ultra
            // [peso 10, 3 objetos]".
            Component label = Component.literal(capitalize(tier.key()) + "  §7[peso " + weight + ", " + items + " objetos]");
            this.addRenderableWidget(
                    Button.builder(label, b -> this.minecraft.setScreen(new TierItemsScreen(this, tier)))
                    .bounds(x, y, btnW, 20).build());
            // Six tier buttons starting at y=40 leave y at 184, so the +8 below puts Save and
            // Cancel at 192.
            y += 24;
        }

        y += 8;
        this.addRenderableWidget(Button.builder(Component.translatable("elvobex.editor.save"),
                b -> saveAndClose()).bounds(this.width / 2 - 110, y, 105, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("elvobex.editor.cancel"),
                b -> this.onClose()).bounds(this.width / 2 + 5, y, 105, 20).build());
    }

    private void saveAndClose() {
        // The JSON includes every change made in the child screens.
        ModNetworking.sendSave(GSON.toJson(config));
        this.onClose();
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        super.render(g, mouseX, mouseY, partial);
        g.drawCenteredString(this.font, this.title, this.width / 2, 16, 0xFFFFFF);
        g.drawCenteredString(this.font, Component.translatable("elvobex.editor.subtitle"), this.width / 2, 28, 0xAAAAAA);
    }

    /**
     * An empty string is returned as is, since charAt(0) would throw on it.
     */
    static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
