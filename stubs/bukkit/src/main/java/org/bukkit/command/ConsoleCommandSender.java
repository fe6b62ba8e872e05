// Stand-in for Bukkit's console (not its code): prints its messages; it holds every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender implements CommandSender {

    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
