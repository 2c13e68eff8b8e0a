/*
 * Stands in for the game's options screen.
 */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsScreen extends Screen {
    protected OptionsScreen(Component title) {
        super(title);
    }
}
