/*
 * Checks the passive effects that twenty ticks hand out by planet and gem band, with one player
 * per planet plus a shattered Venus. Effects given to others are checked as well as own ones, and
 * a dropped item's velocity shows Jupiter's pull on nearby items.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PassiveTest extends PluginTestBase {

    /**
     * Needs the effect to be present; an amplifier of 1 is level II.
     */
    private int amplifier(String name, PotionEffectType type) {
        return player(name).effects.get(type).getAmplifier();
    }

    @Test
    void everySecondEachPlanetGivesItsPassiveByBand() throws Exception {
        // Levels 3 and 5 put players in Intact or Energised, 0 in Small Cracks and -3 in
        // Shattered.
        start("player-data:", player("Mercury", "MERCURY", 3), player("Venus", "VENUS", 0),
                player("Earth", "EARTH", 3), player("Mars", "MARS", 3), player("Saturn", "SATURN", 3),
                player("Jupiter", "JUPITER", 0), player("Uranus", "URANUS", 3), player("Neptune", "NEPTUNE", 5),
                player("Broken", "VENUS", -3));
        for (String name : new String[] {"Mercury", "Venus", "Earth", "Mars", "Saturn", "Jupiter", "Uranus", "Neptune", "Broken"}) {
            run("join " + name);
        }
        // Jupiter drops the item given to its slot 0, then moves to x 4 before the ticks, so the
        // item lies away from it.
        run("give Jupiter 0", "hold Jupiter 0", "drop Jupiter", "tp Jupiter 4 64 0", "tick 20");

        assertEquals(1, amplifier("Mercury", PotionEffectType.SPEED));
        assertTrue(player("Venus").effects.containsKey(PotionEffectType.FIRE_RESISTANCE));
        assertEquals(1, amplifier("Earth", PotionEffectType.REGENERATION));
        assertTrue(player("Earth").effects.containsKey(PotionEffectType.SATURATION));
        assertEquals(1, amplifier("Mars", PotionEffectType.STRENGTH));
        // Besides its own speed, Mercury carries nausea, weakness and slowness II in this line-up,
        // while the Saturn and Uranus players are checked to lack nausea and slowness.
        assertTrue(player("Mercury").effects.containsKey(PotionEffectType.NAUSEA));
        assertTrue(player("Mercury").effects.containsKey(PotionEffectType.WEAKNESS));
        assertFalse(player("Saturn").effects.containsKey(PotionEffectType.NAUSEA));
        // The dropped item moves 0.3 along +x, toward Jupiter's new spot.
        assertEquals("0.30 0.00 0.00", server.items.get(0).velocity.toString());
        assertEquals(1, amplifier("Mercury", PotionEffectType.SLOWNESS));
        assertFalse(player("Uranus").effects.containsKey(PotionEffectType.SLOWNESS));
        assertTrue(player("Neptune").allowFlight);
        assertTrue(player("Neptune").effects.containsKey(PotionEffectType.SLOW_FALLING));
        // The shattered Venus player gets no fire resistance, unlike Venus at level 0.
        assertFalse(player("Broken").effects.containsKey(PotionEffectType.FIRE_RESISTANCE));
    }
}
