// Stand-in: Minecraft 1.21.1 Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<AbstractWidget> children = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() { }
    protected void rebuildWidgets() { children.clear(); init(); }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }

    /**
     * Focus is not set here, unlike Minecraft.
     */
    protected void setInitialFocus(AbstractWidget widget) { }
    public List<AbstractWidget> children() { return children; }

    /**
     * Draws nothing here; Minecraft's draws the background and each added widget.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children) {
            if (widget.mouseClicked(mouseX, mouseY, button)) { return true; }
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }
}
