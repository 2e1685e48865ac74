package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server. Lines of input: "/command" the player's, ">command" the console's, else chat. */
public class StubServer {
    private final List<Listener> listeners = new ArrayList<>();
    private final String name;
    private final Player player;
    private final JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File("."), new File(args[0]), args[1],
                Arrays.copyOfRange(args, 2, args.length));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.input(in.nextLine());
        }
    }

    public StubServer(File root, File jar, String name, String... permissions) throws Exception {
        this.name = name;
        player = sender(Player.class, name, permissions);
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = () -> (listener, owner) -> listeners.add(listener);
        plugin.description = new PluginDescriptionFile((String) yml.get("version"));
        plugin.dataFolder = new File(root, "plugins/" + yml.get("name"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((command, keys) ->
                plugin.commands.put(command.toLowerCase(), new PluginCommand(keys.get("usage"))));
        plugin.onEnable();
    }

    public void input(String line) throws Exception {
        if (line.startsWith("/") || line.startsWith(">")) {
            String[] words = line.substring(1).split(" ");
            // Unknown commands print nothing, where a real server tells the sender.
            PluginCommand command = plugin.commands.get(words[0].toLowerCase());
            if (command != null) {
                command.execute(line.startsWith("/") ? player : sender(CommandSender.class, "CONSOLE", null), words[0],
                        Arrays.copyOfRange(words, 1, words.length));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
        // Every @EventHandler taking the event runs, without Bukkit's priorities, cancellation or
        // async thread.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        System.out.println("<" + name + "> " + event.getMessage());
    }

    private static <T> T sender(Class<T> type, String name, String[] permissions) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("sendMessage")) {
                System.out.println("[to " + name + "] " + args[0]);
            }
            // Players hold only the listed permissions, lacking Bukkit's operator and plugin.yml
            // defaults; the console, given null, passes all.
            return permissions == null || Arrays.asList(permissions).contains(args[0]);
        }));
    }
}
