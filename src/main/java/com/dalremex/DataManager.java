/*
 * Stores each player's planet and gem level in the plugin's main config under
 * "player-data.<uuid>", writing the file to disk on every save, and rebuilds a PlayerData from
 * those entries on load.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DataManager {
    
    private final DalreMex plugin;
    
    public DataManager(DalreMex plugin) {
        this.plugin = plugin;
    }
    
    public void savePlayerData(Player player, PlayerData data) {
        FileConfiguration config = plugin.getConfig();
        String path = "player-data." + player.getUniqueId();
        
        // The planet is kept by constant name and the gem level by its integer value, the forms
        // that valueOf and fromValue read back below.
        config.set(path + ".planet", data.getPlanet().name());
        config.set(path + ".gem-level", data.getGemLevel().getValue());
        
        plugin.saveConfig();
    }
    
    public PlayerData loadPlayerData(Player player) {
        FileConfiguration config = plugin.getConfig();
        String path = "player-data." + player.getUniqueId();
        
        if (!config.contains(path)) {
            // A null result means this player has no saved entry.
            return null;
        }
        
        String planetName = config.getString(path + ".planet");
        int gemValue = config.getInt(path + ".gem-level");
        
        Planet planet = Planet.valueOf(planetName);
        // A missing gem-level key reads as 0, which is SMALL_CRACKS_LOW; a stored value outside
        // -3..5 loads as SHATTERED, since fromValue falls back to it.
        GemLevel gemLevel = GemLevel.fromValue(gemValue);
        
        PlayerData data = new PlayerData(planet);
        data.setGemLevel(gemLevel);
        
        return data;
    }
    
    public boolean hasPlayerData(Player player) {
        return plugin.getConfig().contains("player-data." + player.getUniqueId());
    }
}
