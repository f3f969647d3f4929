/*
 * Rebuilds a player's max-health attribute from the stored damage total, scaled by
 * damageMultiplier and added to startingHealth, and caps it at vanillaHealthCap when attributefix
 * is absent.
 */
package io.github.oz.damage2health;

import io.github.oz.damage2health.config.ConfigManager;

import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public final class HealthManager {

    private HealthManager() {
    }

    public static void updatePlayerHealth(class_3222 player) {
        class_1324 maxHealth = player.method_5996(class_5134.field_23716); // GENERIC_MAX_HEALTH
        // If there is no such attribute instance, nothing is changed or logged.
        if (maxHealth == null) {
            return;
        }

        double startingHealth = ConfigManager.getConfig().startingHealth;
        double damageMultiplier = ConfigManager.getConfig().damageMultiplier;

        double bonusHealth = PlayerDamageTracker.get(player) * damageMultiplier;
        // For example, 30 total damage with a multiplier of 0.5 and a starting health of 20 gives
        // 20 + 15 = 35.
        double newMaxHealth = startingHealth + bonusHealth;

        // Apply vanilla cap ONLY if AttributeFix is NOT installed
        if (!Damage2Health.ATTRIBUTE_FIX_INSTALLED) {
            newMaxHealth = Math.min(
                    newMaxHealth,
                    ConfigManager.getConfig().vanillaHealthCap
            );
        }

        // The old value is read before method_6192 so that the log shows the before and after
        // values.
        double oldMaxHealth = maxHealth.method_6201();
        maxHealth.method_6192(newMaxHealth);

        Damage2Health.LOGGER.info(
                "{} max health changed from {} to {}",
                player.method_5477().getString(),
                oldMaxHealth,
                newMaxHealth
        );
    }
}
