// Stand-in for Bukkit's YamlConfiguration (not its code): YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException | NoSuchFileException e) {
            // Nothing to read yet.
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(root);
    }

    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Object map = new Yaml().load(contents);
            // Text whose top level is no map, such as a bare word, leaves an empty configuration
            // here; Bukkit throws InvalidConfigurationException for it.
            root = map instanceof Map ? (Map<String, Object>) map : new LinkedHashMap<>();
        } catch (RuntimeException e) {
            throw new InvalidConfigurationException(e);
        }
    }
}
