// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent {
    private final Item drop;
    private boolean cancelled;

    public PlayerDropItemEvent(Item drop) { this.drop = drop; }

    public Item getItemDrop() { return drop; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
