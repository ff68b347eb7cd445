/*
 * Uranus's active ability reads radii, slowness duration and intact damage from abilities.uranus,
 * each with a fallback default. It then slows other players near the caster, harder at higher gem
 * levels. Only the intact tier deals damage, credited to the caster. Shattered, big-cracks and
 * little-chunks gems get only a message.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class UranusAbility {

    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        // Both radii are half-sizes: 8 scans a 16-block cube and 10 a 20-block one.
        // slowness-duration (100 ticks by default) is shared by every effect.
        int radius = config.getInt("abilities.uranus.radius", 8);
        int radiusEnergised = config.getInt("abilities.uranus.radius-energised", 10);
        int slownessDuration = config.getInt("abilities.uranus.slowness-duration", 100);
        double damageIntact = config.getDouble("abilities.uranus.damage-intact", 4.0);

        switch (level) {
            // Small cracks give Slowness II and Mining Fatigue I.
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnUranus(player);
                for (Entity e : player.getNearbyEntities(radius, radius, radius)) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, slownessDuration, 1));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.MINING_FATIGUE, slownessDuration, 0));
                    }
                }
                player.sendMessage("§bYou froze nearby players!");
            }
            // Intact raises these to Slowness III and Mining Fatigue II. It also deals
            // damage-intact (4.0 health by default), with the caster as the damage source.
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnUranus(player);
                for (Entity e : player.getNearbyEntities(radius, radius, radius)) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, slownessDuration, 2));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.MINING_FATIGUE, slownessDuration, 1));
                        target.damage(damageIntact, player);
                    }
                }
                player.sendMessage("§bYou launched an ice shard!");
            }
            case ENERGISED -> {
                // Completely freeze the area
                ParticleManager.spawnUranus(player);
                // Energised uses the larger radius with amplifiers 10 and 5, giving Slowness XI
                // and Mining Fatigue VI, plus Jump Boost at amplifier -10; it deals no damage.
                for (Entity e : player.getNearbyEntities(radiusEnergised, radiusEnergised, radiusEnergised)) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, slownessDuration, 10));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.MINING_FATIGUE, slownessDuration, 5));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, slownessDuration, -10));
                    }
                }
                player.sendMessage("§bYou completely froze all nearby players!");
            }
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
