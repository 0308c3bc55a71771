// Stand-in: Minecraft 1.21.1 AbstractWidget, a clickable box with a message.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // No active, visible or mouse-button check here, unlike Minecraft's widgets.
        boolean over = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (over) {
            onClick(mouseX, mouseY);
        }
        return over;
    }

    public void onClick(double mouseX, double mouseY) { }
}
