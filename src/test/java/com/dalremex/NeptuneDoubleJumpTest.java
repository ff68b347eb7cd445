/*
 * Checks that an energised Neptune player's flight toggle becomes a jump boost outside creative
 * mode, and stays normal flight in creative.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NeptuneDoubleJumpTest extends PluginTestBase {

    @Test
    void energisedNeptuneFlightToggleBecomesABoost() throws Exception {
        start("player-data:", player("Alex", "NEPTUNE", 5));
        // Twenty ticks let the passive allow flight first; the toggle then cancels flying, takes
        // flight away and sets velocity 0.8 up and 1.5 along z.
        run("join Alex", "tick 20", "fly Alex");
        assertFalse(player("Alex").flying);
        assertFalse(player("Alex").allowFlight);
        assertEquals("0.00 0.80 1.50", player("Alex").velocity.toString());
        assertEquals("§3Double jump!", lastMessage("Alex"));
    }

    @Test
    void creativeKeepsNormalFlight() throws Exception {
        start("player-data:", player("Alex", "NEPTUNE", 5));
        run("join Alex", "tick 20", "gamemode Alex creative", "fly Alex");
        assertTrue(player("Alex").flying);
    }
}
