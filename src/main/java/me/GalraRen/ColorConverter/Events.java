/*
 * An empty Bukkit listener class that declares no event handlers.
 */
package me.GalraRen.ColorConverter;

import org.bukkit.event.Listener;

public class Events implements Listener {
}
