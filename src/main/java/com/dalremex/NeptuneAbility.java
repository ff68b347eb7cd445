/*
 * Launches players near the user outward and upward, with radius, outward strength and lift
 * growing through small cracks, intact and energised levels. Energised also damages each target.
 * Each launch takes the direction from user to target, scales it by a config multiplier and then
 * sets the vertical speed to a level's own value.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class NeptuneAbility {
    
    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        int radiusSmall = config.getInt("abilities.neptune.radius-small", 8);
        int radiusIntact = config.getInt("abilities.neptune.radius-intact", 10);
        int radiusEnergised = config.getInt("abilities.neptune.radius-energised", 12);
        double launchSmall = config.getDouble("abilities.neptune.launch-multiplier-small", 1.5);
        double launchIntact = config.getDouble("abilities.neptune.launch-multiplier-intact", 2.5);
        double launchEnergised = config.getDouble("abilities.neptune.launch-multiplier-energised", 3.0);
        double tornadoDamage = config.getDouble("abilities.neptune.tornado-damage", 6.0);
        
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnNeptune(player);
                
                // Box half-sizes, so the default 8 covers 8 blocks each way on every axis.
                for (Entity e : player.getNearbyEntities(radiusSmall, radiusSmall, radiusSmall)) {
                    if (e instanceof Player target) {
                        // Outward direction from user to target; a target on the user's own spot
                        // has none and is only lifted.
                        Vector launch = target.getLocation().subtract(player.getLocation()).toVector();
                        if (launch.lengthSquared() > 0) {
                            launch.normalize().multiply(launchSmall);
                        }
                        // The lift replaces whatever vertical part was scaled. A target 3 blocks
                        // west and 4 below gives (-3,-4,0), normalised to (-0.6,-0.8,0), times 1.5
                        // gives (-0.9,-1.2,0), and Y 1.2 gives (-0.9,1.2,0).
                        launch.setY(1.2);
                        target.setVelocity(launch);
                    }
                }
                
                player.sendMessage("§3You blasted nearby players into the air!");
            }
            
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnNeptune(player);
                
                for (Entity e : player.getNearbyEntities(radiusIntact, radiusIntact, radiusIntact)) {
                    if (e instanceof Player target) {
                        Vector burst = target.getLocation().subtract(player.getLocation()).toVector();
                        if (burst.lengthSquared() > 0) {
                            burst.normalize().multiply(launchIntact);
                        }
                        // The lift rises from 1.2 to 1.5, with the default radius 10 and
                        // multiplier 2.5.
                        burst.setY(1.5);
                        target.setVelocity(burst);
                    }
                }
                
                player.sendMessage("§3You unleashed a windburst!");
            }
            
            case ENERGISED -> {
                ParticleManager.spawnNeptune(player);
                
                for (Entity e : player.getNearbyEntities(radiusEnergised, radiusEnergised, radiusEnergised)) {
                    if (e instanceof Player target) {
                        Vector tornado = target.getLocation().subtract(player.getLocation()).toVector();
                        if (tornado.lengthSquared() > 0) {
                            tornado.normalize().multiply(launchEnergised);
                        }
                        // A lift of 2.5, the highest of the three levels.
                        tornado.setY(2.5);
                        target.setVelocity(tornado);
                        // Damage comes after the velocity change and is credited to the user; the
                        // default 6.0 is three hearts.
                        target.damage(tornadoDamage, player);
                    }
                }
                
                player.sendMessage("§3You summoned a tornado!");
            }
            
            // Levels below small cracks land here.
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
