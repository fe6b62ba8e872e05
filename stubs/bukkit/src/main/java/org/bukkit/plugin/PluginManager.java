/*
 * Stand-in for Bukkit's plug-in manager (not its code): loads each plug-in by its plugin.yml in a
 * class loader of its own, enables them softdepends first, runs their commands and passes events
 * to their @EventHandler methods.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Loader> loaders = new ArrayList<>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * Loads a plug-in's classes from its own jar (or folder) first, then from the other plug-ins,
     * then from the server.
     */
    private class Loader extends URLClassLoader {

        Loader(File file) throws Exception {
            super(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
        }

        Class<?> own(String name) {
            Class<?> loaded = findLoadedClass(name);
            try {
                if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) {
                    loaded = findClass(name);
                }
            } catch (ClassNotFoundException e) {
                // Not in this jar after all.
            }
            return loaded;
        }

        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            Class<?> found = own(name);
            for (int i = 0; found == null && i < loaders.size(); i++) {
                found = loaders.get(i) == this ? null : loaders.get(i).own(name);
            }
            return found != null ? found : super.loadClass(name, resolve);
        }
    }

    /** Reads the plug-in's plugin.yml and makes its main class. */
    public void load(File file) throws Exception {
        Loader loader = new Loader(file);
        loaders.add(loader);
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(in));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(server, description);
            plugins.add(plugin);
        }
    }

    /** Enables each plug-in after those of its softdepends that are there. */
    public void enablePlugins() {
        List<JavaPlugin> left = new ArrayList<>(plugins);
        while (!left.isEmpty()) {
            JavaPlugin next = left.get(0);
            for (JavaPlugin plugin : left) {
                if (left.stream().noneMatch(other -> plugin.getDescription().getSoftDepend().contains(other.getDescription().getName()))) {
                    next = plugin;
                    break;
                }
            }
            left.remove(next);
            server.out.println("[" + next.getDescription().getName() + "] Enabling " + next.getDescription().getName() + " v" + next.getDescription().getVersion());
            try {
                next.setEnabled(true);
            } catch (RuntimeException | LinkageError e) {
                e.printStackTrace(server.out);
                disablePlugin(next);
            }
        }
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            disablePlugin(plugin);
        }
    }

    public boolean isPluginEnabled(String name) {
        return plugins.stream().anyMatch(plugin -> plugin.isEnabled() && plugin.getDescription().getName().equals(name));
    }

    /** Runs its onDisable and drops its listeners and tasks. */
    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            server.out.println("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getName());
            plugin.setEnabled(false);
            listeners.values().removeIf(plugin::equals);
            server.getScheduler().cancelTasks(plugin);
        }
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    /** Passes the event to every handler that takes it; a handler's exception is printed. */
    public void callEvent(Object event) {
        for (Map.Entry<Listener, JavaPlugin> entry : new ArrayList<>(listeners.entrySet())) {
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        server.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + entry.getValue().getDescription().getName());
                        (e.getCause() != null ? e.getCause() : e).printStackTrace(server.out);
                    }
                }
            }
        }
    }

    /** Runs a player's or the console's command line; a false answer shows the command's usage. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        for (JavaPlugin plugin : plugins) {
            Map<String, Object> command = plugin.getDescription().getCommands().get(words[0].toLowerCase());
            if (command != null && plugin.isEnabled()) {
                if (!plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    for (String usage : String.valueOf(command.get("usage")).replace("<command>", words[0]).split("\n")) {
                        sender.sendMessage(usage);
                    }
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }
}
