// Stand-in for Bukkit's JavaPlugin (not its code).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private Server server;
    private PluginDescriptionFile description;
    private boolean enabled;

    /** Called by the plug-in manager once the plug-in is made. */
    public final void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return new File(server.folder, "plugins/" + description.getName());
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Runs onEnable or onDisable when the state changes. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** Copies a file of the plug-in's own jar into its data folder. */
    public void saveResource(String path, boolean replace) {
        URL url = ((URLClassLoader) getClass().getClassLoader()).findResource(path);
        if (url == null) {
            throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
        }
        File file = new File(getDataFolder(), path);
        // Here an existing file is skipped silently when replace is false, whereas Bukkit logs a
        // warning that it already exists.
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = url.openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // Copy errors are printed to server.out here, whereas Bukkit logs them through the
                // plug-in's logger.
                e.printStackTrace(server.out);
            }
        }
    }
}
