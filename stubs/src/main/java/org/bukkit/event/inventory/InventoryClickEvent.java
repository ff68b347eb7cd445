// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's constructor takes an inventory view, slot type, click and action; here the clicked
 * inventory and both items are passed directly.
 */
public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory clicked;
    private final int slot;
    private final ItemStack current, cursor;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory clicked, int slot, ItemStack current, ItemStack cursor) {
        this.whoClicked = whoClicked;
        this.clicked = clicked;
        this.slot = slot;
        this.current = current;
        this.cursor = cursor;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }

    public Inventory getClickedInventory() { return clicked; }

    public int getSlot() { return slot; }

    public ItemStack getCurrentItem() { return current; }

    public ItemStack getCursor() { return cursor; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
