package mt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YamlConfiguration whose file is read and written as UTF-8, whatever the platform's charset.
 */
public class Utf8YamlConfiguration extends YamlConfiguration {

    /**
     * A missing file gives an empty configuration, like YamlConfiguration.loadConfiguration.
     */
    public static Utf8YamlConfiguration loadConfiguration(File file) {
        Utf8YamlConfiguration config = new Utf8YamlConfiguration();
        try {
            config.load(file);
        } catch (NoSuchFileException e) {
            // Nothing to read yet.
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return config;
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

}
