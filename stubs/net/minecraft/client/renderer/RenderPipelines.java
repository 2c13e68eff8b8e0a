/*
 * Stands in for the game's render pipelines: only the name of the one the settings screen draws with.
 */
package net.minecraft.client.renderer;

public class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
