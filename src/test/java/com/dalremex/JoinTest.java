/*
 * Checks the first join of a player with no saved entry and the join of one whose planet and level
 * are stored. Either way the player gets a welcome message naming the planet, a gem in slot 8
 * named after its band and a five-line sidebar.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class JoinTest extends PluginTestBase {

    @Test
    void newPlayerGetsARandomPlanetSavedAtOnceWithGemAndSidebar() throws Exception {
        start();
        run("join Alex");
        PlayerData data = data("Alex");
        String planet = data.getPlanet().name();

        assertEquals(GemLevel.SMALL_CRACKS_LOW, data.getGemLevel());
        assertEquals(planet, saved().getString("player-data." + uuid("Alex") + ".planet"));
        // A default of 99 makes the check fail if gem-level wasn't written at once, since 0 is
        // also getInt's own default.
        assertEquals(0, saved().getInt("player-data." + uuid("Alex") + ".gem-level", 99));
        assertEquals("§dSmall Cracks", gemName("Alex"));
        assertEquals("§6Welcome! Your planet is: §e" + planet, player("Alex").messages.get(0));
        assertEquals(5, player("Alex").scoreboard.sidebar().size());
    }

    @Test
    void returningPlayerGetsTheStoredPlanetAndLevel() throws Exception {
        start("player-data:", player("Alex", "MARS", 3));
        run("join Alex");

        assertEquals("§dIntact", gemName("Alex"));
        // Sidebar lines in order: title, planet, gem band, a blank spacer and the server line, the
        // first and last coming from the config's general section.
        assertEquals(List.of("§6§lSOLAR PLUGIN", "§7Planet: §cMARS", "§7Gem: §aIntact", "§r ", "§7solar.example.com"),
                player("Alex").scoreboard.sidebar());
        assertEquals("§6Welcome! Your planet is: §eMARS", player("Alex").messages.get(0));
    }
}
