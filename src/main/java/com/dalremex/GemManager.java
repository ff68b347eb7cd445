/*
 * Builds gem items as amethyst shards named after their level in light purple, places them in
 * inventory slot 8, and recognises a gem as an amethyst shard that carries a display name.
 */
package com.dalremex;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GemManager {
    
    public static ItemStack createGem(GemLevel level) {
        ItemStack gem = new ItemStack(Material.AMETHYST_SHARD);
        ItemMeta meta = gem.getItemMeta();
        
        // Only the display name is set, and isGem relies on its presence.
        meta.setDisplayName("§d" + level.getDisplayName());
        
        gem.setItemMeta(meta);
        return gem;
    }
    
    public static void updateGem(Player player, GemLevel level) {
        // Replace gem in slot 8
        ItemStack gem = createGem(level);
        // Overwrites whatever is in slot 8.
        player.getInventory().setItem(8, gem);
    }
    
    public static boolean isGem(ItemStack item) {
        if (item == null || item.getType() != Material.AMETHYST_SHARD) {
            return false;
        }
        
        if (!item.hasItemMeta()) {
            return false;
        }
        
        return item.getItemMeta().hasDisplayName();
    }
}
