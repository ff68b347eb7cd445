// A stand-in for a Minecraft server: an online player whose state the console can show.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class StandInPlayer extends StandInEntity implements Player {
    public final String name;
    public final Inventory inventory = new Inventory();
    public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    public final List<String> messages = new ArrayList<>();
    public double health = 20;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean allowFlight, flying;
    public StandInScoreboard scoreboard;
    private Player killer;

    StandInPlayer(StandInServer server, String name, Location location) {
        // The UUID an offline-mode server gives, so that a data file can be written by hand
        super(server, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.name = name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public double getHealth() { return health; }

    public void setHealth(double health) { this.health = health; }

    /**
     * Fixed at 20, whereas Bukkit reads the player's max health attribute, which plug-ins may
     * change.
     */
    public double getMaxHealth() { return 20; }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    /** With a source, the damage first goes to the listeners, which may change or cancel it. */
    public void damage(double amount, Entity source) {
        if (health <= 0) return;
        // Without a source no event is fired here, while Bukkit still passes such damage to
        // listeners through EntityDamageEvent.
        if (source != null) {
            EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this, amount);
            server.callEvent(event);
            if (event.isCancelled()) {
                System.out.println("damage to " + name + " cancelled");
                return;
            }
            amount = event.getDamage();
        }
        health = Math.max(0, health - amount);
        System.out.println(name + " took " + amount + " damage, health " + health);
        // On death the slots are emptied and nothing lands in the world, whereas Bukkit drops the
        // inventory as item entities.
        if (health == 0) {
            killer = source instanceof Player player ? player : null;
            System.out.println(name + " died" + (killer != null ? ", killed by " + ((StandInPlayer) killer).name : ""));
            server.callEvent(new PlayerDeathEvent(this));
            // keepInventory is off
            java.util.Arrays.fill(inventory.slots, null);
        }
    }

    public Player getKiller() { return killer; }

    public <T extends Projectile> T launchProjectile(Class<? extends T> type, Vector velocity) {
        Fireball fireball = new Fireball(server, type.getSimpleName(), getLocation(), velocity);
        server.projectiles.add(fireball);
        System.out.println(name + " launched " + fireball);
        return type.cast(fireball);
    }

    public PlayerInventory getInventory() { return inventory; }

    public GameMode getGameMode() { return gameMode; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = (StandInScoreboard) scoreboard; }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean flight) { allowFlight = flight; }

    public void setFlying(boolean value) { flying = value; }

    @Override
    public boolean isOnGround() { return !flying; }

    /** 36 slots, 0 to 8 the hotbar. */
    public class Inventory implements PlayerInventory {
        public final ItemStack[] slots = new ItemStack[36];
        public int held;

        public void setItem(int index, ItemStack item) { slots[index] = item; }

        public ItemStack getItemInMainHand() {
            return slots[held] != null ? slots[held] : new ItemStack(Material.AIR);
        }
    }
}
