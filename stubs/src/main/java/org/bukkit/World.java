// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit;

public interface World {
    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);
}
