/*
 * Holds the mod's settings, which the settings screen edits in place: fifteen on/off options and
 * three chances from 0 to 1. `saveConfigs` writes them to `config/ecologics.properties` in the game
 * folder and `loadConfigs` reads them back, once when the class is first used.
 */
package tellano.ecologics.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConfigCommon {
    /**
     * Relative to the working directory, which in the game is its folder; the test and the example
     * read this same path directly.
     */
    private static final Path CONFIG_FILE = Path.of("config", "ecologics.properties");
    /**
     * Each toggle holder under its property key, filled by toggle() as the fields below are
     * initialised. saveConfigs and loadConfigs walk this map, so a field not made through toggle()
     * is neither saved nor loaded, and HashMap order leaves the key order in the file unfixed.
     */
    private static final Map<String, AtomicBoolean> TOGGLES = new HashMap<>();
    private static final Map<String, AtomicReference<Double>> CHANCES = new HashMap<>();

    /**
     * These initialisers run after TOGGLES and CHANCES exist and before the static block, so
     * loadConfigs sees every holder; moving the block or the maps above them would load into empty
     * or null maps.
     */
    public static final AtomicBoolean spawnPenguins = toggle("spawn_penguins", true);
    public static final AtomicBoolean spawnSquirrels = toggle("spawn_squirrels", true);
    public static final AtomicBoolean spawnFoxesInForests = toggle("spawn_foxes_in_forests", true);
    public static final AtomicBoolean spawnRabbitsInForests = toggle("spawn_rabbits_in_forests", true);
    public static final AtomicBoolean foxesAttackSquirrels = toggle("foxes_attack_squirrels", true);
    public static final AtomicBoolean camelChestsEnabled = toggle("camel_chests_enabled", true);
    public static final AtomicBoolean replaceAzaleaTrees = toggle("replace_azalea_trees", true);
    public static final AtomicBoolean generateCoconutTrees = toggle("generate_coconut_trees", true);
    public static final AtomicBoolean generateWalnutTrees = toggle("generate_walnut_trees", true);
    public static final AtomicBoolean generateMapleTrees = toggle("generate_maple_trees", true);
    public static final AtomicBoolean generatePricklyPears = toggle("generate_prickly_pears", true);
    public static final AtomicBoolean generateSeashells = toggle("generate_seashells", true);
    public static final AtomicBoolean generateSurfaceMoss = toggle("generate_surface_moss", true);
    public static final AtomicBoolean generateThinIcePatches = toggle("generate_thin_ice_patches", true);
    /**
     * The only toggle that is off by default, and its key differs from the field name.
     */
    public static final AtomicBoolean useVanillaTabs = toggle("use_vanilla_creative_tabs", false);

    public static final AtomicReference<Double> coconutCrabSpawnChance = chance("coconut_crab_spawn_chance");
    public static final AtomicReference<Double> mapleSapDepletionChance = chance("maple_sap_depletion_chance");
    public static final AtomicReference<Double> pricklyPearGrowthChance = chance("prickly_pear_growth_chance");

    static {
        loadConfigs();
    }

    private static AtomicBoolean toggle(String name, boolean defaultValue) {
        AtomicBoolean value = new AtomicBoolean(defaultValue);
        TOGGLES.put(name, value);
        return value;
    }

    private static AtomicReference<Double> chance(String name) {
        // Every chance starts at 0.5 until a file overrides it.
        AtomicReference<Double> value = new AtomicReference<>(0.5);
        CHANCES.put(name, value);
        return value;
    }

    /**
     * Unboxes the holder's current value, which the slider may change at any time.
     */
    public static double getCoconutCrabSpawnChance() {
        return coconutCrabSpawnChance.get();
    }

    public static double getMapleSapDepletionChance() {
        return mapleSapDepletionChance.get();
    }

    public static double getPricklyPearGrowthChance() {
        return pricklyPearGrowthChance.get();
    }

    /**
     * Writes every holder's current value as text, e.g. true, or 0.4 from Double.toString,
     * creating the config folder first. Any I/O failure is printed and the method returns
     * normally, leaving the file as it was or partly written.
     */
    public static void saveConfigs() {
        Properties properties = new Properties();
        TOGGLES.forEach((name, value) -> properties.setProperty(name, value.toString()));
        CHANCES.forEach((name, value) -> properties.setProperty(name, value.toString()));
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                properties.store(writer, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no file, every holder keeps its value, which on first start is the default; a read
     * failure is printed and also keeps them all.
     */
    public static void loadConfigs() {
        if (!Files.exists(CONFIG_FILE))
            return;
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A key absent from the file falls back to the holder's own value, so it stays unchanged.
        // Boolean.parseBoolean gives false for any text but true in any letter case. A chance is
        // taken as written, so 2.0 stays 2.0, while text that is no number throws
        // NumberFormatException after all toggles are already set.
        TOGGLES.forEach((name, value) ->
                value.set(Boolean.parseBoolean(properties.getProperty(name, value.toString()))));
        CHANCES.forEach((name, value) ->
                value.set(Double.parseDouble(properties.getProperty(name, value.toString()))));
    }
}
