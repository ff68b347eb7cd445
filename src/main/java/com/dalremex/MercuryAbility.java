/*
 * Slows players near the user for a config length, scaling with gem level. Small cracks give
 * Slowness I; intact levels give Slowness II plus Speed III for the user; energised gives a longer
 * Slowness III plus a forward dash. The nearby players are gathered once before the level is
 * checked, so levels below small cracks still search but affect no one.
 */
package com.dalremex;

import java.util.Collection;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class MercuryAbility {
    
    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        int radius = config.getInt("abilities.mercury.radius", 10);
        int slownessDuration = config.getInt("abilities.mercury.slowness-duration", 100);
        double dashMultiplier = config.getDouble("abilities.mercury.dash-multiplier", 2.0);
        
        // One box search serves all branches, with the radius as the half-size on each axis.
        Collection<Entity> nearby = player.getNearbyEntities(radius, radius, radius);
        
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnMercury(player);
                
                for (Entity e : nearby) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(
                            PotionEffectType.SLOWNESS,
                            slownessDuration,
                            0
                        ));
                    }
                }
                
                player.sendMessage("§bYou slowed nearby players!");
            }
            
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnMercury(player);
                
                for (Entity e : nearby) {
                    if (e instanceof Player target) {
                        // Amplifier 1 is Slowness II.
                        target.addPotionEffect(new PotionEffect(
                            PotionEffectType.SLOWNESS,
                            slownessDuration,
                            1
                        ));
                    }
                }
                
                // Amplifier 2 is Speed III, and it reuses the Slowness length: 100 ticks, or five
                // seconds, by default.
                player.addPotionEffect(new PotionEffect(
                    PotionEffectType.SPEED,
                    slownessDuration,
                    2
                ));
                player.sendMessage("§bYou slowed nearby players and boosted your speed!");
            }
            
            case ENERGISED -> {
                ParticleManager.spawnMercury(player);
                
                for (Entity e : nearby) {
                    if (e instanceof Player target) {
                        // The length is 1.6 times the config value, cut to an int: 100 ticks gives
                        // 160, eight seconds, and 99 gives 158.4, cut to 158.
                        target.addPotionEffect(new PotionEffect(
                            PotionEffectType.SLOWNESS,
                            (int) (slownessDuration * 1.6),
                            2
                        ));
                    }
                }
                
                // getDirection is a unit vector along where the player looks, pitch included, so
                // looking straight up dashes straight up; the default 2.0 gives speed 2.
                Vector dash = player.getLocation().getDirection().multiply(dashMultiplier);
                // Replaces the user's current velocity rather than adding to it.
                player.setVelocity(dash);
                
                player.sendMessage("§bYou dashed forward and slowed all nearby players!");
            }
            
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
