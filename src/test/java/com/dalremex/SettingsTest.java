/*
 * Checks that cooldowns, ability numbers and sidebar texts are taken from config.yml, overriding
 * the bundled values.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SettingsTest extends PluginTestBase {

    @Test
    void cooldownsAbilityNumbersAndSidebarTextsComeFromTheConfig() throws Exception {
        start("general: {scoreboard-title: Solar, scoreboard-server: play.test}",
                "cooldowns: {mars: 7}",
                "abilities: {mars: {shockwave-damage: 1.5}}",
                "player-data:", player("Alex", "MARS", 2));
        run("join Alex", "join Bea 3 64 0");
        useGem("Alex");
        useGem("Alex");

        // Shockwave damage of 1.5 takes health from 20 to 18.5, and the second use meets the
        // configured 7-second cooldown.
        assertEquals(18.5, player("Bea").health);
        assertEquals("§cAbility on cooldown! §e7s remaining.", lastMessage("Alex"));
        assertEquals("Solar", player("Alex").scoreboard.sidebar().get(0));
        assertEquals("play.test", player("Alex").scoreboard.sidebar().get(4));
    }
}
