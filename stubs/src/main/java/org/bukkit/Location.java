// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    @Override
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

    public Location subtract(Location other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector toVector() { return new Vector(x, y, z); }

    /** Unit vector the yaw and pitch look along: yaw 0 faces +z, yaw 90 faces -x, pitch 90 looks down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double horizontal = Math.cos(pitchRad);
        return new Vector(-horizontal * Math.sin(yawRad), -Math.sin(pitchRad), horizontal * Math.cos(yawRad));
    }

    @Override
    public String toString() {
        // Bukkit's Location prints a Location{world=…,x=…} form instead.
        return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f (yaw %.0f, pitch %.0f)", x, y, z, yaw, pitch);
    }
}
