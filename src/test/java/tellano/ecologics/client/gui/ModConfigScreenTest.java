/*
 * Opens the settings screen on the stand-in Minecraft as the game does and runs each job through it.
 */
package tellano.ecologics.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Blit;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.ScrollableLayout;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

import tellano.ecologics.config.ConfigCommon;

/**
 * Every test shares ConfigCommon's static holders and the real config/ecologics.properties under
 * the working directory, so a test that depends on a starting value sets it first rather than
 * trusting the order tests run in.
 */
class ModConfigScreenTest {
    private static final Path CONFIG_FILE = Path.of("config", "ecologics.properties");

    /**
     * JUnit makes a new instance for each test, so each test gets its own 320 by 240 client.
     */
    private final Minecraft minecraft = new Minecraft(320, 240);

    private ModConfigScreen open(Screen parent) {
        ModConfigScreen screen = new ModConfigScreen(parent);
        this.minecraft.setScreen(screen);
        return screen;
    }

    /**
     * Matches by prefix because messages carry their value, e.g. Spawn Penguins: ON; the first
     * match wins, and no match throws NoSuchElementException.
     */
    private static AbstractWidget widget(Screen screen, String label) {
        return screen.getWidgets().stream()
                .filter(widget -> widget.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    private static String text(Screen screen, String label) {
        return widget(screen, label).getMessage().getString();
    }

    /**
     * Lands at a share of the widget's width: the stub slider turns x plus 0.4 times width back
     * into 0.4, while toggles and buttons ignore the position.
     */
    private static void click(AbstractWidget widget, double along) {
        widget.onClick(widget.getX() + along * widget.getWidth(), 0);
    }

    private static long count(Screen screen, Class<?> type) {
        return screen.getWidgets().stream().filter(type::isInstance).count();
    }

    /**
     * The tooltip's last appended part carries the ON or OFF text, so its colour alone is checked.
     */
    private static void assertTooltipEnds(AbstractWidget widget, String text, ChatFormatting style) {
        Component tooltip = widget.getTooltip().message();
        List<Component> parts = tooltip.getSiblings();
        assertTrue(tooltip.getString().endsWith("▶ " + text));
        assertEquals(style, parts.get(parts.size() - 1).getStyle());
    }

    @Test
    void openRegistersEveryWidget() {
        ModConfigScreen screen = this.open(null);
        // Five text lines, one toggle button per ConfigCommon toggle and one slider per chance (15
        // and 3), plus Done; CycleButton is no Button in the stubs, so only Done counts as one.
        assertEquals(5, count(screen, StringWidget.class));
        assertEquals(15, count(screen, CycleButton.class));
        assertEquals(3, count(screen, ModConfigSliderButton.class));
        assertEquals(1, count(screen, Button.class));
    }

    @Test
    void textsComeFromTheLanguageFile() {
        ModConfigScreen screen = this.open(null);
        // The title is registered first.
        assertEquals("Mod Settings", screen.getWidgets().get(0).getMessage().getString());
        for (AbstractWidget widget : screen.getWidgets()) {
            // The stub Component shows a key unchanged when the language file lacks it, so any
            // leftover key text means a missing entry.
            assertFalse(widget.getMessage().getString().contains("config.ecologics."));
            if (widget.getTooltip() != null)
                assertFalse(widget.getTooltip().message().getString().contains("config.ecologics."));
        }
    }

    @Test
    void toggleWritesTheOptionAndRenewsTheTooltip() {
        // Set first because another test may have left it off.
        ConfigCommon.spawnPenguins.set(true);
        AbstractWidget penguins = widget(this.open(null), "Spawn Penguins");
        click(penguins, 0);
        assertFalse(ConfigCommon.spawnPenguins.get());
        assertTooltipEnds(penguins, "OFF", ChatFormatting.RED);
        click(penguins, 0);
        assertTrue(ConfigCommon.spawnPenguins.get());
        assertTooltipEnds(penguins, "ON", ChatFormatting.GREEN);
    }

    @Test
    void sliderWritesTheChance() {
        ModConfigScreen screen = this.open(null);
        click(widget(screen, "Coconut Crab Spawn Chance"), 0.4);
        assertEquals(0.4, ConfigCommon.getCoconutCrabSpawnChance(), 1e-6);
        // Math.round(0.4 * 100) gives 40.
        assertTrue(text(screen, "Coconut Crab Spawn Chance").endsWith("40%"));
    }

    @Test
    void closeSavesThenLeaves() throws IOException {
        Screen parent = new Screen(Component.literal("Mods")) {};
        ModConfigScreen screen = this.open(parent);
        click(widget(screen, "Spawn Squirrels"), 0);
        click(widget(screen, "Done"), 0);
        // AtomicBoolean's toString gives the same true or false text that saveConfigs writes.
        assertTrue(Files.readString(CONFIG_FILE).contains("spawn_squirrels=" + ConfigCommon.spawnSquirrels));
        // Done saves and then returns to the screen given as parent.
        assertSame(parent, this.minecraft.screen);

        Files.delete(CONFIG_FILE);
        // The shared instance is opened with no parent passed by this test; after Done no screen
        // is shown, and the deleted file is written again.
        this.minecraft.setScreen(ModConfigScreen.SCREEN_INSTANCE);
        click(widget(ModConfigScreen.SCREEN_INSTANCE, "Done"), 0);
        assertTrue(Files.exists(CONFIG_FILE));
        assertNull(this.minecraft.screen);
    }

    @Test
    void savedSettingsComeBackOnTheNextStart() throws IOException {
        ConfigCommon.generateSeashells.set(true);
        ModConfigScreen screen = this.open(null);
        click(widget(screen, "Generate Seashells"), 0);
        click(widget(screen, "Maple Sap Depletion Chance"), 0.25);
        screen.onClose();

        // Resets the holders so the checks below can only pass through values read from the file.
        ConfigCommon.generateSeashells.set(true);
        ConfigCommon.mapleSapDepletionChance.set(0.5);
        ConfigCommon.loadConfigs();
        ModConfigScreen next = this.open(null);
        assertTrue(text(next, "Generate Seashells").endsWith("OFF"));
        assertTrue(text(next, "Maple Sap Depletion Chance").endsWith("25%"));

        // A key missing from the file keeps its value.
        Files.writeString(CONFIG_FILE, "spawn_penguins=false\n");
        // The file now holds only spawn_penguins, so the maple chance keeps 0.25 from the earlier
        // load.
        ConfigCommon.loadConfigs();
        assertFalse(ConfigCommon.spawnPenguins.get());
        assertEquals(0.25, ConfigCommon.getMapleSapDepletionChance(), 1e-6);
    }

    @Test
    void scrollAreaFitsBetweenHeaderAndFooter() {
        ModConfigScreen screen = this.open(null);
        AbstractWidget scrollArea = screen.getWidgets().stream()
                .filter(ScrollableLayout.Container.class::isInstance).findFirst().orElseThrow();
        // 240 tall less 33 for each of header and footer leaves 174; at 300 it is 234, so resizing
        // must renew the scroll area's maximum height.
        assertEquals(174, scrollArea.getHeight());
        screen.resize(320, 300);
        assertEquals(234, scrollArea.getHeight());
    }

    @Test
    void frameDrawsSeparatorsAndBackground() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        this.open(null).extractRenderState(graphics, 0, 0, 0.0F);
        // The header separator sits in the header's last two rows, 33 less 2 giving 31; the
        // footer's starts at 240 less 33, which is 207; the background fills the 174 rows between.
        assertTrue(graphics.blits.contains(new Blit(Screen.HEADER_SEPARATOR, 0, 31, 320, 2)));
        assertTrue(graphics.blits.contains(new Blit(Screen.FOOTER_SEPARATOR, 0, 207, 320, 2)));
        assertTrue(graphics.blits.contains(new Blit(Screen.MENU_BACKGROUND, 0, 33, 320, 174)));
    }
}
