/*
 * Sets the mod up at startup: it loads the JSON config, records whether attributefix is loaded,
 * registers the damage-total attachment and then hooks two server damage events. ALLOW_DAMAGE can
 * veto a hit. AFTER_DAMAGE adds the damage taken to a running per-player total through
 * PlayerDamageTracker, and HealthManager then rebuilds max health from that total. Both hooks call
 * ConfigManager.getConfig() on each event, so they use whatever config load() left in place.
 */
package io.github.oz.damage2health;

import io.github.oz.damage2health.config.ConfigManager;
import io.github.oz.damage2health.data.DamageAttachments;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1676;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Damage2Health implements ModInitializer {
    public static final String MOD_ID = "damage2health";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * HealthManager reads this on every update, and it only holds the real answer once
     * onInitialize has set it.
     */
    public static boolean ATTRIBUTE_FIX_INSTALLED = false;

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

        // Register the attachment type before player data loads
        DamageAttachments.init();

        // Cancel PvP unless allowed
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) ->
                ConfigManager.getConfig().allowPvP
                        || !(entity instanceof class_3222 && source.method_5529() instanceof class_3222));

        // Damage taken becomes max health
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            var config = ConfigManager.getConfig();
            // A hit is ignored if the target isn't a class_3222, or if projectile damage is off
            // and method_5526() is a class_1676, or if indirect damage is off and method_5529() is
            // null.
            if (!(entity instanceof class_3222 player)
                    || (!config.allowProjectileDamage && source.method_5526() instanceof class_1676)
                    || (!config.allowIndirectDamage && source.method_5529() == null)) {
                return;
            }
            // The total grows by the event's damageTaken rather than baseDamageTaken, and it must
            // be stored before updatePlayerHealth reads it.
            PlayerDamageTracker.add(player, damageTaken);
            HealthManager.updatePlayerHealth(player);
        });

        LOGGER.info("Damage2Health initialized.");
    }
}
