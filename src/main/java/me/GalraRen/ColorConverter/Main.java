/*
 * Plugin entry point that recolors player chat and serves the ColorConverter command. onEnable
 * registers this class as a listener, creates the DataManager stored in data, and binds the
 * command to onCommand. For players with colorconverter.colors, onChat passes each message through
 * format. On 1.16 and newer, format swaps the custom &-codes for hex colors; colorConvert looks
 * each one up in data's config. The standard codes are translated afterwards. The command either
 * prints plugin info or reloads the config that colorConvert reads, so new colors apply to the
 * next chat message.
 */
package me.GalraRen.ColorConverter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.GalraRen.ColorConverter.Files.DataManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Shared config holder used by colorConvert and both reload paths; it is assigned in onEnable
     * and stays null before that.
     */
    public DataManager data;

	@Override
	public void onEnable() {
        // Passing this as the listener is what makes onChat receive chat events.
        getServer().getPluginManager().registerEvents(this, this);
        data = new DataManager(this);

        registerCmds();
	}

	@Override
	public void onDisable() { }

    /**
     * Matches only the custom letters and skips a-f, k-o and r, which translateAlternateColorCodes already handles.
     */
    private final Pattern pattern = Pattern.compile(
            "&[g-jG-Jp-qP-Qs-zS-Z]");

    public void registerCmds() {
        this.getCommand("ColorConverter").setExecutor(this);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // Messages from players without this permission go out unchanged, with any & codes left as
        // typed.
        if (event.getPlayer().hasPermission("colorconverter.colors")) {
            event.setMessage(format(event.getMessage()));
        }
    }

    private String format(String msg) {
        // Custom codes are only converted on Minecraft 1.16 and newer;
        // elsewhere they stay as literal text.
        if (Bukkit.getVersion().matches(".*MC: (1\\.(1[6-9]|[2-9]\\d)|[2-9]|1\\d).*")) {

            // Replace the custom codes with their configured hex colors
            Matcher match = pattern.matcher(msg);
            // Example: "&gHi &Gyo" finds "&g" first, replaces it, then rescans and finds "&G",
            // which maps to the same Color-&g entry.
            while (match.find()) {
                String color = msg.substring(match.start(), match.end());
                String hexColor = colorConvert(color);
                // String.replace swaps every occurrence of this exact two-character code at once,
                // so repeats of the same code cost one pass; a different letter case counts as a
                // separate code.
                msg = msg.replace(color, ChatColor.of(hexColor)+"");
                // The matcher is rebuilt because msg is now a new string; each scan starts from
                // the beginning, and the loop ends once no custom code is left.
                match = pattern.matcher(msg);
            }
        }

        // Runs on every message whether or not the version check passed, so the standard codes are
        // always translated.
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (label.equalsIgnoreCase("colorconverter")) {

            if (args.length == 0) {
                // With no arguments, a non-player sender gets no output, but the command still
                // counts as handled.
                if (!(sender instanceof Player)) return true;
                Player player = (Player) sender;
                player.sendMessage(ChatColor.of("#daa520") + "" + ChatColor.BOLD + "Color Converter");
                player.sendMessage(ChatColor.of("#ffff66") + "Version: " +
                        ChatColor.of("#ffffff") + getDescription().getVersion());
                player.sendMessage(ChatColor.of("#ffff66") + "/Reload " +
                        ChatColor.of("#dddddd") + "Reloads plugin config");
                return true;
            }
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                // The console may reload without any permission check; only player senders need
                // colorconverter.admin.
                if (!(sender instanceof Player)) {
                    data.reloadConfig();
                    Bukkit.getLogger().info("Config successfully reloaded");
                    return true;
                }
                Player player = (Player) sender;
                if (!player.hasPermission("colorconverter.admin")) {
                    player.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
                    return true;
                }
                data.reloadConfig();
                player.sendMessage(ChatColor.of("#6897bb") + "Config successfully reloaded");
                return true;
            }
        }
        // Returning false for any other argument pattern lets Bukkit show the command's usage
        // message.
        return false;
    }

    /**
     * Maps a code to the hex string stored under "Color-&" plus the lowercase letter, e.g. "&T"
     * reads Color-&t. Letters are tested in the order g, h, i, j, p, q, s through z, each in both
     * cases. The first one found anywhere in text decides the result, although format always
     * passes a single two-character code.
     */
    public String colorConvert(String text) {
        if (((!text.contains("&g") && !text.contains("&G")))) {
            if (((!text.contains("&h") && !text.contains("&H")))) {
                if (((!text.contains("&i") && !text.contains("&I")))) {
                    if (((!text.contains("&j") && !text.contains("&J")))) {
                        if (((!text.contains("&p") && !text.contains("&P")))) {
                            if (((!text.contains("&q") && !text.contains("&Q")))) {
                                if (((!text.contains("&s") && !text.contains("&S")))) {
                                    if (((!text.contains("&t") && !text.contains("&T")))) {
                                        if (((!text.contains("&u") && !text.contains("&U")))) {
                                            if (((!text.contains("&v") && !text.contains("&V")))) {
                                                if (((!text.contains("&w") && !text.contains("&W")))) {
                                                    if (((!text.contains("&x") && !text.contains("&X")))) {
                                                        if (((!text.contains("&y") && !text.contains("&Y")))) {
                                                            if (((!text.contains("&z") && !text.contains("&Z")))) {
                                                                // Reached only when none of the fourteen custom
                                                                // letters appears, giving a white default.
                                                                return "#ffffff";
                                                            } else return data.getConfig().getString("Color-&z");
                                                        } else return data.getConfig().getString("Color-&y");
                                                    } else return data.getConfig().getString("Color-&x");
                                                } else return data.getConfig().getString("Color-&w");
                                            } else return data.getConfig().getString("Color-&v");
                                        } else return data.getConfig().getString("Color-&u");
                                    } else return data.getConfig().getString("Color-&t");
                                } else return data.getConfig().getString("Color-&s");
                            } else return data.getConfig().getString("Color-&q");
                        } else return data.getConfig().getString("Color-&p");
                    } else return data.getConfig().getString("Color-&j");
                } else return data.getConfig().getString("Color-&i");
            } else return data.getConfig().getString("Color-&h");
        } else return data.getConfig().getString("Color-&g");
    }
}
