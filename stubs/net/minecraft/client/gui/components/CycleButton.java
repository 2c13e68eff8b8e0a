/*
 * Stands in for the game's cycle button: a press moves to the next value, renews the message
 * ("Label: ON") and tooltip, and hands the value on.
 */
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Component label;
    private final Builder<T> builder;
    private final BiConsumer<CycleButton<T>, T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component label, Builder<T> builder,
                        BiConsumer<CycleButton<T>, T> onValueChange) {
        super(x, y, width, height, label);
        this.label = label;
        this.builder = builder;
        this.onValueChange = onValueChange;
        this.show(builder.initialValue);
    }

    public static Builder<Boolean> onOffBuilder(boolean initialValue) {
        return new Builder<>(List.of(true, false), initialValue,
                value -> value ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF);
    }

    private void show(T value) {
        this.value = value;
        this.setMessage(Component.empty().append(this.label).append(Component.literal(": "))
                .append(this.builder.valueText.apply(value)));
        // Fails when withTooltip was never called, as tooltip is then null; the game's builder
        // defaults to no tooltip.
        this.setTooltip(this.builder.tooltip.apply(value));
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        List<T> values = this.builder.values;
        // Always steps forward, wrapping at the end; the game's button steps back when Shift is
        // held.
        this.show(values.get((values.indexOf(this.value) + 1) % values.size()));
        this.onValueChange.accept(this, this.value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final T initialValue;
        private final Function<T, Component> valueText;
        private Function<T, Tooltip> tooltip;

        private Builder(List<T> values, T initialValue, Function<T, Component> valueText) {
            this.values = values;
            this.initialValue = initialValue;
            this.valueText = valueText;
        }

        public Builder<T> withTooltip(Function<T, Tooltip> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label,
                                     BiConsumer<CycleButton<T>, T> onValueChange) {
            return new CycleButton<>(x, y, width, height, label, this, onValueChange);
        }
    }
}
