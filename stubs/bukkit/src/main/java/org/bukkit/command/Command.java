// Stand-in for Bukkit's Command (not its code): a plug-in's command from its plugin.yml.
package org.bukkit.command;

public class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
