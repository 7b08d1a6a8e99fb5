package com.alex.silktouchharvest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Konfiguration fuer Silk Touch Harvest.
 *
 * Spawner verhalten:
 *  - spawnerDropsSpawnEgg: beim Abbau dropt der Spawner zusaetzlich ein Spawn-Ei des gespeicherten Mobs.
 *  - disableSpawnerXp:     unterdrueckt die verstreuten Spawner-EP.
 *
 * Eier aus Spawnern rausholen (optional, standardmaessig an):
 *  - eggExtractionEnabled:    nicht-abgebauter Spawner anklicken -> Ei + Spawner leer.
 *  - eggExtractionItem:       Item-ID des benoetigten Typs (Standard: minecraft:stick = Stock zum Spawner wegnehmen).
 *  - blockEggReinsertWhenFull: Spawn-Ei auf einen nicht-leeren Spawner -> wird blockiert.
 */
public class SilkTouchConfig {
    public boolean requireSilkTouch = true;
    public boolean dropInCreative = false;

    // Spawner -> Block + Spawn-Ei
    public boolean spawnerDropsSpawnEgg = false;
    // Spawner -> Block mit Spawner-NBT (Mob bleibt erhalten)
    public boolean spawnerKeepsMob = false;
    public boolean disableSpawnerXp = true;

    // Spawner nicht-abgebaut rausholen
    public boolean eggExtractionEnabled = true;
    /**
     * Compared as an exact, case-sensitive string against the full registry id, so the namespace
     * is required: "stick" never matches.
     */
    public String eggExtractionItem = "minecraft:stick";
    // Spawn-Ei auf nicht-leeren Spawner -> blockiert
    public boolean blockEggReinsertWhenFull = true;

    // Block-Drops
    // Kuchen: beim Zerstoeren nur droppen, wenn er voll ist (nicht angebissen)
    public boolean cakeOnlyWhenUntouched = true;

    // Block-Registry-Ids.
    public Set<String> blocks = new LinkedHashSet<>(defaultBlocks());

    /**
     * Pretty printing writes indented, multi-line JSON on every save.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The LinkedHashSet keeps this order, so a newly written file lists the blocks in this order.
     */
    private static List<String> defaultBlocks() {
        List<String> b = new ArrayList<>();
        b.add("minecraft:spawner");
        b.add("minecraft:trial_spawner");
        b.add("minecraft:vault");
        b.add("minecraft:budding_amethyst");
        b.add("minecraft:cake");
        b.add("minecraft:turtle_egg");
        b.add("minecraft:sniffer_egg");
        b.add("minecraft:frogspawn");
        b.add("minecraft:reinforced_deepslate");
        return b;
    }

    public static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("silktouchharvest").resolve("config.json");
    }

    /**
     * Every path ends in a save. A missing file is created with defaults. A file that fails to
     * read or parse is logged and then overwritten with defaults.
     */
    public static SilkTouchConfig load() {
        Path path = path();
        try {
            if (Files.exists(path)) {
                String json = Files.readString(path);
                SilkTouchConfig cfg = GSON.fromJson(json, SilkTouchConfig.class);
                // Gson yields null for an empty document, which is treated like a missing file.
                if (cfg == null) cfg = new SilkTouchConfig();
                // An empty or absent block list is replaced by the defaults, so an explicitly
                // empty list does not survive a load.
                if (cfg.blocks == null || cfg.blocks.isEmpty()) {
                    cfg.blocks = new LinkedHashSet<>(defaultBlocks());
                }
                cfg.save();
                return cfg;
            }
        } catch (Exception e) {
            SilkTouchHarvest.LOGGER.error("[Silk Touch Harvest] Failed to read config, using defaults", e);
        }
        SilkTouchConfig cfg = new SilkTouchConfig();
        cfg.save();
        return cfg;
    }

    /**
     * Failures are only logged, and callers never see an exception.
     */
    public void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException e) {
            SilkTouchHarvest.LOGGER.error("[Silk Touch Harvest] Failed to save config", e);
        }
    }
}
