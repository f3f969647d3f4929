package io.github.oz.damage2health.config;

/**
 * Field names are the JSON keys in damage2health.json. Renaming a field makes existing files fall
 * back to its default.
 */
public class Damage2HealthConfig {
    /** How much damage converts into maxHealth */
    public double damageMultiplier = 1.0;

    /** Base max health before damage is applied */
    public double startingHealth = 20.0;

    /** Whether players can hurt other players */
    public boolean allowPvP = false;

    /** Whether projectile damage counts (arrows) */
    public boolean allowProjectileDamage = true;

    /** Whether indirect damage counts (fire, fall, etc.) */
    public boolean allowIndirectDamage = true;

    /**
     * Shows a warning if AttributeFix is not installed.
     * Unlimited health is NOT supported without it.
     */
    public boolean showAttributeFixWarning = true;

    /**
     * Max health cap applied when AttributeFix is not installed.
     */
    public double vanillaHealthCap = 1024.0;

    public double displayedHealthCap = 1024.0;

}
