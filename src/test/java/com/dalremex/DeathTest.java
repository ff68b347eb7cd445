/*
 * Checks what a death does to gem levels: a kill moves the victim's saved level down one step and
 * the killer's up one step, while a death with no killer changes only the victim. The changes show
 * in messages, the sidebar's gem line, the gem item's name and the saved config.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DeathTest extends PluginTestBase {

    @Test
    void aKillLowersTheVictimsGemAndRaisesTheKillers() throws Exception {
        start("player-data:", player("Alex", "MARS", 2), player("Bea", "EARTH", 0));
        // 25 damage on 20 health kills the victim, so its level 0 falls to -1, Big Cracks, and the
        // killer's 2 rises to 3, Intact.
        run("join Alex", "join Bea", "hit Alex Bea 25");

        assertEquals("§cYour gem has been damaged! Level: §eBig Cracks", lastMessage("Bea"));
        assertEquals("§aYour gem has grown stronger! Level: §eIntact", lastMessage("Alex"));
        assertEquals("§7Gem: §aIntact", player("Alex").scoreboard.sidebar().get(2));
        assertEquals("§dIntact", gemName("Alex"));
        assertEquals(-1, saved().getInt("player-data." + uuid("Bea") + ".gem-level"));
        assertEquals(3, saved().getInt("player-data." + uuid("Alex") + ".gem-level"));
    }

    @Test
    void aDeathWithoutAKillerOnlyLowersTheVictim() throws Exception {
        start("player-data:", player("Alex", "MARS", 2), player("Bea", "EARTH", 0));
        run("join Alex", "join Bea", "damage Bea 25");

        assertEquals(-1, saved().getInt("player-data." + uuid("Bea") + ".gem-level"));
        // The bystander keeps the band it loaded with, INTACT_LOW for level 2.
        assertEquals(GemLevel.INTACT_LOW, data("Alex").getGemLevel());
    }
}
