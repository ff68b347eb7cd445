/*
 * Turns a right-click with an amethyst shard in the main hand into an ability use. It first rules
 * out off-hand events, other items and actions, players without data, and shattered gems, and then
 * passes control to AbilityManager.
 */
package com.dalremex;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class GemListener implements Listener {
    
    private final DalreMex plugin;
    
    public GemListener(DalreMex plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // A right-click on a block fires once more for the off hand; only the main hand's counts.
        if (event.getHand() != EquipmentSlot.HAND) {
            return;
        }
        
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
        
        // Only the material is checked, so any amethyst shard in the main hand qualifies, whether
        // it is named or not.
        if (item.getType() != Material.AMETHYST_SHARD) {
            return;
        }
        
        // Matches both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK by name.
        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }
        
        PlayerData data = plugin.getPlayerManager().getPlayerData(player);
        if (data == null) {
            return;
        }
        
        // Shattered gems stop here with their own message, before AbilityManager checks the
        // cooldown or records a timestamp.
        if (data.getGemLevel() == GemLevel.SHATTERED) {
            player.sendMessage("§cYour gem is shattered! You have no ability.");
            return;
        }
        
        AbilityManager.useAbility(player, data);
    }
}
