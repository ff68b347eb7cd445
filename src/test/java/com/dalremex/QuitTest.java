/*
 * Checks that quitting saves the player's planet and level, and that a restart in the same folder
 * loads them back on join, gem item included.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class QuitTest extends PluginTestBase {

    @Test
    void quitSavesPlanetAndLevelWhichANewStartReadsBack() throws Exception {
        start();
        run("join Alex");
        Planet planet = data("Alex").getPlanet();
        // Energised is set only in memory, so only the quit save can put it in the file before the
        // stop.
        data("Alex").setGemLevel(GemLevel.ENERGISED);
        run("quit Alex");
        server.stop();

        start();
        run("join Alex");
        assertEquals(planet, data("Alex").getPlanet());
        assertEquals(GemLevel.ENERGISED, data("Alex").getGemLevel());
        assertEquals("§dEnergised", gemName("Alex"));
    }
}
