/*
 * Stands in for the game's grid; a row helper adds its elements in order.
 */
package net.minecraft.client.gui.layouts;

public class GridLayout extends Layout {
    public RowHelper createRowHelper(int columns) {
        return new RowHelper();
    }

    public class RowHelper {
        public <T extends LayoutElement> T addChild(T child) {
            return GridLayout.this.addChild(child);
        }

        public <T extends LayoutElement> T addChild(T child, int columns) {
            return GridLayout.this.addChild(child);
        }
    }
}
