// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static Server getServer() { return server; }

    /**
     * Replaces any server set before; Bukkit throws when one is already set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
}
