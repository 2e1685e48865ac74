/*
 * Loads config.yml once at construction, after making sure a copy exists in the data folder;
 * reloadConfig swaps in a freshly parsed object, so callers need to call getConfig again after a
 * reload instead of keeping an older result.
 */
package me.GalraRen.ColorConverter.Files;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * config.yml of the data folder, copied there from the jar on first start.
 */
public class DataManager {
    private final File file;
    private YamlConfiguration config;

    public DataManager(JavaPlugin plugin) {
        file = new File(plugin.getDataFolder(), "config.yml");
        if (!file.exists()) {
            plugin.saveResource("config.yml", false);
        }
        reloadConfig();
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
