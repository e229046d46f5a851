// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> online = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin.nextServer = this;
        JavaPlugin.nextFolder = new File(pluginsFolder, description.get("name"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }

    /**
     * The owner argument is ignored, and getPluginManager returns the server itself, whereas
     * Bukkit registers handlers per plugin in a separate PluginManager.
     */
    public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }

    public void join(Player player) throws Exception {
        online.put(player.getName(), player);
        fire(new PlayerJoinEvent(player));
    }

    public void quit(Player player) throws Exception {
        online.remove(player.getName());
        fire(new PlayerQuitEvent(player));
    }

    void fire(PlayerEvent event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
        if (event.message != null) broadcastMessage(event.message);
    }

    public void broadcastMessage(String message) { online.values().forEach(player -> player.sendMessage(message)); }

    public void dispatch(CommandSender sender, String command) {
        if (!((CommandExecutor) plugin).onCommand(sender, new Command(), command, new String[0])) sender.sendMessage("/" + command);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("join")) server.join(new Player(words[1], words.length > 2));
            else if (words[0].equals("quit")) server.quit(server.online.get(words[1]));
            else server.dispatch(words.length > 1 ? server.online.get(words[0]) : System.out::println, words[words.length - 1].substring(1));
        }
        server.plugin.onDisable();
    }
}
