/*
 * Stands in for the game's scroll area: it hands on its frame as a widget, then its contents'
 * widgets. The contents here are always taller, so the frame takes the most height it may.
 */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

public class ScrollableLayout implements LayoutElement {
    private final LayoutElement content;
    private final Container container;

    public ScrollableLayout(Minecraft minecraft, LayoutElement content, int height) {
        this.content = content;
        this.container = new Container(height);
    }

    public void setMaxHeight(int maxHeight) {
        this.container.height = maxHeight;
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> consumer) {
        consumer.accept(this.container);
        this.content.visitWidgets(consumer);
    }

    public static class Container extends AbstractWidget {
        private Container(int height) {
            super(0, 0, 0, height, Component.empty());
        }
    }
}
