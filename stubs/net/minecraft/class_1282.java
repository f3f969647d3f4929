// Stand-in for Minecraft's DamageSource: method_5526 is what hit directly, method_5529 the attacker.
package net.minecraft;

public record class_1282(class_1297 method_5526, class_1297 method_5529) {
}
