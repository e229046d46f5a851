// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    public static Server nextServer;
    public static File nextFolder;
    final Server server = nextServer;
    final File file = new File(nextFolder, "config.yml");
    FileConfiguration config = new FileConfiguration(file);

    public FileConfiguration getConfig() { return config; }

    public void reloadConfig() { config = new FileConfiguration(file); }

    public void saveConfig() { config.save(file); }

    /**
     * Empty here, whereas Bukkit copies the jar's config.yml into the data folder when it is
     * missing.
     */
    public void saveDefaultConfig() {}

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getGlobal(); }

    public void onEnable() {}

    public void onDisable() {}
}
