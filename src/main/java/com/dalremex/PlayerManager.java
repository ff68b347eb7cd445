package com.dalremex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Holds the players' PlayerData in memory by UUID; DataManager is what persists it.
 */
public class PlayerManager {

    private final Map<UUID, PlayerData> players = new HashMap<>();

    /**
     * Gives null for a player with no entry yet; getOrCreatePlayerData is the call that never
     * does.
     */
    public PlayerData getPlayerData(Player player) {
        return players.get(player.getUniqueId());
    }

    /**
     * Replaces any entry already held for this player's UUID.
     */
    public void setPlayerData(Player player, PlayerData data) {
        players.put(player.getUniqueId(), data);
    }

    /**
     * A player seen for the first time gets a random planet.
     */
    public PlayerData getOrCreatePlayerData(Player player) {
        // computeIfAbsent keeps an existing entry, so a random planet is drawn only once per UUID.
        return players.computeIfAbsent(player.getUniqueId(), id -> new PlayerData(Planet.random()));
    }
}
