/*
 * Turns a flight toggle into a boosted jump for survival or adventure players whose gem is Neptune
 * at ENERGISED. It cancels the flight, removes the ability to fly, and pushes the player along
 * their view direction.
 */
package com.dalremex;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

public class NeptuneDoubleJumpListener implements Listener {
    
    private final DalreMex plugin;
    
    public NeptuneDoubleJumpListener(DalreMex plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onDoubleJump(PlayerToggleFlightEvent event) {
        Player player = event.getPlayer();
        
        if (player.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        
        if (player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }
        
        PlayerData data = plugin.getPlayerManager().getPlayerData(player);
        if (data == null) {
            return;
        }
        
        if (data.getPlanet() != Planet.NEPTUNE) {
            return;
        }
        
        if (data.getGemLevel() != GemLevel.ENERGISED) {
            return;
        }
        
        // Cancelling keeps the toggle from starting flight; with allowFlight then off, no further
        // toggle arrives until flight is allowed again.
        event.setCancelled(true);
        player.setFlying(false);
        player.setAllowFlight(false);
        
        Vector boost = player.getLocation().getDirection().multiply(1.5);
        // The direction is a unit vector times 1.5, with the vertical part replaced by 0.8, so the
        // jump rises even when the player looks down.
        boost.setY(0.8);
        player.setVelocity(boost);
        
        player.sendMessage("§3Double jump!");
    }
}
