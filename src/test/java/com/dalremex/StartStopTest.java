/*
 * Checks that a start with no config file writes the bundled one, and that start and stop each log
 * a line with the plug-in's prefix.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartStopTest extends PluginTestBase {

    @Test
    void startWritesTheBundledConfigAndStopSaysSo() throws Exception {
        // No lines are given, so config.yml exists afterwards only because the plug-in wrote it.
        start();
        assertEquals(35, saved().getInt("cooldowns.mars"));
        assertEquals("§6§lSOLAR PLUGIN", saved().getString("general.scoreboard-title"));
        assertTrue(console().contains("[DalreMex] DalreMex has started!"));

        server.stop();
        assertTrue(console().contains("[DalreMex] DalreMex has stopped!"));
    }
}
