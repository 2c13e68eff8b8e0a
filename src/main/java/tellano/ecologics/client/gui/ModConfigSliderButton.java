/*
 * A slider for one chance, 0 to 1, shown as the label and a whole percentage. Moving it writes the
 * value straight into its `ConfigCommon` holder, as the on/off buttons do.
 */
package tellano.ecologics.client.gui;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class ModConfigSliderButton extends AbstractSliderButton {
    private final Component label;
    private final AtomicReference<Double> configValue;

    public ModConfigSliderButton(int x, int y, int width, int height, Component label, double value,
                                 AtomicReference<Double> configValue, Component tooltip) {
        super(x, y, width, height, label, value);
        this.label = label;
        this.configValue = configValue;
        this.setTooltip(Tooltip.create(tooltip));
        this.updateMessage();
    }

    @Override
    protected void updateMessage() {
        this.setMessage(Component.empty().append(this.label)
                .append(Component.literal(": " + Math.round(this.value * 100) + "%")));
    }

    @Override
    protected void applyValue() {
        this.configValue.set(this.value);
    }
}
