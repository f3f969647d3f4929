// Stand-in for the dedicated server: runs the main entrypoints, then deals "<player> <amount> <cause>" from stdin.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public final class Main {
    public static void main(String[] args) {
        // Only "main" entrypoints run here, while a Fabric dedicated server also runs the "server"
        // entrypoints after them.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

        Map<String, class_3222> players = new HashMap<>();
        class_1309 zombie = new class_1309("Zombie");
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            class_3222 player = players.computeIfAbsent(in.next(), class_3222::new);
            float amount = in.nextFloat();
            String cause = in.next();
            class_1297 attacker = switch (cause) {
                case "fall" -> null;
                case "zombie", "arrow" -> zombie;
                default -> players.computeIfAbsent(cause, class_3222::new);
            };
            class_1297 source = cause.equals("arrow") ? new class_1676("Arrow") : attacker;
            boolean hurt = player.method_5643(new class_1282(source, attacker), amount);
            System.out.println(player.method_5477().getString() + " hurt: " + hurt + ", max health: "
                    + player.method_5996(class_5134.field_23716).method_6201());
        }
    }
}
