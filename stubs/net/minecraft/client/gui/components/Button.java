/*
 * Stands in for the game's button: pressing it runs its action.
 */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    protected Button(Component message, Consumer<Button> onPress) {
        super(0, 0, 150, 20, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, Consumer<Button> onPress) {
        return new Builder(new Button(message, onPress));
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        this.onPress.accept(this);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) {
            this.button = button;
        }

        public Builder width(int width) {
            this.button.width = width;
            return this;
        }

        /**
         * Hands back the one button builder() made; the game's builder makes a new button on each
         * build.
         */
        public Button build() {
            return this.button;
        }
    }
}
