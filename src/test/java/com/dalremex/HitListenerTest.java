/*
 * Each case gives the hitter a saved planet and level, then reads the victim's health, fire ticks
 * or effects after console hits.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The listeners that act on a player's hit: the Mars double hit and the Venus hit passive. */
class HitListenerTest extends PluginTestBase {

    @Test
    void marsEnergisedDoublesTheNextHitOnce() throws Exception {
        start("player-data:", player("Alex", "MARS", 5));
        run("join Alex", "join Bea 30 64 0");
        useGem("Alex");
        run("hit Alex Bea 3");
        // A hit of 3 takes health from 20 to 14, so it counted as 6.
        assertEquals(14, player("Bea").health);
        assertEquals("§cDouble damage dealt!", lastMessage("Alex"));

        run("hit Alex Bea 3");
        // The next hit of 3 takes health to 11, so one hit used up the doubling.
        assertEquals(11, player("Bea").health);
    }

    @Test
    void venusHitSetsFireAndTakesFireResistance() throws Exception {
        start("player-data:", player("Alex", "VENUS", 2), player("Bea", "VENUS", 3));
        // Twenty ticks let the victim's own Venus passive grant fire resistance first, which the
        // hit then removes while setting 100 fire ticks.
        run("join Alex", "join Bea", "tick 20", "hit Alex Bea 1");
        assertEquals(100, player("Bea").fireTicks);
        assertFalse(player("Bea").effects.containsKey(PotionEffectType.FIRE_RESISTANCE));
    }

    @Test
    void venusHitPassiveIsOffAtSmallCracks() throws Exception {
        start("player-data:", player("Alex", "VENUS", 1));
        run("join Alex", "join Bea", "hit Alex Bea 1");
        // At level 1, Small Cracks, the hit sets no fire.
        assertEquals(0, player("Bea").fireTicks);
    }
}
