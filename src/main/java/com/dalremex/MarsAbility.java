/*
 * Applies a Mars ability according to gem level. Small cracks knock nearby players away, intact
 * levels launch the user upward and damage players in a larger box, and energised gives the user
 * Resistance and arms one doubled hit through MarsDoubleHitListener. Radii, knockback strength and
 * shockwave damage come from config.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class MarsAbility {
    
    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        int radius = config.getInt("abilities.mars.radius", 5);
        double knockbackMultiplier = config.getDouble("abilities.mars.knockback-multiplier", 3.0);
        int shockwaveRadius = config.getInt("abilities.mars.shockwave-radius", 6);
        double shockwaveDamage = config.getDouble("abilities.mars.shockwave-damage", 6.0);
        
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnMars(player);
                
                for (Entity e : player.getNearbyEntities(radius, radius, radius)) {
                    if (e instanceof Player target) {
                        // Points from the user to the target. With the default 3.0, a target 4
                        // blocks north ends with speed 3.0 outward before Y is set to 0.5; a
                        // target on the user's own spot is only lifted.
                        Vector knockback = target.getLocation().subtract(player.getLocation()).toVector();
                        if (knockback.lengthSquared() > 0) {
                            knockback.normalize().multiply(knockbackMultiplier);
                        }
                        knockback.setY(0.5);
                        target.setVelocity(knockback);
                    }
                }
                
                player.sendMessage("§cYou knocked back nearby players!");
            }
            
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnMars(player);
                
                Vector jump = new Vector(0, 1.5, 0);
                // Sets the velocity outright, replacing any current motion, with 1.5 upward and no
                // sideways part.
                player.setVelocity(jump);
                
                for (Entity e : player.getNearbyEntities(shockwaveRadius, shockwaveRadius, shockwaveRadius)) {
                    if (e instanceof Player target) {
                        // Damage is credited to the user and is in health points, so the default
                        // 6.0 is three hearts; the box is centred where the user stands when the
                        // leap starts.
                        target.damage(shockwaveDamage, player);
                    }
                }
                
                player.sendMessage("§cYou leaped into the air and caused a shockwave!");
            }
            
            case ENERGISED -> {
                ParticleManager.spawnMars(player);
                
                // 100 ticks is five seconds of Resistance I.
                player.addPotionEffect(new PotionEffect(
                    PotionEffectType.RESISTANCE,
                    100,
                    0
                ));
                
                // Arms the doubling for the user's next direct hit on any entity, with no time
                // limit tied to the Resistance.
                MarsDoubleHitListener.markPlayer(player);
                player.sendMessage("§cResistance activated! Your next attack will deal double damage!");
            }
            
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
