/*
 * Stands in for the game's drawing context: with no renderer, it records each blit of a frame.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<Blit> blits = new ArrayList<>();

    public void blit(String pipeline, String texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        this.blits.add(new Blit(texture, x, y, width, height));
    }

    public record Blit(String texture, int x, int y, int width, int height) {
    }
}
