/*
 * Does the host's part: opens the settings screen over a "Mods" screen as the mod list would, then
 * does what each argument says (`Label` presses a toggle, `Label=0.4` moves a slider), presses Done
 * and prints what was saved and the screen shown.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import tellano.ecologics.client.gui.ModConfigScreen;

public class ModListExample {
    public static void main(String[] args) throws IOException {
        Minecraft minecraft = new Minecraft(320, 240);
        Screen parent = new Screen(Component.literal("Mods")) {};
        minecraft.setScreen(parent);
        ModConfigScreen screen = new ModConfigScreen(parent);
        minecraft.setScreen(screen);
        screen.getWidgets().forEach(widget -> System.out.println(widget.getMessage().getString()));

        for (String arg : args) {
            String[] action = arg.split("=", 2);
            AbstractWidget widget = find(screen, action[0] + ": ");
            if (widget == null) {
                System.out.println("No widget named " + action[0] + ", skipped");
                continue;
            }
            double along = action.length == 2 ? Double.parseDouble(action[1]) : 0.0;
            widget.onClick(widget.getX() + along * widget.getWidth(), 0);
            System.out.println("> " + widget.getMessage().getString() + "\n" + widget.getTooltip().message().getString());
        }

        find(screen, "Done").onClick(0, 0);
        System.out.println(Files.readString(Path.of("config", "ecologics.properties")));
        System.out.println("Shown: " + minecraft.screen.getTitle().getString());
    }

    private static AbstractWidget find(Screen screen, String prefix) {
        return screen.getWidgets().stream()
                .filter(widget -> widget.getMessage().getString().startsWith(prefix)).findFirst().orElse(null);
    }
}
