/*
 * Stands in for the game's screen: the host opens (`init`), resizes, draws and closes it, and
 * presses the widgets it registers.
 */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public static final String HEADER_SEPARATOR = "header_separator";
    public static final String FOOTER_SEPARATOR = "footer_separator";
    public static final String MENU_BACKGROUND = "menu_background";

    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return this.title;
    }

    public List<AbstractWidget> getWidgets() {
        return this.widgets;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.widgets.clear();
        this.init();
    }

    protected void init() {
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        this.repositionElements();
    }

    protected void repositionElements() {
    }

    /**
     * Keeps one list only; the game's screen also draws, focuses and narrates what it adds.
     */
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    /**
     * Draws just the background; the game's screen also draws each widget it registered.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        this.extractMenuBackground(graphics);
    }

    protected void extractMenuBackground(GuiGraphicsExtractor graphics) {
        this.extractMenuBackground(graphics, 0, 0, this.width, this.height);
    }

    protected void extractMenuBackground(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, MENU_BACKGROUND, x, y, 0.0F, 0.0F, width, height, 32, 32);
    }

    public void onClose() {
        this.minecraft.setScreen(null);
    }
}
