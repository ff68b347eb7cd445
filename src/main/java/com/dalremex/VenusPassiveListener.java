package com.dalremex;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffectType;

/**
 * VENUS PASSIVE
 * - Ein Schlag eines Venus-Spielers setzt den getroffenen Spieler fuer 100 Ticks
 *  in Brand und entfernt dessen Fire Resistance
 * - Bei Level Shattered, Small Cracks Low und Small Cracks High ist die Passive
 *  nicht aktiv
 */
public class VenusPassiveListener implements Listener {

    private final DalreMex plugin;

    public VenusPassiveListener(DalreMex plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        // Only direct player hits count; arrows and other projectiles have a non-player damager
        // and are skipped.
        if (!(event.getDamager() instanceof Player attacker)) return;
        if (!(event.getEntity() instanceof Player victim)) return;

        PlayerData data = plugin.getPlayerManager().getPlayerData(attacker);
        // Players without loaded data are ignored.
        if (data == null) return;

        // Prüfung ob Spieler Venus ist
        if (data.getPlanet() != Planet.VENUS) return;

        // Bei niedrigen Gem-Levels keine Passive
        GemLevel level = data.getGemLevel();

        // These three low gem levels disable the passive entirely.
        if(level == GemLevel.SHATTERED || level == GemLevel.SMALL_CRACKS_LOW || level == GemLevel.SMALL_CRACKS_HIGH) {
            return;

        } else {
            // Hitlogik
            victim.setFireTicks(100);

            // Clearing Fire Resistance keeps the 100 ticks of fire, 5 seconds at 20 ticks per
            // second, from being ignored; the effect is removed outright, whatever its remaining
            // time.
            victim.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);

        }

    }

}
