package com.dalremex;

import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * One burst of the planet's particle around the player when an ability fires.
 */
public class ParticleManager {

    /**
     * All eight planets share one burst shape through spawn, so only the particle type differs
     * between them.
     */
    public static void spawnMercury(Player player) { spawn(player, Particle.END_ROD); }

    public static void spawnVenus(Player player) { spawn(player, Particle.FLAME); }

    public static void spawnEarth(Player player) { spawn(player, Particle.HAPPY_VILLAGER); }

    public static void spawnMars(Player player) { spawn(player, Particle.LAVA); }

    public static void spawnSaturn(Player player) { spawn(player, Particle.WAX_ON); }

    public static void spawnJupiter(Player player) { spawn(player, Particle.WITCH); }

    public static void spawnUranus(Player player) { spawn(player, Particle.SNOWFLAKE); }

    public static void spawnNeptune(Player player) { spawn(player, Particle.SPLASH); }

    /**
     * Changing the count, box or speed here changes the burst of every planet at once.
     */
    private static void spawn(Player player, Particle particle) {
        // 40 particles spread over a body-sized box, with a little speed
        player.getWorld().spawnParticle(particle, player.getLocation(), 40, 0.5, 1.0, 0.5, 0.05);
    }
}
