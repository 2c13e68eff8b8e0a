/*
 * Stands in for the game's screen frame: header and footer bands of one height, contents between.
 */
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout extends Layout {
    private final Screen screen;
    private final int height;

    public HeaderAndFooterLayout(Screen screen, int height) {
        this.screen = screen;
        this.height = height;
    }

    public <T extends LayoutElement> T addToHeader(T child) {
        return this.addChild(child);
    }

    public <T extends LayoutElement> T addToContents(T child) {
        return this.addChild(child);
    }

    public <T extends LayoutElement> T addToFooter(T child) {
        return this.addChild(child);
    }

    public int getX() {
        return 0;
    }

    public int getHeaderHeight() {
        return this.height;
    }

    public int getFooterHeight() {
        return this.height;
    }

    public int getContentHeight() {
        return this.screen.height - 2 * this.height;
    }

    /**
     * Places nothing; the game's layout positions header, contents and footer here.
     */
    public void arrangeElements() {
    }
}
