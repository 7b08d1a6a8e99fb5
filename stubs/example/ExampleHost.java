// Example host: starts the mod as Fabric Loader would, then plays the game in the stand-in world.
package example;

import com.alex.silktouchharvest.SilkTouchConfig;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        var mod = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        // Only the first main entrypoint is started here, whereas Fabric Loader calls every main
        // entrypoint it finds.
        var main = Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString());
        ((ModInitializer) main.getDeclaredConstructor().newInstance()).onInitialize();
        System.out.println("Config: " + SilkTouchConfig.path().toAbsolutePath());
        new class_1826("minecraft:zombie_spawn_egg", new class_1299<>("minecraft:zombie"));
        var world = new class_3218();
        var player = new class_3222();
        world.players.add(player);
        var spawner = new class_2338(0, 64, 0);
        var cake = new class_2338(1, 64, 0);
        world.states.put(spawner, new class_2680(new class_2248("minecraft:spawner", class_1802.field_8849)));
        world.blockEntities.put(spawner, new class_2586("minecraft:mob_spawner", class_2522.method_10718("{SpawnData:{entity:{id:'minecraft:zombie'}}}")));
        world.states.put(cake, new class_2680(new class_2248("minecraft:cake", new class_1792("minecraft:cake"))).with(class_2741.field_12505, 0));
        player.mainHand = new class_1799(new class_1792("minecraft:stick"));
        System.out.println("Stick on spawner: " + world.useBlock(player, class_1268.field_5808, spawner)
                + ", inventory " + player.method_31548().stacks + ", packets " + player.field_13987.sent);
        player.mainHand = new class_1799(new class_1792("minecraft:diamond_pickaxe"));
        player.mainHand.method_58657().method_57534().add(new class_6880<>(class_1893.field_9099));
        world.breakBlock(player, cake);
        world.breakBlock(player, spawner);
        System.out.println("Silk-touch pickaxe breaks both, drops: " + world.drops);
    }
}
