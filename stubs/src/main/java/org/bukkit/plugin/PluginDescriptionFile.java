package org.bukkit.plugin;

/** Bukkit stand-in. */
public final class PluginDescriptionFile {
    private final String version;

    /**
     * Keeps only the version.
     */
    public PluginDescriptionFile(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
