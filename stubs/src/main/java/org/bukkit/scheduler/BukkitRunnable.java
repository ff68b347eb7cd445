// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        // Unlike Bukkit, scheduling the same runnable twice does not throw here.
        return Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }
}
