/*
 * Reads and updates a player's running damage total in the TOTAL_DAMAGE attachment, and treats a
 * missing value as 0.
 */
package io.github.oz.damage2health;

import io.github.oz.damage2health.data.DamageAttachments;

import net.minecraft.class_3222;

public final class PlayerDamageTracker {

    private PlayerDamageTracker() {
    }

    public static float get(class_3222 player) {
        Float damage = player.getAttached(DamageAttachments.TOTAL_DAMAGE);
        return damage != null ? damage : 0f;
    }

    public static void add(class_3222 player, float amount) {
        // This reads and then writes with no clamping, so a negative amount lowers the total.
        float current = get(player);
        player.setAttached(DamageAttachments.TOTAL_DAMAGE, current + amount);
    }

    public static void reset(class_3222 player) {
        player.setAttached(DamageAttachments.TOTAL_DAMAGE, 0f);
    }
}
