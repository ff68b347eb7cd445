// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    /** A new copy at each call. */
    Location getLocation();

    void setVelocity(Vector velocity);

    /** Entities in the box of these half-sizes around this one, itself left out. */
    List<Entity> getNearbyEntities(double x, double y, double z);

    UUID getUniqueId();

    World getWorld();

    boolean isOnGround();

    void setFallDistance(float distance);

    void setFireTicks(int ticks);
}
