package io.github.oz.damage2health;

import io.github.oz.damage2health.config.ConfigManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Damage2Health implements ModInitializer {
    public static final String MOD_ID = "damage2health";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set once in onInitialize and read by HealthManager to decide whether vanillaHealthCap
     * applies, so it stays false until initialization runs.
     */
    public static boolean ATTRIBUTE_FIX_INSTALLED = false;

    /**
     * The config must load first, because the warning branch below reads showAttributeFixWarning
     * from it.
     */
    @Override
    public void onInitialize() {
        // Load config
        ConfigManager.load();

        // AttributeFix detection
        ATTRIBUTE_FIX_INSTALLED =
                FabricLoader.getInstance().isModLoaded("attributefix");

        if (ATTRIBUTE_FIX_INSTALLED) {
            LOGGER.info("AttributeFix detected. Unlimited max health is enabled.");
        } else if (ConfigManager.getConfig().showAttributeFixWarning) {
            LOGGER.warn("========================================");
            LOGGER.warn("AttributeFix was NOT detected!");
            LOGGER.warn("Maximum health will be limited to vanilla.");
            LOGGER.warn("Install AttributeFix for unlimited health.");
            LOGGER.warn("========================================");
        }

        LOGGER.info("Damage2Health initialized.");
    }
}
