// A stand-in for a Minecraft server: entities with a place, a velocity and fire, and no physics.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LargeFireball;
import org.bukkit.entity.SmallFireball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public abstract class StandInEntity implements Entity {
    protected final StandInServer server;
    private final UUID id;
    public Location location;
    public Vector velocity = new Vector(0, 0, 0);
    public int fireTicks;
    public float fallDistance;

    protected StandInEntity(StandInServer server, UUID id, Location location) {
        this.server = server;
        this.id = id;
        this.location = location;
    }

    public Location getLocation() { return location.clone(); }

    public void setVelocity(Vector velocity) {
        // A server refuses a velocity that is not finite.
        velocity.checkFinite();
        this.velocity = velocity;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (StandInEntity e : server.entities()) {
            if (e != this && Math.abs(e.location.getX() - location.getX()) <= x
                    && Math.abs(e.location.getY() - location.getY()) <= y
                    && Math.abs(e.location.getZ() - location.getZ()) <= z) {
                near.add(e);
            }
        }
        return near;
    }

    public UUID getUniqueId() { return id; }

    public World getWorld() { return server; }

    /**
     * Always true here, and a player overrides it only by flight, whereas Bukkit reports whether
     * the entity really stands on a block.
     */
    public boolean isOnGround() { return true; }

    public void setFallDistance(float distance) { fallDistance = distance; }

    public void setFireTicks(int ticks) { fireTicks = ticks; }

    /** A stack lying in the world. */
    public static class DroppedItem extends StandInEntity implements Item {
        private final ItemStack stack;

        DroppedItem(StandInServer server, ItemStack stack, Location location) {
            super(server, UUID.randomUUID(), location);
            this.stack = stack;
        }

        public ItemStack getItemStack() { return stack; }

        @Override
        public String toString() {
            return "item " + StandInServer.describe(stack) + " at " + location + ", velocity " + velocity;
        }
    }

    /** A launched fireball of either size; the kind is the class it was launched as. */
    public static class Fireball extends StandInEntity implements SmallFireball, LargeFireball {
        private final String kind;

        Fireball(StandInServer server, String kind, Location location, Vector velocity) {
            super(server, UUID.randomUUID(), location);
            this.kind = kind;
            this.velocity = velocity;
        }

        /**
         * Only prints the flag and keeps nothing, while in Bukkit it decides whether the
         * fireball's explosion starts fires.
         */
        public void setIsIncendiary(boolean incendiary) {
            System.out.println(kind + (incendiary ? " is incendiary" : " is not incendiary"));
        }

        @Override
        public String toString() { return kind + " at " + location + ", velocity " + velocity; }
    }
}
