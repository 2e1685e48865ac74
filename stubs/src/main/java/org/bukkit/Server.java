package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Bukkit stand-in. */
public interface Server {
    /**
     * Only getPluginManager is declared here, unlike Bukkit's Server, which declares many more
     * methods.
     */
    PluginManager getPluginManager();
}
