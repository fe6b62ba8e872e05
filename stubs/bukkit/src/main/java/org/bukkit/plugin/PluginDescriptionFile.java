// Stand-in for Bukkit's PluginDescriptionFile (not its code): what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PluginDescriptionFile {

    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    private <T> T get(String key, T def) {
        return yml.containsKey(key) ? (T) yml.get(key) : def;
    }

    public String getName() {
        return get("name", "");
    }

    public String getMain() {
        return get("main", "");
    }

    public String getVersion() {
        // A missing version gives the text "null" here; Bukkit refuses such a plugin.yml.
        return String.valueOf(yml.get("version"));
    }

    public List<String> getAuthors() {
        // Reads authors alone; Bukkit also takes author.
        return get("authors", Collections.<String>emptyList());
    }

    public List<String> getSoftDepend() {
        return get("softdepend", Collections.<String>emptyList());
    }

    /** Each command's name and its settings, such as usage. */
    public Map<String, Map<String, Object>> getCommands() {
        return get("commands", Collections.<String, Map<String, Object>>emptyMap());
    }
}
