// Stand-in for Minecraft's LivingEntity: a max health attribute, and damage that fires Fabric API's events.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth = new class_1324(20.0);

    public class_1309(String name) {
        super(name);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return maxHealth;
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        return true;
    }
}
