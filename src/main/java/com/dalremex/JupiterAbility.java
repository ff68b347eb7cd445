/*
 * Moves players near the user according to gem level: small cracks pull them in, intact levels
 * pull harder over a wider box and add Slowness, and energised pushes them away. Each player's
 * direction is the line between the two locations, scaled by a config multiplier, with its
 * vertical part then set to a fixed lift. Radii, strengths and the Slowness length come from
 * config.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class JupiterAbility {
    
    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        int radiusSmall = config.getInt("abilities.jupiter.radius-small", 10);
        int radiusIntact = config.getInt("abilities.jupiter.radius-intact", 12);
        double pullSmall = config.getDouble("abilities.jupiter.pull-multiplier-small", 2.0);
        double pullIntact = config.getDouble("abilities.jupiter.pull-multiplier-intact", 3.0);
        double pushMultiplier = config.getDouble("abilities.jupiter.push-multiplier", 4.0);
        int slownessDuration = config.getInt("abilities.jupiter.slowness-duration", 60);
        
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnJupiter(player);
                
                // getNearbyEntities takes half-sizes of a box, so a radius of 10 searches 10
                // blocks each way on every axis rather than a sphere.
                for (Entity e : player.getNearbyEntities(radiusSmall, radiusSmall, radiusSmall)) {
                    if (e instanceof Player target) {
                        // The direction runs from target to user; a target on the user's own spot
                        // has none and is only lifted.
                        Vector pull = player.getLocation().subtract(target.getLocation()).toVector();
                        if (pull.lengthSquared() > 0) {
                            pull.normalize().multiply(pullSmall);
                        }
                        // The vertical part is overwritten after scaling. A target 6 blocks east
                        // with pullSmall 2.0 gets (-6,0,0), normalised to (-1,0,0), times 2 gives
                        // (-2,0,0), and Y 0.3 gives (-2,0.3,0). A height difference counts in the
                        // normalisation, so a target above or below gets less sideways speed.
                        pull.setY(0.3);
                        target.setVelocity(pull);
                    }
                }
                
                player.sendMessage("§5You pulled nearby players towards you!");
            }
            
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnJupiter(player);
                
                for (Entity e : player.getNearbyEntities(radiusIntact, radiusIntact, radiusIntact)) {
                    if (e instanceof Player target) {
                        Vector pull = player.getLocation().subtract(target.getLocation()).toVector();
                        if (pull.lengthSquared() > 0) {
                            pull.normalize().multiply(pullIntact);
                        }
                        pull.setY(0.3);
                        target.setVelocity(pull);
                        // Amplifier 1 is Slowness II; the default 60 ticks is 3 seconds.
                        target.addPotionEffect(new PotionEffect(
                            PotionEffectType.SLOWNESS,
                            slownessDuration,
                            1
                        ));
                    }
                }
                
                player.sendMessage("§5You pulled all nearby players and slowed them!");
            }
            
            case ENERGISED -> {
                ParticleManager.spawnJupiter(player);
                
                // Reuses the intact radius; the energised branch has no radius of its own.
                for (Entity e : player.getNearbyEntities(radiusIntact, radiusIntact, radiusIntact)) {
                    if (e instanceof Player target) {
                        // Reversed from the pull: target minus user points away from the user.
                        Vector push = target.getLocation().subtract(player.getLocation()).toVector();
                        if (push.lengthSquared() > 0) {
                            push.normalize().multiply(pushMultiplier);
                        }
                        // A lift of 0.8, against 0.3 when pulling.
                        push.setY(0.8);
                        target.setVelocity(push);
                    }
                }
                
                player.sendMessage("§5You repelled all nearby players!");
            }
            
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
