/*
 * Heals the user by an amount set by gem level, capped at max health, and at higher levels adds
 * Absorption. The heal amounts and the Absorption length come from config.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EarthAbility {
    
    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        // Heal amounts are in health points, two per heart, so the default 4.0 is two hearts and
        // 8.0 is four.
        double healSmall = config.getDouble("abilities.earth.heal-small", 4.0);
        double healIntact = config.getDouble("abilities.earth.heal-intact", 8.0);
        // The duration is in ticks; the default 200 lasts 10 seconds at 20 ticks a second.
        int absorptionDuration = config.getInt("abilities.earth.absorption-duration", 200);
        
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnEarth(player);
                // Capped so health never passes the maximum: at 19 of 20 with a 4.0 heal, min(23,
                // 20) gives 20.
                double newHealth = Math.min(player.getHealth() + healSmall, player.getMaxHealth());
                player.setHealth(newHealth);
                player.sendMessage("§aYou healed 2 hearts!");
            }
            
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnEarth(player);
                double newHealth = Math.min(player.getHealth() + healIntact, player.getMaxHealth());
                player.setHealth(newHealth);
                // Amplifier 0 is Absorption I; the energised branch passes 1 for Absorption II.
                player.addPotionEffect(new PotionEffect(
                    PotionEffectType.ABSORPTION,
                    absorptionDuration,
                    0
                ));
                player.sendMessage("§aYou healed 4 hearts and gained absorption!");
            }
            
            case ENERGISED -> {
                ParticleManager.spawnEarth(player);
                player.setHealth(player.getMaxHealth());
                player.addPotionEffect(new PotionEffect(
                    PotionEffectType.ABSORPTION,
                    absorptionDuration,
                    1
                ));
                player.sendMessage("§aYou fully healed and gained Absorption II!");
            }
            
            // The three levels below small cracks land here.
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
