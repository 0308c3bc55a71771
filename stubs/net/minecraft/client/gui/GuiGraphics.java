// Stand-in: Minecraft 1.21.1 GuiGraphics, prints the texts and items a screen draws, with their place.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

import standin.*;

public class GuiGraphics {
    public void drawCenteredString(Font font, String text, int x, int y, int color) { Game.show("  text \"" + text + "\" at " + x + "," + y); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x, y, color); }
    /**
     * Returns x, not the end x of the text as Minecraft does.
     */
    public int drawString(Font font, String text, int x, int y, int color) { drawCenteredString(font, text, x, y, color); return x; }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color); }
    /**
     * Draws nothing here.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int color) { }
    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) { Game.show("  tooltip " + stack); }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            Game.show("  item " + stack + " at " + x + "," + y);
        }
    }
}
