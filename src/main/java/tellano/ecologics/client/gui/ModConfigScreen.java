/*
 * Builds the mod's settings screen: a titled header, a scrollable body of four categories and a
 * footer with a Done button. Each category is a two-column grid of on/off cycle buttons bound
 * straight to `AtomicBoolean` fields of `ConfigCommon`, plus full-width sliders for chance values.
 * Toggling a button writes the new value into `ConfigCommon` at once, but `saveConfigs` runs only
 * from `onClose`, which then returns to the parent screen when one was given. `init` builds and
 * registers the widgets, `repositionElements` fits the scroll area between header and footer, and
 * the two render overrides draw the separators and the tiled content background.
 */
package tellano.ecologics.client.gui;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.ScrollableLayout;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

import tellano.ecologics.config.ConfigCommon;

public class ModConfigScreen extends Screen {
    /**
     * Every label and tooltip is a translatable component built once per class load, so the
     * visible text comes from the language files under these keys rather than from this code.
     */
    private static final Component TITLE =
            Component.translatable("config.ecologics.title");
    private static final Component CATEGORY_ANIMAL =
            Component.translatable("config.ecologics.category.animal");
    private static final Component CATEGORY_TREE =
            Component.translatable("config.ecologics.category.tree");
    private static final Component CATEGORY_WORLDGEN =
            Component.translatable("config.ecologics.category.worldgen");
    private static final Component CATEGORY_MISC =
            Component.translatable("config.ecologics.category.misc");
    /**
     * Each option has a `CONFIG_` label and a matching `TOOLTIP_` text, and the two are always
     * passed together to the widget that edits that option.
     */
    private static final Component CONFIG_COCONUT_CRAB_SPAWN_CHANCE =
            Component.translatable("config.ecologics.option.coconut_crab_spawn_chance");
    private static final Component TOOLTIP_COCONUT_CRAB_SPAWN_CHANCE =
            Component.translatable("config.ecologics.option.coconut_crab_spawn_chance.tooltip");
    private static final Component CONFIG_SPAWN_PENGUINS =
            Component.translatable("config.ecologics.option.spawn_penguins");
    private static final Component TOOLTIP_SPAWN_PENGUINS =
            Component.translatable("config.ecologics.option.spawn_penguins.tooltip");
    private static final Component CONFIG_SPAWN_SQUIRRELS =
            Component.translatable("config.ecologics.option.spawn_squirrels");
    private static final Component TOOLTIP_SPAWN_SQUIRRELS =
            Component.translatable("config.ecologics.option.spawn_squirrels.tooltip");
    private static final Component CONFIG_SPAWN_FOXES_IN_FORESTS =
            Component.translatable("config.ecologics.option.spawn_foxes_in_forests");
    private static final Component TOOLTIP_SPAWN_FOXES_IN_FORESTS =
            Component.translatable("config.ecologics.option.spawn_foxes_in_forests.tooltip");
    private static final Component CONFIG_SPAWN_RABBITS_IN_FORESTS =
            Component.translatable("config.ecologics.option.spawn_rabbits_in_forests");
    private static final Component TOOLTIP_SPAWN_RABBITS_IN_FORESTS =
            Component.translatable("config.ecologics.option.spawn_rabbits_in_forests.tooltip");
    private static final Component CONFIG_FOXES_ATTACK_SQUIRRELS =
            Component.translatable("config.ecologics.option.foxes_attack_squirrels");
    private static final Component TOOLTIP_FOXES_ATTACK_SQUIRRELS =
            Component.translatable("config.ecologics.option.foxes_attack_squirrels.tooltip");
    private static final Component CONFIG_CAMEL_CHESTS_ENABLED =
            Component.translatable("config.ecologics.option.camel_chests_enabled");
    private static final Component TOOLTIP_CAMEL_CHESTS_ENABLED =
            Component.translatable("config.ecologics.option.camel_chests_enabled.tooltip");
    private static final Component CONFIG_REPLACE_AZALEA_TREES =
            Component.translatable("config.ecologics.option.replace_azalea_trees");
    private static final Component TOOLTIP_REPLACE_AZALEA_TREES =
            Component.translatable("config.ecologics.option.replace_azalea_trees.tooltip");
    private static final Component CONFIG_GENERATE_COCONUT_TREES =
            Component.translatable("config.ecologics.option.generate_coconut_trees");
    private static final Component TOOLTIP_GENERATE_COCONUT_TREES =
            Component.translatable("config.ecologics.option.generate_coconut_trees.tooltip");
    private static final Component CONFIG_GENERATE_MAPLE_TREES =
            Component.translatable("config.ecologics.option.generate_maple_trees");
    private static final Component TOOLTIP_GENERATE_MAPLE_TREES =
            Component.translatable("config.ecologics.option.generate_maple_trees.tooltip");
    private static final Component CONFIG_GENERATE_WALNUT_TREES =
            Component.translatable("config.ecologics.option.generate_walnut_trees");
    private static final Component TOOLTIP_GENERATE_WALNUT_TREES =
            Component.translatable("config.ecologics.option.generate_walnut_trees.tooltip");
    private static final Component CONFIG_MAPLE_SAP_DEPLETION_CHANCE =
            Component.translatable("config.ecologics.option.maple_sap_depletion_chance");
    private static final Component TOOLTIP_MAPLE_SAP_DEPLETION_CHANCE =
            Component.translatable("config.ecologics.option.maple_sap_depletion_chance.tooltip");
    private static final Component CONFIG_GENERATE_PRICKLY_PEARS =
            Component.translatable("config.ecologics.option.generate_prickly_pears");
    private static final Component TOOLTIP_GENERATE_PRICKLY_PEARS =
            Component.translatable("config.ecologics.option.generate_prickly_pears.tooltip");
    private static final Component CONFIG_PRICKLY_PEAR_GROWTH_CHANCE =
            Component.translatable("config.ecologics.option.prickly_pear_growth_chance");
    private static final Component TOOLTIP_PRICKLY_PEAR_GROWTH_CHANCE =
            Component.translatable("config.ecologics.option.prickly_pear_growth_chance.tooltip");
    private static final Component CONFIG_GENERATE_SEASHELLS =
            Component.translatable("config.ecologics.option.generate_seashells");
    private static final Component TOOLTIP_GENERATE_SEASHELLS =
            Component.translatable("config.ecologics.option.generate_seashells.tooltip");
    private static final Component CONFIG_GENERATE_SURFACE_MOSS =
            Component.translatable("config.ecologics.option.generate_surface_moss");
    private static final Component TOOLTIP_GENERATE_SURFACE_MOSS =
            Component.translatable("config.ecologics.option.generate_surface_moss.tooltip");
    private static final Component CONFIG_GENERATE_THIN_ICE_PATCHES =
            Component.translatable("config.ecologics.option.generate_thin_ice_patches");
    private static final Component TOOLTIP_GENERATE_THIN_ICE_PATCHES =
            Component.translatable("config.ecologics.option.generate_thin_ice_patches.tooltip");
    private static final Component CONFIG_USE_VANILLA_CREATIVE_TABS =
            Component.translatable("config.ecologics.option.use_vanilla_creative_tabs");
    private static final Component TOOLTIP_USE_VANILLA_CREATIVE_TABS =
            Component.translatable("config.ecologics.option.use_vanilla_creative_tabs.tooltip");

    /**
     * Its parent is null, so closing this shared instance always takes the `super.onClose()`
     * branch instead of returning to an earlier screen.
     */
    public static final ModConfigScreen SCREEN_INSTANCE = new ModConfigScreen(null);

    /**
     * May be null; `onClose` only switches back to it when both it and `minecraft` are non-null.
     */
    private final Screen parent;
    /**
     * The single height argument gives both the header and footer bands 33 pixels;
     * `getContentHeight` is what remains of the screen between them.
     */
    private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this, 33);

    /**
     * Stays null until `init` assigns it, which is why `repositionElements` checks it before
     * resizing.
     */
    private ScrollableLayout scrollable;

    public ModConfigScreen(@Nullable Screen parent) {
        super(TITLE);
        this.parent = parent;
    }

    @Override
    public void init() {
        LinearLayout header = this.layout.addToHeader(LinearLayout.vertical().spacing(8));
        header.addChild(new StringWidget(TITLE, font), LayoutSettings::alignHorizontallyCenter);

        LinearLayout contents = LinearLayout.vertical().spacing(8);
        // Every category added to `contents` gets one pixel of bottom padding on top of the
        // 8-pixel spacing between categories.
        contents.defaultCellSetting().paddingBottom(1);

        // Only the first category gets an extra 8 pixels of top padding, keeping its heading clear
        // of the header separator; the later categories are separated by the `contents` spacing
        // alone.
        LinearLayout category1 =
                contents.addChild(LinearLayout.vertical(),
                        b -> b.paddingTop(8)).spacing(8);
        category1.addChild(new StringWidget(CATEGORY_ANIMAL, font), LayoutSettings::alignHorizontallyCenter);
        GridLayout gridLayout1 = new GridLayout();
        // Each grid cell gets 4 pixels of padding on the left and right. A 150-wide cycle button
        // therefore takes 158 pixels and two of them take 316, the same as a 308-wide slider plus
        // its 8 pixels of padding, so both kinds of row line up.
        gridLayout1.defaultCellSetting().paddingHorizontal(4).paddingBottom(4).alignHorizontallyCenter();
        // The row helper fills two columns from left to right, then wraps. A trailing `2` on
        // `addChild` makes a widget span both columns and take a whole row.
        GridLayout.RowHelper helper1 = gridLayout1.createRowHelper(2);
        // Placed first, this slider takes the top row alone and the six toggles after it fill
        // three rows of two. The slider receives both the current value and the `ConfigCommon`
        // field it edits.
        helper1.addChild(new ModConfigSliderButton(
                this.layout.getX(), 0, 308, 20,
                CONFIG_COCONUT_CRAB_SPAWN_CHANCE, ConfigCommon.getCoconutCrabSpawnChance(),
                ConfigCommon.coconutCrabSpawnChance, TOOLTIP_COCONUT_CRAB_SPAWN_CHANCE), 2);
        helper1.addChild(this.createBooleanCycleButton(
                CONFIG_SPAWN_PENGUINS, TOOLTIP_SPAWN_PENGUINS, ConfigCommon.spawnPenguins));
        helper1.addChild(this.createBooleanCycleButton(
                CONFIG_SPAWN_SQUIRRELS, TOOLTIP_SPAWN_SQUIRRELS, ConfigCommon.spawnSquirrels));
        helper1.addChild(this.createBooleanCycleButton(
                CONFIG_SPAWN_FOXES_IN_FORESTS, TOOLTIP_SPAWN_FOXES_IN_FORESTS, ConfigCommon.spawnFoxesInForests));
        helper1.addChild(this.createBooleanCycleButton(
                CONFIG_SPAWN_RABBITS_IN_FORESTS, TOOLTIP_SPAWN_RABBITS_IN_FORESTS, ConfigCommon.spawnRabbitsInForests));
        helper1.addChild(this.createBooleanCycleButton(
                CONFIG_FOXES_ATTACK_SQUIRRELS, TOOLTIP_FOXES_ATTACK_SQUIRRELS, ConfigCommon.foxesAttackSquirrels));
        helper1.addChild(this.createBooleanCycleButton(
                CONFIG_CAMEL_CHESTS_ENABLED, TOOLTIP_CAMEL_CHESTS_ENABLED, ConfigCommon.camelChestsEnabled));
        category1.addChild(gridLayout1);

        LinearLayout category2 =
                contents.addChild(LinearLayout.vertical()).spacing(8);
        category2.addChild(new StringWidget(CATEGORY_TREE, font), LayoutSettings::alignHorizontallyCenter);
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.defaultCellSetting().paddingHorizontal(4).paddingBottom(4).alignHorizontallyCenter();
        GridLayout.RowHelper helper2 = gridLayout2.createRowHelper(2);
        // The four toggles fill two rows, and the maple sap slider below them takes a full row of
        // its own.
        helper2.addChild(this.createBooleanCycleButton(
                CONFIG_REPLACE_AZALEA_TREES, TOOLTIP_REPLACE_AZALEA_TREES, ConfigCommon.replaceAzaleaTrees));
        helper2.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_COCONUT_TREES, TOOLTIP_GENERATE_COCONUT_TREES, ConfigCommon.generateCoconutTrees));
        helper2.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_WALNUT_TREES, TOOLTIP_GENERATE_WALNUT_TREES, ConfigCommon.generateWalnutTrees));
        helper2.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_MAPLE_TREES, TOOLTIP_GENERATE_MAPLE_TREES, ConfigCommon.generateMapleTrees));
        helper2.addChild(new ModConfigSliderButton(
                0, 0, 308, 20,
                CONFIG_MAPLE_SAP_DEPLETION_CHANCE, ConfigCommon.getMapleSapDepletionChance(),
                ConfigCommon.mapleSapDepletionChance, TOOLTIP_MAPLE_SAP_DEPLETION_CHANCE), 2);
        category2.addChild(gridLayout2);

        LinearLayout category3 =
                contents.addChild(LinearLayout.vertical()).spacing(8);
        category3.addChild(new StringWidget(CATEGORY_WORLDGEN, font), LayoutSettings::alignHorizontallyCenter);
        GridLayout gridLayout3 = new GridLayout();
        gridLayout3.defaultCellSetting().paddingHorizontal(4).paddingBottom(4).alignHorizontallyCenter();
        GridLayout.RowHelper helper3 = gridLayout3.createRowHelper(2);
        // Same shape as the tree grid: four toggles in two rows, then the growth-chance slider
        // across both columns.
        helper3.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_PRICKLY_PEARS, TOOLTIP_GENERATE_PRICKLY_PEARS, ConfigCommon.generatePricklyPears));
        helper3.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_SEASHELLS, TOOLTIP_GENERATE_SEASHELLS, ConfigCommon.generateSeashells));
        helper3.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_SURFACE_MOSS, TOOLTIP_GENERATE_SURFACE_MOSS, ConfigCommon.generateSurfaceMoss));
        helper3.addChild(this.createBooleanCycleButton(
                CONFIG_GENERATE_THIN_ICE_PATCHES, TOOLTIP_GENERATE_THIN_ICE_PATCHES, ConfigCommon.generateThinIcePatches));
        helper3.addChild(new ModConfigSliderButton(
                0, 0, 308, 20,
                CONFIG_PRICKLY_PEAR_GROWTH_CHANCE, ConfigCommon.getPricklyPearGrowthChance(),
                ConfigCommon.pricklyPearGrowthChance, TOOLTIP_PRICKLY_PEAR_GROWTH_CHANCE), 2);
        category3.addChild(gridLayout3);

        LinearLayout category4 =
                contents.addChild(LinearLayout.vertical()).spacing(8);
        category4.addChild(new StringWidget(CATEGORY_MISC, font), LayoutSettings::alignHorizontallyCenter);
        GridLayout gridLayout4 = new GridLayout();
        gridLayout4.defaultCellSetting().paddingHorizontal(4).paddingBottom(4).alignHorizontallyCenter();
        GridLayout.RowHelper helper4 = gridLayout4.createRowHelper(2);
        // The only entry in this grid, so it sits in the first column of a single row.
        helper4.addChild(this.createBooleanCycleButton(
                CONFIG_USE_VANILLA_CREATIVE_TABS, TOOLTIP_USE_VANILLA_CREATIVE_TABS, ConfigCommon.useVanillaTabs));
        category4.addChild(gridLayout4);

        // The initial height is the content band plus 20 pixels. `repositionElements` then caps it
        // to the band itself, so on a 240-pixel-high screen it starts at 240 − 33 − 33 + 20 = 194
        // and is capped to 174.
        this.scrollable = this.layout.addToContents(new ScrollableLayout(this.minecraft, contents, this.layout.getContentHeight() + 20));

        // Done goes through `onClose`, so it saves the same way as closing the screen any other
        // way.
        this.layout.addToFooter(Button.builder(CommonComponents.GUI_DONE, (button) -> this.onClose()).width(200).build());
        // Registers every widget the layout exposes so it is drawn and receives input. This must
        // come after all the `addTo…` calls, because anything added later would never be
        // registered.
        this.layout.visitWidgets(this::addRenderableWidget);
        // Runs the same sizing pass used on resize, so the first frame already has the scroll area
        // capped to the content band.
        this.repositionElements();
    }

    @Override
    protected void repositionElements() {
        // The first arrangement settles the header and footer, so `getContentHeight` reflects the
        // current screen size.
        this.layout.arrangeElements();
        // The null check covers any call made before `init` has created the scroll area.
        if(this.scrollable != null)
            this.scrollable.setMaxHeight(this.layout.getContentHeight());
        // Arranges again so the capped scroll height is actually placed. Without it, the contents
        // would keep the positions computed for the uncapped height.
        this.layout.arrangeElements();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Draws the 2-pixel header separator just inside the bottom of the header band, tiling the
        // 32×2 texture across the full screen width.
        graphics.blit(RenderPipelines.GUI_TEXTURED, Screen.HEADER_SEPARATOR, 0, this.layout.getHeaderHeight() - 2, 0.0F, 0.0F, this.width, 2, 32, 2);
        // The footer separator is drawn at the top edge of the footer band, mirroring the header
        // one.
        graphics.blit(RenderPipelines.GUI_TEXTURED, Screen.FOOTER_SEPARATOR, 0, this.height - this.layout.getFooterHeight(), 0.0F, 0.0F, this.width, 2, 32, 2);
    }

    @Override
    protected void extractMenuBackground(GuiGraphicsExtractor graphics) {
        // Fills the whole screen first, then tiles the 16×16 menu background over the content band
        // only, between the header and footer.
        extractMenuBackground(graphics, 0, 0, this.width, this.height);
        graphics.blit(RenderPipelines.GUI_TEXTURED, OptionsScreen.MENU_BACKGROUND, 0, this.layout.getHeaderHeight(), 0.0F, 0.0F, this.width, this.layout.getContentHeight(), 16, 16);
    }

    @Override
    public void onClose() {
        // Saves on every close, whether or not anything changed. The toggles have already written
        // their values into `ConfigCommon`; this call is what makes them persist.
        ConfigCommon.saveConfigs();
        // Returns to the screen that opened this one when there is one; otherwise falls back to
        // the default `Screen` close behaviour.
        if (this.minecraft != null && this.parent != null)
            this.minecraft.setScreenAndShow(this.parent);
        else super.onClose();
    }

    /**
     * Builds a 150×20 on/off toggle whose starting state is read from `configValue` when `init`
     * runs, so a rebuilt screen always shows the current setting. Its x and y are left at 0
     * because the grid positions it during arrangement.
     */
    private CycleButton<Boolean> createBooleanCycleButton(
            Component label, Component tooltipComp, AtomicBoolean configValue) {
        return CycleButton.onOffBuilder(configValue.get())
                .withTooltip(value -> {
                    Component valueComp = value ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF;
                    Component tooltip = Component.empty()
                            .append(tooltipComp)
                            .append(CommonComponents.NEW_LINE)
                            .append(Component.literal("▶ "))
                            .append(valueComp.copy()
                                    .withStyle(value ? ChatFormatting.GREEN : ChatFormatting.RED));
                    return Tooltip.create(tooltip);
                })
                .create(0, 0, 150, 20, label,
                        (button, value) -> configValue.set(value));
    }
}
