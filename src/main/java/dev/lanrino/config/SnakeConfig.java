/*
 * Loads snake behaviour tuning from lanrino.properties in the Fabric config directory into static
 * fields that other code reads. Defaults are seeded into the Properties first, so any key missing
 * from the file keeps its default. Each value is then range-checked by number, which falls back to
 * the default when the value is unparsable or out of range. A file without a behaviorVersion key
 * is migrated and rewritten, which also creates the file with all defaults when none exists.
 */
package dev.lanrino.config;

import dev.lanrino.LanriNo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class SnakeConfig {
    /**
     * These initial values match the defaults in load, so they apply until load runs.
     */
    public static double threatRadius = 3.0;
    public static double chaseRadius = 8.0;
    public static int threatMemoryTicks = 100;
    public static int provocationMemoryTicks = 6_000;
    public static int attackIntervalTicks = 40;
    public static int huntingCooldownTicks = 24_000;
    public static int preySearchIntervalTicks = 100;
    public static int huntingEpisodeTicks = 200;
    public static double huntingChance = 0.25;
    public static int incubationTicks = 12_000;
    public static int growthTicks = 24_000;

    private SnakeConfig() {
    }

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("lanrino.properties");
        Properties properties = new Properties();
        // Seeded before reading, so Properties.load only overrides keys the file actually
        // contains.
        properties.setProperty("threatRadius", "3");
        properties.setProperty("chaseRadius", "8");
        properties.setProperty("threatMemoryTicks", "100");
        properties.setProperty("provocationMemoryTicks", "6000");
        properties.setProperty("attackIntervalTicks", "40");
        properties.setProperty("huntingCooldownTicks", "24000");
        properties.setProperty("preySearchIntervalTicks", "100");
        properties.setProperty("huntingEpisodeTicks", "200");
        properties.setProperty("huntingChance", "0.25");
        properties.setProperty("incubationTicks", "12000");
        properties.setProperty("growthTicks", "24000");
        try {
            if (Files.exists(path)) {
                try (BufferedReader reader = Files.newBufferedReader(path)) {
                    properties.load(reader);
                }
            }
            if (!properties.containsKey("behaviorVersion")) {
                // This block runs only while behaviorVersion is absent. A threatRadius of exactly
                // "2" is raised to "3", then the marker is added and the file is rewritten, so
                // later loads skip this block.
                if ("2".equals(properties.getProperty("threatRadius"))) {
                    properties.setProperty("threatRadius", "3");
                }
                properties.setProperty("behaviorVersion", "1");
                Files.createDirectories(path.getParent());
                try (BufferedWriter writer = Files.newBufferedWriter(path)) {
                    properties.store(writer, "Simply Snakes provisional balance. Times are loaded simulation ticks, 20 ticks per second.");
                }
            }
        } catch (IOException | IllegalArgumentException error) {
            // A failed read or write, or a malformed escape in the file, ends up here. The parsing
            // below still runs on whatever the Properties hold.
            LanriNo.LOGGER.warn("Cannot load config {}; using safe defaults", path, error);
        }
        threatRadius = number(properties, "threatRadius", 3.0, 0.5, 8.0);
        // Raised to at least threatRadius, so the chase radius is never the smaller one. For
        // example, threatRadius 6 with chaseRadius 4 gives 6.
        chaseRadius = Math.max(threatRadius, number(properties, "chaseRadius", 8.0, 2.0, 16.0));
        // Tick values are parsed as doubles and truncated, so 40.9 becomes 40.
        threatMemoryTicks = (int) number(properties, "threatMemoryTicks", 100.0, 1.0, 1200.0);
        provocationMemoryTicks = (int) number(properties, "provocationMemoryTicks", 6_000.0, 1.0, 2_400_000.0);
        attackIntervalTicks = (int) number(properties, "attackIntervalTicks", 40.0, 1.0, 200.0);
        huntingCooldownTicks = (int) number(properties, "huntingCooldownTicks", 24_000.0, 20.0, 2_400_000.0);
        preySearchIntervalTicks = (int) number(properties, "preySearchIntervalTicks", 100.0, 20.0, 1200.0);
        huntingEpisodeTicks = (int) number(properties, "huntingEpisodeTicks", 200.0, 20.0, 1200.0);
        huntingChance = number(properties, "huntingChance", 0.25, 0.0, 1.0);
        incubationTicks = (int) number(properties, "incubationTicks", 12_000.0, 60.0, 2_400_000.0);
        growthTicks = (int) number(properties, "growthTicks", 24_000.0, 20.0, 2_400_000.0);
    }

    private static double number(Properties properties, String key, double fallback, double min, double max) {
        try {
            // A non-numeric or NaN value fails here or at the isFinite check. A value out of
            // range, such as 9 for threatRadius, also falls through to the default.
            double value = Double.parseDouble(properties.getProperty(key));
            if (Double.isFinite(value) && value >= min && value <= max) {
                return value;
            }
        } catch (RuntimeException ignored) {
        }
        LanriNo.LOGGER.warn("Invalid config value for {}; using {}", key, fallback);
        return fallback;
    }
}
