/*
 * Stands in for the game's shared texts, in plain English: its language file is not here.
 */
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component OPTION_ON = Component.literal("ON");
    public static final Component OPTION_OFF = Component.literal("OFF");
    public static final Component NEW_LINE = Component.literal("\n");
}
