package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Bukkit stand-in. */
public interface PluginManager {
    /**
     * Only registerEvents is declared, unlike Bukkit's PluginManager, which also declares methods
     * such as getPlugin and callEvent.
     */
    void registerEvents(Listener listener, Plugin plugin);
}
