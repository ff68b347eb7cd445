// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {
    void sendMessage(String message);

    void setScoreboard(Scoreboard scoreboard);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);
}
