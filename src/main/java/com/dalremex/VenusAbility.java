/*
 * Venus's active ability reads radius, fire durations and damage from abilities.venus, each with a
 * fallback default. Depending on gem level, it then sets nearby players alight, launches a
 * fireball, or does both. Shattered, big-cracks and little-chunks gems get only a message.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LargeFireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;

public class VenusAbility {

    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        // One radius serves both burning tiers: the default of 8 is a half-size, giving a 16-block
        // cube around the caster.
        int radius = config.getInt("abilities.venus.radius", 8);
        int fireDurationSmall = config.getInt("abilities.venus.fire-duration-small", 100);
        int fireDurationEnergised = config.getInt("abilities.venus.fire-duration-energised", 160);
        double fireDamage = config.getDouble("abilities.venus.fire-damage", 2.0);
        double fireDamageEnergised = config.getDouble("abilities.venus.fire-damage-energised", 4.0);

        switch (level) {
            // Small cracks ignite other players for fire-duration-small ticks and deal fire-damage
            // (2.0 by default), credited to the caster.
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnVenus(player);
                for (Entity e : player.getNearbyEntities(radius, radius, radius)) {
                    if (e instanceof Player target) {
                        target.setFireTicks(fireDurationSmall);
                        target.damage(fireDamage, player);
                    }
                }
                player.sendMessage("§cYou ignited nearby players!");
            }
            // Intact only launches a small fireball and touches no nearby player. getDirection is
            // a unit vector, so the launch velocity has length 2.
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnVenus(player);
                // Launch a fireball projectile
                player.launchProjectile(SmallFireball.class, player.getLocation().getDirection().multiply(2));
                player.sendMessage("§cYou launched a fireball!");
            }
            case ENERGISED -> {
                ParticleManager.spawnVenus(player);
                // Explosive fireball + ignite nearby
                LargeFireball fireball = player.launchProjectile(
                        LargeFireball.class,
                        player.getLocation().getDirection().multiply(2)
                );
                // The fireball is marked incendiary, so its explosion can set fire; nearby players
                // then burn for fire-duration-energised ticks and take fire-damage-energised.
                fireball.setIsIncendiary(true);

                for (Entity e : player.getNearbyEntities(radius, radius, radius)) {
                    if (e instanceof Player target) {
                        target.setFireTicks(fireDurationEnergised);
                        target.damage(fireDamageEnergised, player);
                    }
                }
                player.sendMessage("§cYou launched an explosive fireball and ignited nearby players!");
            }
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
