package com.alex.silktouchharvest;

import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alex.silktouchharvest.mixin.*;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.*;

class SilkTouchHarvestTest {
    static final String ZOMBIE = "{SpawnData:{entity:{id:'minecraft:zombie'}},SpawnPotentials:{}}";
    /**
     * Construction registers the item and links a zombie entity type to this egg, so spawner tests
     * can find an egg for their mob.
     */
    static final class_1826 EGG = new class_1826("minecraft:zombie_spawn_egg", new class_1299<>("minecraft:zombie"));
    static final class_1792 STICK = new class_1792("minecraft:stick"), PICKAXE = new class_1792("minecraft:diamond_pickaxe");
    static final class_2248 SPAWNER = new class_2248("minecraft:spawner", class_1802.field_8849), CAKE = new class_2248("minecraft:cake", new class_1792("minecraft:cake"));
    static final class_2338 POS = new class_2338(0, 64, 0);
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222();
    { world.players.add(player); player.mainHand = pickaxe(class_1893.field_9099); }

    // as Fabric Loader starts the mod, over this config (none: null)
    static void init(String json) {
        // The events are static, so listeners from earlier init calls are removed before
        // onInitialize registers new ones; otherwise old handlers would fire as well.
        PlayerBlockBreakEvents.AFTER.listeners.clear();
        UseBlockCallback.EVENT.listeners.clear();
        try {
            // Deleting first means a null json leaves no file, so the mod starts from its defaults
            // and writes them out.
            Files.createDirectories(SilkTouchConfig.path().getParent());
            Files.deleteIfExists(SilkTouchConfig.path());
            if (json != null) Files.writeString(SilkTouchConfig.path(), json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new SilkTouchHarvest().onInitialize();
    }

    static class_1799 pickaxe(class_1887 enchantment) {
        class_1799 stack = new class_1799(PICKAXE);
        stack.method_58657().method_57534().add(new class_6880<>(enchantment));
        return stack;
    }

    String harvest(class_2680 state) {
        world.drops.clear();
        world.states.put(POS, state);
        // breakBlock removes both the state and any block entity at POS and hands them to the
        // AFTER listeners, whose drops collect in world.drops.
        world.breakBlock(player, POS);
        return world.drops.toString();
    }

    class_2680 spawner(String snbt) {
        // Only stores the block entity; harvest or a write to world.states places the returned
        // state, and calling this alone swaps the data of a spawner already placed.
        world.blockEntities.put(POS, new class_2586("minecraft:mob_spawner", class_2522.method_10718(snbt)));
        return new class_2680(SPAWNER);
    }

    /**
     * Sets bites on the state in place; a state built without the property also counts as
     * untouched, as cakeOnlyWhenUntouched shows.
     */
    static class_2680 cake(int bites) { return new class_2680(CAKE).with(class_2741.field_12505, bites); }

    class_1269 use(class_1792 held) {
        player.mainHand = new class_1799(held);
        // Right-clicks POS with the main hand; the first callback result other than field_5811
        // wins, and field_5811 means no callback acted.
        return world.useBlock(player, class_1268.field_5808, POS);
    }

    @Test
    void configIsWrittenThenReadBack() throws IOException {
        init(null);
        String defaults = Files.readString(SilkTouchConfig.path());
        assertTrue(defaults.contains("\"minecraft:reinforced_deepslate\""));
        init("{requireSilkTouch:false,blocks:['minecraft:cake']}");
        player.mainHand = new class_1799(STICK);
        assertEquals("[minecraft:cake]", harvest(cake(0)));
        // Keys missing from the user's file are written back with their defaults.
        assertTrue(Files.readString(SilkTouchConfig.path()).contains("\"dropInCreative\": false"));
        // Malformed JSON, an empty file and an empty block list are each replaced by exactly the
        // default file.
        for (String bad : new String[] {"{not json", "", "{blocks:[]}"}) {
            init(bad);
            assertEquals(defaults, Files.readString(SilkTouchConfig.path()));
        }
    }

    @Test
    void harvestsListedBlocksOnlyWithSilkTouchInSurvivalOnTheServer() {
        init("{blocks:['minecraft:cake','minecraft:fire']}");
        assertEquals("[minecraft:cake]", harvest(cake(0)));
        assertEquals("[]", harvest(spawner(ZOMBIE)));
        // Fire is listed, but its item is air, so nothing drops.
        assertEquals("[]", harvest(new class_2680(new class_2248("minecraft:fire", class_1802.field_8162))));
        player.creative = true;
        assertEquals("[]", harvest(cake(0)));
        init("{dropInCreative:true}");
        assertEquals("[minecraft:cake]", harvest(cake(0)));
        // With the default list, both egg blocks drop only while the player is creative; in
        // survival, even with the enchanted pickaxe, the result is [].
        for (String id : new String[] {"minecraft:turtle_egg", "minecraft:sniffer_egg"}) {
            class_2680 egg = new class_2680(new class_2248(id, new class_1792(id)));
            assertEquals("[" + id + "]", harvest(egg));
            player.creative = false;
            assertEquals("[]", harvest(egg));
            player.creative = true;
        }
        world.client = true;
        assertEquals("[]", harvest(cake(0)));
        world.client = false;
        player.mainHand = pickaxe(new class_1887());
        assertEquals("[]", harvest(cake(0)));
    }

    @Test
    void spawnerKeepsMob() {
        init("{spawnerKeepsMob:true,spawnerDropsSpawnEgg:true}");
        // Keeping the mob wins over spawnerDropsSpawnEgg: no egg drops, and the spawner item
        // carries a copy of the block entity data as a class_9279 component.
        assertEquals("[minecraft:spawner[class_9279[nbt={SpawnData={entity={id=minecraft:zombie}}, SpawnPotentials={}}]]]", harvest(spawner(ZOMBIE)));
        assertEquals("[minecraft:spawner]", harvest(spawner("{}")));
    }

    @Test
    void spawnerDropsSpawnEggOfItsMob() {
        init("{spawnerDropsSpawnEgg:true}");
        assertEquals("[minecraft:zombie_spawn_egg, minecraft:spawner]", harvest(spawner(ZOMBIE)));
        // An id that fails the identifier pattern yields no egg and no error, only the spawner.
        assertEquals("[minecraft:spawner]", harvest(spawner("{SpawnData:{entity:{id:'Not An Id'}}}")));
    }

    @Test
    void cakeOnlyWhenUntouched() {
        init(null);
        assertEquals("[]", harvest(cake(1)));
        assertEquals("[minecraft:cake]", harvest(new class_2680(CAKE)));
        init("{cakeOnlyWhenUntouched:false}");
        assertEquals("[minecraft:cake]", harvest(cake(1)));
    }

    @Test
    void eggExtraction() {
        init(null);
        world.states.put(POS, spawner(ZOMBIE));
        // The first stick click succeeds; the second returns field_5811 because the spawner now
        // holds no mob.
        assertEquals(field_5812, use(STICK));
        assertEquals(field_5811, use(STICK));
        assertEquals("[minecraft:zombie_spawn_egg]", player.method_31548().stacks.toString());
        // One update packet goes to the player, with the mob id and SpawnPotentials removed and
        // the id key added by method_38244.
        assertEquals("[class_2596[nbt={SpawnData={entity={}}, id=minecraft:mob_spawner}]]", player.field_13987.sent.toString());
    }

    @Test
    void eggExtractionOnlyWithTheItemInTheMainHandOnTheServer() {
        init(null);
        world.states.put(POS, spawner(ZOMBIE));
        player.offHand = new class_1799(STICK);
        assertEquals(field_5811, world.useBlock(player, class_1268.field_5810, POS));
        assertEquals(field_5811, use(PICKAXE));
        world.client = true;
        // On a client world the click returns field_5812 without taking anything, as the empty
        // inventory at the end confirms.
        assertEquals(field_5812, use(STICK));
        init("{eggExtractionEnabled:false}");
        world.client = false;
        assertEquals(field_5811, use(STICK));
        assertEquals("[]", player.method_31548().stacks.toString());
    }

    @Test
    void eggReinsertionBlockedWhenFull() {
        init(null);
        world.states.put(POS, spawner(ZOMBIE));
        assertEquals(field_5814, use(EGG));
        spawner("{SpawnData:{entity:{}}}");
        // With an empty mob entry the egg click returns field_5811.
        assertEquals(field_5811, use(EGG));
        init("{blockEggReinsertWhenFull:false}");
        spawner(ZOMBIE);
        assertEquals(field_5811, use(EGG));
    }

    static boolean noXp(class_1799 tool) {
        // Cancellable, so isCancelled reports whether the handler cancelled; the other arguments
        // are null since the mixin reads only the tool.
        CallbackInfo ci = new CallbackInfo("method_9565", true);
        new SpawnerBlockMixin().silktouchharvest$noXp(null, null, null, tool, true, ci);
        return ci.isCancelled();
    }

    @Test
    void spawnerBlockMixinDropsNoXpWithSilkTouch() {
        init(null);
        assertTrue(noXp(pickaxe(class_1893.field_9099)));
        assertFalse(noXp(new class_1799(PICKAXE)));
        init("{disableSpawnerXp:false}");
        assertFalse(noXp(pickaxe(class_1893.field_9099)));
    }

    @Test
    void spawnerDataMixinLetsAnyPlayerPlaceTheKeptMob() {
        for (boolean keepsMob : new boolean[] {true, false}) {
            init("{spawnerKeepsMob:" + keepsMob + "}");
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("method_11011", true);
            new MobSpawnerBlockEntityMixin().silktouchharvest$anyPlayer(cir);
            // With nothing set, getReturnValue gives null, so with the option off the game's own
            // answer stands.
            assertEquals(keepsMob ? false : null, cir.getReturnValue());
        }
    }
}
