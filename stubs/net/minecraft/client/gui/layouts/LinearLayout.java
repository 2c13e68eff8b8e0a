/*
 * Stands in for the game's column of elements.
 */
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

public class LinearLayout extends Layout {
    public static LinearLayout vertical() {
        return new LinearLayout();
    }

    /**
     * Ignores the gap the game puts between children.
     */
    public LinearLayout spacing(int spacing) {
        return this;
    }

    public <T extends LayoutElement> T addChild(T child, Consumer<LayoutSettings> settings) {
        settings.accept(new LayoutSettings());
        return this.addChild(child);
    }
}
