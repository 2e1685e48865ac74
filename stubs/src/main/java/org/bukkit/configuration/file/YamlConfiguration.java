package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Bukkit stand-in: top-level keys only. */
public class YamlConfiguration {
    private Map<String, Object> map;

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // A missing file throws here, where Bukkit returns an empty configuration.
        try (InputStream in = new FileInputStream(file)) {
            config.map = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    public String getString(String path) {
        return map.get(path) == null ? null : map.get(path).toString();
    }
}
