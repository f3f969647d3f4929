/*
 * Runs the mod's initializer once, then checks through the stub damage path how config values
 * decide the max health a player ends with. Before each test the config file is overwritten with
 * an empty JSON object and reloaded, and the attribute-fix flag is cleared, so each test starts
 * from defaults. Each test deals damage with method_5643, which fires the registered allow and
 * after damage events, and reads the max health base value back.
 */
package io.github.oz.damage2health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.oz.damage2health.config.ConfigManager;
import io.github.oz.damage2health.config.Damage2HealthConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Damage2HealthTest {

    private static final Path FILE = Path.of("config", "damage2health.json");
    private static final class_1309 ZOMBIE = new class_1309("Zombie");
    private static final class_1282 FALL = new class_1282(null, null);

    private final class_3222 steve = new class_3222("Steve");
    private Damage2HealthConfig config;

    @BeforeAll
    static void start() {
        new Damage2Health().onInitialize();
    }

    @BeforeEach
    void defaults() throws Exception {
        Files.writeString(FILE, "{}");
        ConfigManager.load();
        config = ConfigManager.getConfig();
        // The flag is static, so a test that sets it would leak into later tests without this
        // reset.
        Damage2Health.ATTRIBUTE_FIX_INSTALLED = false;
    }

    private static double maxHealth(class_1309 entity) {
        // Reads the base value only; the stub attribute instance has no modifiers, so this is the
        // whole max health.
        return entity.method_5996(class_5134.field_23716).method_6201();
    }

    @Test
    void configWritesDefaultsThenKeepsThemForEmptyFileAndMissingKeys() throws Exception {
        // With the file gone, loading must write a fresh one that holds the default starting
        // health of 20.
        Files.delete(FILE);
        ConfigManager.load();
        assertTrue(Files.readString(FILE).contains("\"startingHealth\": 20.0"));

        // An empty file must not replace the loaded config: the same instance stays in place.
        Files.writeString(FILE, "");
        ConfigManager.load();
        assertSame(config, ConfigManager.getConfig());

        // A partial file sets only its own key; startingHealth keeps its default of 20.
        Files.writeString(FILE, "{\"damageMultiplier\": 2.5}");
        ConfigManager.load();
        assertEquals(2.5, ConfigManager.getConfig().damageMultiplier);
        assertEquals(20.0, ConfigManager.getConfig().startingHealth);
    }

    @Test
    void damageRaisesMaxHealthUpToCapUnlessAttributeFix() {
        config.damageMultiplier = 2.0;
        config.vanillaHealthCap = 40.0;
        assertTrue(steve.method_5643(new class_1282(ZOMBIE, ZOMBIE), 5));
        assertEquals(30.0, maxHealth(steve));
        // Uncapped this would be 20 + (5 + 10) × 2 = 50; the cap of 40 holds it there.
        steve.method_5643(FALL, 10);
        assertEquals(40.0, maxHealth(steve));
        // With the flag set the cap no longer applies, and all damage taken counts, including the
        // capped part: 20 + (5 + 10 + 1) × 2 = 52, not 40 + 2.
        Damage2Health.ATTRIBUTE_FIX_INSTALLED = true;
        steve.method_5643(FALL, 1);
        assertEquals(52.0, maxHealth(steve));
    }

    @Test
    void playerDamageCancelledUnlessPvPAllowed() {
        class_3222 alex = new class_3222("Alex");
        // A player attacker is refused by default: the hit returns false and max health stays 20.
        assertFalse(alex.method_5643(new class_1282(steve, steve), 2));
        assertEquals(20.0, maxHealth(alex));
        config.allowPvP = true;
        // With PvP on, the hit passes and adds 2 at the default multiplier of 1, giving 22.
        assertTrue(alex.method_5643(new class_1282(steve, steve), 2));
        assertEquals(22.0, maxHealth(alex));
    }

    @Test
    void projectileAndIndirectDamageIgnoredWhenOff() {
        config.allowProjectileDamage = false;
        config.allowIndirectDamage = false;
        // An arrow counts as projectile damage and a fall with no entity as indirect damage; both
        // are off here, so neither adds health.
        steve.method_5643(new class_1282(new class_1676("Arrow"), ZOMBIE), 4);
        steve.method_5643(FALL, 3);
        assertEquals(20.0, maxHealth(steve));
        // A direct hit still counts: 20 + 1 = 21.
        steve.method_5643(new class_1282(ZOMBIE, ZOMBIE), 1);
        assertEquals(21.0, maxHealth(steve));
    }

    @Test
    void resetGivesStartingHealthAgain() {
        steve.method_5643(FALL, 7);
        // Reset clears the tracked damage; the update call then writes the starting health back to
        // the attribute.
        PlayerDamageTracker.reset(steve);
        HealthManager.updatePlayerHealth(steve);
        assertEquals(20.0, maxHealth(steve));
    }
}
