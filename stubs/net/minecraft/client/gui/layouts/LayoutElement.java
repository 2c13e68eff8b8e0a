/*
 * Stands in for the game's layout element: anything that can hand the host the widgets it holds.
 */
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
    void visitWidgets(Consumer<AbstractWidget> consumer);
}
