package org.bukkit.command;

/** Bukkit stand-in. */
public interface CommandSender {
    void sendMessage(String message);

    /**
     * Only these two methods exist, unlike Bukkit's CommandSender, which also declares getName and
     * getServer.
     */
    boolean hasPermission(String name);
}
