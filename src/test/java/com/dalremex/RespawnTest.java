/*
 * Checks that after death and respawn the gem item and sidebar come back on the fifth tick and not
 * before.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class RespawnTest extends PluginTestBase {

    @Test
    void theGemAndSidebarComeBackFiveTicksAfterRespawning() throws Exception {
        start("player-data:", player("Bea", "EARTH", 3));
        run("join Bea", "damage Bea 25", "respawn Bea", "tick 4");
        // After four ticks slot 8 is still empty.
        assertNull(player("Bea").inventory.slots[8]);

        // Clearing the scoreboard lets the sidebar check below prove it was set again on tick
        // five.
        player("Bea").scoreboard = null;
        run("tick 1");
        assertEquals("§dIntact", gemName("Bea"));
        assertEquals("§7Gem: §aIntact", player("Bea").scoreboard.sidebar().get(2));
    }
}
