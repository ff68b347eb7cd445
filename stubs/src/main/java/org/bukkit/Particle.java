// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit;

public enum Particle {
    END_ROD,
    FLAME,
    HAPPY_VILLAGER,
    LAVA,
    WAX_ON,
    WITCH,
    SNOWFLAKE,
    SPLASH
}
