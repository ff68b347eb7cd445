// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    public boolean hasItemMeta() { return displayName != null; }

    /** A copy: changes reach the stack only through setItemMeta. */
    public ItemMeta getItemMeta() {
        // Gives meta even for AIR, where Bukkit gives null.
        Meta meta = new Meta();
        meta.name = displayName;
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta == null ? null : meta.getDisplayName();
        return true;
    }

    private static class Meta implements ItemMeta {
        private String name;

        public void setDisplayName(String name) { this.name = name; }

        public boolean hasDisplayName() { return name != null; }

        public String getDisplayName() { return name; }
    }
}
