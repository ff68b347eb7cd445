/*
 * Keeps gems in place. It cancels any click on slot 8 of the clicker's own inventory, any click
 * where the clicked or cursor item is a gem, and any drop of a gem.
 */
package com.dalremex;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class GemProtectListener implements Listener {
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }
        
        // Check if clicking slot 8 in hotbar
        if (player.getInventory().equals(event.getClickedInventory()) && event.getSlot() == 8) {
            event.setCancelled(true);
            return;
        }
        
        // Check if trying to move gem
        if (GemManager.isGem(event.getCurrentItem()) || GemManager.isGem(event.getCursor())) {
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onPlayerDrop(PlayerDropItemEvent event) {
        if (GemManager.isGem(event.getItemDrop().getItemStack())) {
            event.setCancelled(true);
        }
    }
}
