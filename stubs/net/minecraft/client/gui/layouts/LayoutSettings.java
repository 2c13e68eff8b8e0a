/*
 * Stands in for the game's cell settings; with no layout engine here they have no effect.
 */
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
    public LayoutSettings paddingTop(int padding) {
        return this;
    }

    public LayoutSettings paddingBottom(int padding) {
        return this;
    }

    public LayoutSettings paddingHorizontal(int padding) {
        return this;
    }

    public LayoutSettings alignHorizontallyCenter() {
        return this;
    }
}
