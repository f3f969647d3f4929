/*
 * Holds the one shared Damage2HealthConfig and moves it to and from damage2health.json in the
 * Fabric config directory using Gson. If the file is missing, load() writes the defaults out;
 * otherwise it replaces the in-memory config with the parsed file. Until load() succeeds,
 * getConfig() returns the defaults.
 */
package io.github.oz.damage2health.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.oz.damage2health.Damage2Health;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("damage2health.json");

    /**
     * Starting from the defaults, and being replaced only by a non-null result, means getConfig()
     * never returns null.
     */
    private static Damage2HealthConfig config = new Damage2HealthConfig();

    private ConfigManager() {
    }

    public static Damage2HealthConfig getConfig() {
        return config;
    }

    public static void load() {
        Damage2Health.LOGGER.info("Config path: {}", CONFIG_PATH.toAbsolutePath());

        if (!Files.exists(CONFIG_PATH)) {
            Damage2Health.LOGGER.info("Config does not exist. Creating default config...");
            save();
            return;
        }

        Damage2Health.LOGGER.info("Loading config...");
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            Damage2HealthConfig loaded =
                    GSON.fromJson(reader, Damage2HealthConfig.class);

            // An empty file parses to null, so the current defaults are kept.
            if (loaded != null) {
                config = loaded;
            }

            Damage2Health.LOGGER.info("Config loaded successfully.");

        } catch (IOException e) {
            // After a read error the previous config object stays in use.
            Damage2Health.LOGGER.error("Failed to load config!", e);
        }
    }

    public static void save() {
        try {
            // The directory is created first because newBufferedWriter fails when the parent
            // directory is missing.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(config, writer);
            }
            Damage2Health.LOGGER.info("Config saved to {}", CONFIG_PATH.toAbsolutePath());

        } catch (IOException e) {
            Damage2Health.LOGGER.error("Failed to save config!", e);
        }
    }
}
