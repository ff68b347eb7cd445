/*
 * Saturn's active ability reads radii and durations from the abilities.saturn config section, each
 * with a fallback default. It then poisons other players near the caster, with strength and reach
 * set by gem level. Durations are in ticks, so the defaults of 100 and 160 last five and eight
 * seconds. Shattered, big-cracks and little-chunks gems get only a message.
 */
package com.dalremex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SaturnAbility {

    public static void activate(Player player, GemLevel level) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        // Radii are half-sizes for getNearbyEntities: the default of 8 scans a 16-block cube, and
        // the energised 10 scans a 20-block one.
        int radiusSmall = config.getInt("abilities.saturn.radius-small", 8);
        int radiusEnergised = config.getInt("abilities.saturn.radius-energised", 10);
        int poisonDuration = config.getInt("abilities.saturn.poison-duration", 100);
        int poisonDurationEnergised = config.getInt("abilities.saturn.poison-duration-energised", 160);
        int blindnessDuration = config.getInt("abilities.saturn.blindness-duration", 100);

        switch (level) {
            // Small cracks apply Poison I; intact adds Blindness for blindness-duration. Both use
            // the small radius.
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                ParticleManager.spawnSaturn(player);
                for (Entity e : player.getNearbyEntities(radiusSmall, radiusSmall, radiusSmall)) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, poisonDuration, 0));
                    }
                }
                player.sendMessage("§2You released a poison cloud!");
            }
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                ParticleManager.spawnSaturn(player);
                for (Entity e : player.getNearbyEntities(radiusSmall, radiusSmall, radiusSmall)) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, poisonDuration, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, blindnessDuration, 0));
                    }
                }
                player.sendMessage("§2You released a poison and blindness cloud!");
            }
            // Energised uses the larger radius and Poison II, and Blindness here reuses
            // poison-duration-energised (160 ticks by default) rather than blindness-duration.
            case ENERGISED -> {
                ParticleManager.spawnSaturn(player);
                for (Entity e : player.getNearbyEntities(radiusEnergised, radiusEnergised, radiusEnergised)) {
                    if (e instanceof Player target) {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, poisonDurationEnergised, 1));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, poisonDurationEnergised, 0));
                    }
                }
                player.sendMessage("§2You unleashed a massive poison explosion!");
            }
            default -> player.sendMessage("§cNo ability at this gem level.");
        }
    }
}
