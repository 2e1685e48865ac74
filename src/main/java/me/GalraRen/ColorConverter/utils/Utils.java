/*
 * Static helper that translates &-prefixed chat codes in text into chat color codes.
 */
package me.GalraRen.ColorConverter.utils;

import net.md_5.bungee.api.ChatColor;

public class Utils {

    /*
     * Chat color
     */
    public static String chat(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
