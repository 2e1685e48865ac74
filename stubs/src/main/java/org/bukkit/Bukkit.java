package org.bukkit;

import java.util.logging.Logger;

/** Bukkit stand-in. */
public final class Bukkit {
    public static String getVersion() {
        // From mc.version, not a running server.
        return "git-Stub (MC: " + System.getProperty("mc.version", "1.16.5") + ")";
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
