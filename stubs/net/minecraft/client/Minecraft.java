/*
 * Stands in for the game's client: it shows a screen by initialising it at the GUI size.
 */
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public final Font font = new Font();
    public Screen screen;
    private final int guiWidth;
    private final int guiHeight;

    public Minecraft(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null)
            screen.init(this, this.guiWidth, this.guiHeight);
    }

    public void setScreenAndShow(Screen screen) {
        this.setScreen(screen);
    }
}
