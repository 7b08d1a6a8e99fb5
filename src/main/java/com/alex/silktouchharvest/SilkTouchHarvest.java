/*
 * Adds extra block drops and spawner egg handling on top of the settings loaded into
 * SilkTouchConfig. After a player breaks a block whose full id is in the configured set, the break
 * hook places extra item stacks at that position. When a player uses an item on a spawner, the use
 * hook either refuses a spawn egg on an occupied spawner, or moves the spawner's mob into an egg
 * in the player's inventory and empties the spawner. readSpawnEgg is shared by both hooks, and
 * clearSpawner rewrites the spawner data and sends it to players tracking that position. Both
 * hooks read the static config, so onInitialize must load it before any event fires.
 */
package com.alex.silktouchharvest;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SilkTouchHarvest implements ModInitializer {
    public static final String MOD_ID = "silktouchharvest";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onInitialize runs. suppressSpawnerXp and spawnerKeepsMob check for null, but the
     * event hooks and matchesExtractTool expect it to be set.
     */
    private static SilkTouchConfig config;

    @Override
    public void onInitialize() {
        // load writes the file back after reading it, so keys missing from an older file get their
        // default values on disk at startup.
        config = SilkTouchConfig.load();
        LOGGER.info("[Silk Touch Harvest] geladen mit {} konfigurierten Bloecken.", config.blocks.size());

        // 1) Block-Abbau -> kontrollierte Drops (Spawner-Ei, Kuchen-so-wie-ist)
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.method_8608()) return;
            if (player.method_7337() && !config.dropInCreative) return;
            // An empty hand fails hasSilkTouch, so when requireSilkTouch is set, breaking with
            // bare hands adds nothing.
            if (config.requireSilkTouch && !hasSilkTouch(player.method_6047())) return;

            String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
            // Ids are compared as full registry strings such as "minecraft:cake", so a config
            // entry written without its namespace never matches.
            if (!config.blocks.contains(blockId)) return;

            // Spawner: Block mit Mob-Daten, oder Block + Spawn-Ei
            if (blockId.equals("minecraft:spawner")) {
                // spawnerKeepsMob takes priority over spawnerDropsSpawnEgg. Its branch returns, so
                // only the spawner stack drops. The egg branch falls through, so the egg and the
                // generic item further down both drop.
                if (config.spawnerKeepsMob) {
                    class_1799 spawnerStack = new class_1799(class_1802.field_8849);
                    if (blockEntity != null) {
                        class_2487 beNbt = blockEntity.method_38242(world.method_30349());
                        // Block entity data is attached only when it contains SpawnData; otherwise
                        // a plain spawner stack drops.
                        if (beNbt.method_10545("SpawnData")) {
                            spawnerStack.method_57379(class_9334.field_49611, class_9279.method_57456(beNbt));
                        }
                    }
                    class_2248.method_9577(world, pos, spawnerStack);
                    return;
                } else if (config.spawnerDropsSpawnEgg) {
                    class_1826 spawnEgg = readSpawnEgg(world, blockEntity);
                    if (spawnEgg != null) {
                        class_2248.method_9577(world, pos, new class_1799(spawnEgg));
                    }
                }
            }

            // A cake with field_12505 above zero drops nothing: a value of 0 reaches the generic
            // drop, while a value of 2 returns here.
            if (blockId.equals("minecraft:cake") && config.cakeOnlyWhenUntouched) {
                // Kuchen: Drop nur, wenn noch ganz
                if (state.method_28498(class_2741.field_12505) &&
                        state.method_11654(class_2741.field_12505) > 0) {
                    return; // angebissen: kein Drop
                }
            }

            // The game drops these outside creative (turtle eggs under silk touch).
            if (!player.method_7337() && (blockId.equals("minecraft:sniffer_egg")
                    || blockId.equals("minecraft:turtle_egg") && hasSilkTouch(player.method_6047()))) return;

            // Standard-Block-Drop
            class_1792 item = state.method_26204().method_8389();
            if (item != class_1802.field_8162) {
                class_2248.method_9577(world, pos, new class_1799(item));
            }
        });

        // 2) Eier aus Spawnern rausholen / Reinsetzen blockieren
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            class_2338 pos = hit.method_17777();
            class_2680 state = world.method_8320(pos);
            if (!class_7923.field_41175.method_10221(state.method_26204()).toString().equals("minecraft:spawner")) {
                return class_1269.field_5811;
            }

            class_1799 held = player.method_5998(hand);
            // Any item of this type takes this branch even if it also matches eggExtractionItem,
            // so an egg can never act as the extraction tool.
            if (held.method_7909() instanceof class_1826) {
                // Ei auf einen bereits belegten Spawner -> verhindern
                if (!config.blockEggReinsertWhenFull) return class_1269.field_5811;
                class_1826 current = readSpawnEgg(world, world.method_8321(pos));
                // A spawner counts as occupied only when readSpawnEgg finds an egg for its mob; if
                // no egg is found, the interaction passes through unchanged.
                if (current != null) {
                    return class_1269.field_5814; // blockiert die Interaktion
                }
                return class_1269.field_5811;
            }

            if (!config.eggExtractionEnabled) return class_1269.field_5811;
            if (!matchesExtractTool(held)) return class_1269.field_5811;

            // Spawner bricht nicht ab -> Ei ins Inventar + leeren
            class_1826 spawnEgg = readSpawnEgg(world, world.method_8321(pos));
            if (spawnEgg == null) return class_1269.field_5811;
            // The inventory insert and the clear run only when method_8608 is false, the same test
            // the break hook uses to skip its work, but field_5812 is returned in both cases.
            if (!world.method_8608()) {
                player.method_31548().method_7398(new class_1799(spawnEgg));
                clearSpawner(world, pos);
            }
            return class_1269.field_5812;
        });
    }

    /**
     * Goes through every enchantment entry on the stack and matches field_9099 whatever its level;
     * an empty stack returns false before the loop.
     */
    private static boolean hasSilkTouch(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (class_6880<class_1887> entry : stack.method_58657().method_57534()) {
            if (entry.method_40225(class_1893.field_9099)) return true;
        }
        return false;
    }

    /**
     * True only when config is loaded, disableSpawnerXp is set and, if requireSilkTouch is set,
     * the tool has silk touch. For example, the default settings with an unenchanted pickaxe give
     * false.
     */
    public static boolean suppressSpawnerXp(class_1799 tool) {
        if (config == null || !config.disableSpawnerXp) return false;
        if (config.requireSilkTouch && !hasSilkTouch(tool)) return false;
        return true;
    }

    public static boolean spawnerKeepsMob() {
        return config != null && config.spawnerKeepsMob;
    }

    /**
     * Requires an exact match with the item's full registry id, so a config value of "stick" never
     * matches the default item id "minecraft:stick".
     */
    private static boolean matchesExtractTool(class_1799 stack) {
        if (stack.method_7960()) return false;
        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        return id.equals(config.eggExtractionItem);
    }

    /**
     * Reads the path SpawnData, then entity, then id from the block entity data. A missing key, an
     * id that fails to parse, or any exception gives null; otherwise the result is whatever
     * method_8019 returns for that entity type.
     */
    private static class_1826 readSpawnEgg(class_1937 world, class_2586 be) {
        if (be == null) return null;
        try {
            class_2487 nbt = be.method_38244(world.method_30349());
            if (!nbt.method_10545("SpawnData")) return null;
            class_2487 spawnData = nbt.method_10562("SpawnData");
            if (!spawnData.method_10545("entity")) return null;
            class_2487 entity = spawnData.method_10562("entity");
            if (!entity.method_10545("id")) return null;
            class_2960 entityId = class_2960.method_12829(entity.method_10558("id"));
            if (entityId == null) return null;
            class_1299<?> type = class_7923.field_41177.method_10223(entityId);
            return class_1826.method_8019(type);
        } catch (Exception e) {
            LOGGER.error("[Silk Touch Harvest] Konnte Spawner-Daten nicht lesen", e);
            return null;
        }
    }

    /**
     * Replaces SpawnData with an empty entity compound and removes SpawnPotentials. readSpawnEgg
     * then stops at the missing id and returns null, so the spawner cannot be emptied twice and an
     * egg can be placed on it again.
     */
    private static void clearSpawner(class_1937 world, class_2338 pos) {
        try {
            class_2586 be = world.method_8321(pos);
            if (be == null) return;
            class_2487 nbt = be.method_38244(world.method_30349());
            // SpawnData leeren
            class_2487 spawnData = new class_2487();
            spawnData.method_10566("entity", new class_2487());
            nbt.method_10566("SpawnData", spawnData);
            // Spawn-Potentials loeschen
            nbt.method_10551("SpawnPotentials");
            be.method_58690(nbt, world.method_30349());
            be.method_5431();
            // BE-Sync-Packet an alle Spieler senden, die die Position verfolgen
            if (world instanceof class_3218 serverWorld) {
                class_2596<class_2602> packet = be.method_38235();
                if (packet != null) {
                    for (class_3222 p : PlayerLookup.tracking(serverWorld, pos)) {
                        p.field_13987.method_14364(packet);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("[Silk Touch Harvest] Konnte Spawner nicht leeren", e);
        }
    }
}
