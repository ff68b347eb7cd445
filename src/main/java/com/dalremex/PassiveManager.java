/*
 * Once per second, gives each online player who has data and an unshattered gem the passive of
 * their planet, scaled by gem level. run filters players, applyPassive dispatches on the planet,
 * and each apply method either buffs the player or acts on entities around them. Effects last 60
 * ticks (three seconds), which is longer than the 20-tick period. So a buff is renewed before it
 * lapses and runs out up to three seconds after the last renewal.
 */
package com.dalremex;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class PassiveManager extends BukkitRunnable {

    private final DalreMex plugin;

    public PassiveManager(DalreMex plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        for (Player player : plugin.getServer().getOnlinePlayers()) {
            PlayerData data = plugin.getPlayerManager().getPlayerData(player);
            // A null from the player manager means no data is held for this player, so they are
            // skipped instead of being given a default.
            if (data == null) continue;
            // Shattered turns off every passive, including Venus and Jupiter, which otherwise
            // ignore the level.
            if (data.getGemLevel() == GemLevel.SHATTERED) continue;

            applyPassive(player, data);
        }
    }

    private void applyPassive(Player player, PlayerData data) {
        Planet planet = data.getPlanet();
        GemLevel level = data.getGemLevel();

        switch (planet) {
            case MERCURY -> applyMercury(player, level);
            case VENUS   -> applyVenus(player, level);
            case EARTH   -> applyEarth(player, level);
            case MARS    -> applyMars(player, level);
            case SATURN  -> applySaturn(player, level);
            case JUPITER -> applyJupiter(player, level);
            case URANUS  -> applyUranus(player, level);
            case NEPTUNE -> applyNeptune(player, level);
        }
    }

    // Mercury - Speed
    private void applyMercury(Player player, GemLevel level) {
        // The amplifier is zero-based, so small cracks give Speed I, intact II and energised III;
        // BIG_CRACKS and LITTLE_CHUNKS fall to the default and get nothing. The true, false pair
        // marks the effect ambient and hides its particles.
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 0, true, false));
            case INTACT_LOW, INTACT_MID, INTACT_HIGH ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 1, true, false));
            case ENERGISED ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 2, true, false));
            default -> {}
        }
    }

    // Venus - Fire Resistance
    private void applyVenus(Player player, GemLevel level) {
        // The level is ignored: any unshattered gem, even BIG_CRACKS or LITTLE_CHUNKS, grants Fire
        // Resistance I.
        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 60, 0, true, false));
    }

    // Earth - Regeneration
    private void applyEarth(Player player, GemLevel level) {
        // Follows the same I, II, III ladder as Mercury; intact and energised also add Saturation
        // I.
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 60, 0, true, false));
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 60, 1, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 60, 0, true, false));
            }
            case ENERGISED -> {
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 60, 2, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 60, 0, true, false));
            }
            default -> {}
        }
    }

    // Mars - Strength
    private void applyMars(Player player, GemLevel level) {
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 60, 0, true, false));
            case INTACT_LOW, INTACT_MID, INTACT_HIGH ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 60, 1, true, false));
            case ENERGISED ->
                player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 60, 2, true, false));
            default -> {}
        }
    }

    // Saturn - Nausea
    private void applySaturn(Player player, GemLevel level) {
        for (Entity e : player.getNearbyEntities(6, 6, 6)) {
            if (e instanceof Player target) {
                switch (level) {
                    case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH ->
                        target.addPotionEffect(new PotionEffect(PotionEffectType.NAUSEA, 60, 0, true, false));
                    case INTACT_LOW, INTACT_MID, INTACT_HIGH, ENERGISED -> {
                        target.addPotionEffect(new PotionEffect(PotionEffectType.NAUSEA, 60, 0, true, false));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 60, 0, true, false));
                    }
                    default -> {}
                }
            }
        }
    }

    // Jupiter - Item Attraction
    private void applyJupiter(Player player, GemLevel level) {
        // Runs at any unshattered level. Each item in the 16-block cube gets a velocity of length
        // 0.3 toward the holder: an item 4 blocks east gives (-4,0,0), normalised to (-1,0,0),
        // then (-0.3,0,0).
        for (Entity e : player.getNearbyEntities(8, 8, 8)) {
            if (e instanceof Item item) {
                Vector pull = player.getLocation()
                        .subtract(item.getLocation())
                        .toVector()
                        .normalize()
                        .multiply(0.3);
                item.setVelocity(pull);
            }
        }
    }

    // Uranus - Passive Slowness AOE
    private void applyUranus(Player player, GemLevel level) {
        // Scans an 8-block cube around the holder; small cracks give other players Slowness I,
        // intact and energised give Slowness II.
        for (Entity e : player.getNearbyEntities(4, 4, 4)) {
            if (e instanceof Player target) {
                switch (level) {
                    case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH ->
                        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 60, 0, true, false));
                    case INTACT_LOW, INTACT_MID, INTACT_HIGH, ENERGISED ->
                        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 60, 1, true, false));
                    default -> {}
                }
            }
        }
    }

    // Neptune - Slow Falling + Double Jump
    private void applyNeptune(Player player, GemLevel level) {
        switch (level) {
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> {
                // Clearing the fall distance on each run means only what was fallen since the last
                // run, up to one second of falling, counts toward fall damage on landing.
                player.setFallDistance(0);
            }
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> {
                player.setFallDistance(0);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 60, 0, true, false));
            }
            case ENERGISED -> {
                player.setFallDistance(0);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 60, 0, true, false));
                // Flight is only allowed while the player is grounded and not already allowed;
                // this method never turns it back off.
                if (!player.getAllowFlight() && player.isOnGround()) {
                    player.setAllowFlight(true);
                }
            }
            default -> {}
        }
    }
}
