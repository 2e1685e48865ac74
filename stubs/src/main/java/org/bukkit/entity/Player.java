package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Bukkit stand-in. */
public interface Player extends CommandSender {
}
