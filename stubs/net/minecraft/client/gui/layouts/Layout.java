/*
 * Stands in for the game's layouts: children whose widgets it hands on in order. Placing them is
 * the game's layout engine's work, not rebuilt here.
 */
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public abstract class Layout implements LayoutElement {
    private final List<LayoutElement> children = new ArrayList<>();

    public <T extends LayoutElement> T addChild(T child) {
        this.children.add(child);
        return child;
    }

    public LayoutSettings defaultCellSetting() {
        return new LayoutSettings();
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> consumer) {
        this.children.forEach(child -> child.visitWidgets(consumer));
    }
}
