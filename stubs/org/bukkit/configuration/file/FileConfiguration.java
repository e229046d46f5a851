// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    String header;
    boolean copyHeader, copyDefaults;

    public FileConfiguration(File file) {
        try {
            if (file.exists()) values.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void addDefault(String key, Object value) { defaults.put(key, value); }

    /**
     * Keys are flat top-level names here, unlike Bukkit, where a dotted path reaches into nested
     * sections.
     */
    Object get(String key) { return values.getOrDefault(key, defaults.get(key)); }

    public String getString(String key) { return Objects.toString(get(key), null); }

    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

    public FileConfiguration options() { return this; }

    public void header(String text) { header = text; }

    public void copyHeader(boolean on) { copyHeader = on; }

    public void copyDefaults(boolean on) { copyDefaults = on; }

    public void save(File file) {
        if (copyDefaults) defaults.forEach(values::putIfAbsent);
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), (copyHeader ? header.replaceAll("(?m)^", "# ") : "") + new Yaml().dumpAsMap(values));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
