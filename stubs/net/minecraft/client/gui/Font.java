/*
 * Stands in for the game's font. There is no renderer here, so it holds nothing.
 */
package net.minecraft.client.gui;

public class Font {
}
