/*
 * Doubles one damage event for each marked player: markPlayer records the player's UUID, and the
 * next time that player deals damage directly, the damage is doubled and the mark is removed.
 */
package com.dalremex;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class MarsDoubleHitListener implements Listener {
    
    /**
     * Static, so markPlayer and every instance of the listener share one set of UUIDs.
     */
    private static final Set<UUID> pendingDoubleHit = new HashSet<>();
    
    public static void markPlayer(Player player) {
        pendingDoubleHit.add(player.getUniqueId());
    }
    
    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        // Only direct player hits count; damage from a projectile names the projectile as the
        // damager.
        if (!(event.getDamager() instanceof Player attacker)) {
            return;
        }
        
        if (!pendingDoubleHit.contains(attacker.getUniqueId())) {
            return;
        }
        
        event.setDamage(event.getDamage() * 2.0);
        pendingDoubleHit.remove(attacker.getUniqueId());
        attacker.sendMessage("§cDouble damage dealt!");
    }
}
