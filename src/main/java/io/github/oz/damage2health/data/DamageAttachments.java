/*
 * Registers the TOTAL_DAMAGE float attachment under the mod's namespace when the class is first
 * loaded, which init() forces.
 */
package io.github.oz.damage2health.data;

import com.mojang.serialization.Codec;

import io.github.oz.damage2health.Damage2Health;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

public final class DamageAttachments {

    private DamageAttachments() {
    }

    /**
     * The value starts at 0, is saved with the entity through Codec.FLOAT, and copyOnDeath carries
     * the total over to the respawned player.
     */
    public static final AttachmentType<Float> TOTAL_DAMAGE =
            AttachmentRegistry.create(
                    class_2960.method_60655(Damage2Health.MOD_ID, "total_damage"),
                    builder -> builder
                            .initializer(() -> 0f)
                            .persistent(Codec.FLOAT)
                            .copyOnDeath()
            );

    /** Loads this class, which registers TOTAL_DAMAGE. */
    public static void init() {
    }
}
