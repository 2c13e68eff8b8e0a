/*
 * Stands in for the game's text colours: the two that the settings screen gives its tooltips.
 */
package net.minecraft;

public enum ChatFormatting {
    GREEN,
    RED
}
