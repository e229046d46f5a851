/*
 * A Bukkit plugin that broadcasts custom join and leave messages, greets each joining player with
 * a message and can set their game mode on join, all driven by config keys whose defaults are
 * written out at enable. The boolean toggles are read through the config field, while the texts
 * are read through getConfig(). The reload command reassigns the field so both sources point at
 * the freshly loaded configuration.
 */
package me.dorterix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class Main extends JavaPlugin implements Listener, CommandExecutor {
    /**
     * Taken at construction and again after each reload.
     */
    FileConfiguration config = getConfig();
    @Override
    public void onEnable() {
        config.addDefault("join-message", true);
        config.addDefault("leave-message", true);
        config.addDefault("join-motd-message", true);
        config.addDefault("prefix", true);
        config.addDefault("gamemode-change-on-join", true);
        getConfig().options().header("###################################\n" +
                "Config File                       #\n" +
                "Plugin made by ExampleDev         #\n" +
                "###################################\n");
        getConfig().options().copyHeader(true);
        // Re-adding "prefix" replaces the earlier boolean default, so the prefix defaults to this
        // string.
        getConfig().addDefault("prefix", "&bJoinMSG &8>> ");
        getConfig().addDefault("join-msg", "&a%player% joined the server!");
        getConfig().addDefault("reload-msg", "&aConfig reloaded!");
        getConfig().addDefault("leave-msg", "&c%player% left the server!");
        getConfig().addDefault("join-motd", "Welcome player!\n" +
                "Enjoy your stay!\n" +
                "\n" +
                "&b:)");
        getConfig().addDefault("gamemode-on-join", "SURVIVAL");
        getConfig().addDefault("no-perms", "&cYou do not have permissions!");
        // With copyDefaults on, saveConfig writes any key missing from the file using these
        // defaults.
        config.options().copyDefaults(true);
        saveConfig();
        saveDefaultConfig();

        // Registers this plugin as its own listener so the four handlers below receive events.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("JoinMSG Enabled!");
        getLogger().info("JoinMSG Version, 1.0");
        getLogger().info("JoinMSG Plugin was made by ExampleDev!");

    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        String join = getConfig().getString("join-msg").replace("%player%", e.getPlayer().getName());
        if (config.getBoolean("join-message")) {
            // Clearing the vanilla join message leaves only the custom broadcast; with the
            // defaults, player Alex produces "&bJoinMSG &8>> &aAlex joined the server!" before
            // colour translation.
            e.setJoinMessage(null);
            getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + join));
        }
    }

    @EventHandler
    public void onPlayerJoinMotd(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        String msg = getConfig().getString("join-motd").replace("%player%", e.getPlayer().getName());
        if (config.getBoolean("join-motd-message")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
    }

    @EventHandler
    public void onPlayerJoinGameMode(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if (config.getBoolean("gamemode-change-on-join")) {
            // Upper-casing lets "creative" match GameMode.CREATIVE; a name matching no constant
            // makes valueOf throw IllegalArgumentException.
            player.setGameMode(GameMode.valueOf(getConfig().getString("gamemode-on-join").toUpperCase()));
        }
    }


    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        if (config.getBoolean("leave-message")) {
            String quit = getConfig().getString("leave-msg").replace("%player%", player.getPlayer().getName());
            // The vanilla quit message is suppressed only when the toggle is on, otherwise it
            // shows as normal.
            e.setQuitMessage(null);
            getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + quit));
        }
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders such as the console get no reply; returning true in every case stops
        // Bukkit from printing the command usage.
        if(sender instanceof Player) {
            Player player = (Player)sender;
            if(player.hasPermission("joinmsg.reload")) {
                reloadConfig();
                // reloadConfig replaces the configuration object, so the field is reassigned or
                // the toggles would keep reading stale values.
                config = getConfig();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + getConfig().getString("reload-msg")));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + getConfig().getString("no-perms")));
            }
        }
        return true;
    }
}
