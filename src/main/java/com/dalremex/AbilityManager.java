/*
 * Handles one ability use for a player. It reads the player's planet and gem level and refuses the
 * use while that planet's cooldown is still running. For gems at small cracks or better it records
 * the use time, then hands the player and level to the matching planet's ability class. Cooldown
 * lengths come from the plugin config in seconds, with a built-in default for each planet.
 */
package com.dalremex;

import org.bukkit.entity.Player;

public class AbilityManager {
    
    public static void useAbility(Player player, PlayerData data) {
        Planet planet = data.getPlanet();
        GemLevel level = data.getGemLevel();
        
        // Check cooldown
        int cooldown = getCooldown(planet);
        if (data.isOnCooldown(cooldown)) {
            // Seconds left, counting only whole elapsed seconds: with a 35 s cooldown and 10.5 s
            // since the last use, 10500 / 1000 gives 10, and 35 - 10 gives 25.
            long remaining = cooldown - ((System.currentTimeMillis() - data.getLastAbilityUse()) / 1000);
            player.sendMessage("§cAbility on cooldown! §e" + remaining + "s remaining.");
            return;
        }
        
        // Set cooldown; gems below small cracks have no ability and spend none.
        if (level.getValue() >= GemLevel.SMALL_CRACKS_LOW.getValue()) {
            data.setLastAbilityUse(System.currentTimeMillis());
        }
        
        // Use ability
        switch (planet) {
            // The switch expression in getCooldown has no default, so these eight cases cover
            // every Planet; each activate method decides for itself what the level does.
            case NEPTUNE -> NeptuneAbility.activate(player, level);
            case URANUS -> UranusAbility.activate(player, level);
            case MERCURY -> MercuryAbility.activate(player, level);
            case VENUS -> VenusAbility.activate(player, level);
            case MARS -> MarsAbility.activate(player, level);
            case JUPITER -> JupiterAbility.activate(player, level);
            case EARTH -> EarthAbility.activate(player, level);
            case SATURN -> SaturnAbility.activate(player, level);
        }
    }
    
    /**
     * Reads "cooldowns.<planet>" as whole seconds; a missing key falls back to the default shown,
     * such as 60 for Earth.
     */
    public static int getCooldown(Planet planet) {
        DalreMex plugin = DalreMex.getInstance();
        return switch (planet) {
            case NEPTUNE -> plugin.getConfig().getInt("cooldowns.neptune", 35);
            case URANUS -> plugin.getConfig().getInt("cooldowns.uranus", 40);
            case MERCURY -> plugin.getConfig().getInt("cooldowns.mercury", 30);
            case VENUS -> plugin.getConfig().getInt("cooldowns.venus", 50);
            case MARS -> plugin.getConfig().getInt("cooldowns.mars", 35);
            case JUPITER -> plugin.getConfig().getInt("cooldowns.jupiter", 30);
            case EARTH -> plugin.getConfig().getInt("cooldowns.earth", 60);
            case SATURN -> plugin.getConfig().getInt("cooldowns.saturn", 40);
        };
    }
}
