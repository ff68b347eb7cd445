/*
 * Checks each planet's right-click gem ability at a chosen gem level by reading the potion
 * effects, health, velocities, fire ticks, messages and console lines that follow. A shared helper
 * loads a saved planet and level for the user, joins both players and fires the gem, so most cases
 * differ only in planet, level and expected numbers. Further cases cover a player standing on the
 * user's spot, the cooldown message, levels with no ability and which clicks count.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Alex, of the given planet and level, right-clicks the gem with Bea three blocks east. */
class AbilityTest extends PluginTestBase {

    /**
     * The level is the saved integer: in these cases 0 and 1 act as Small Cracks, 2 to 4 as
     * Intact, 5 as Energised, -2 as Big Cracks and -3 as Shattered.
     */
    private void use(String planet, int level) throws Exception {
        start("player-data:", player("Alex", planet, level));
        // The second player joins at x 3, y 64, z 0 with 20 health, which the health checks count
        // down from.
        run("join Alex", "join Bea 3 64 0");
        useGem("Alex");
    }

    /**
     * Amplifiers count from zero, so an amplifier of 1 is an effect's level II.
     */
    private PotionEffect effect(String name, PotionEffectType type) {
        return player(name).effects.get(type);
    }

    @Test
    void mercuryIntactSlowsOthersAndSpeedsTheUser() throws Exception {
        use("MERCURY", 3);
        // Intact Mercury gives slowness amplifier 1 to the other player and speed amplifier 2 to
        // the user, and the console reports its END_ROD burst.
        assertEquals(1, effect("Bea", PotionEffectType.SLOWNESS).getAmplifier());
        assertEquals(2, effect("Alex", PotionEffectType.SPEED).getAmplifier());
        assertTrue(console().contains("particle END_ROD"));
    }

    @Test
    void venusSmallCracksIgnitesAndHurtsOthers() throws Exception {
        use("VENUS", 0);
        // 100 fire ticks is five seconds at 20 ticks a second, and health 18 means 2 damage taken
        // from 20.
        assertEquals(100, player("Bea").fireTicks);
        assertEquals(18, player("Bea").health);
    }

    @Test
    void venusEnergisedLaunchesAnIncendiaryFireball() throws Exception {
        use("VENUS", 5);
        // Energised Venus is checked through console lines reporting the launched LargeFireball
        // and its incendiary flag; health 16 is 4 damage.
        assertTrue(console().contains("Alex launched LargeFireball"));
        assertTrue(console().contains("LargeFireball is incendiary"));
        assertEquals(16, player("Bea").health);
    }

    @Test
    void earthEnergisedHealsFullyWithAbsorptionTwo() throws Exception {
        start("player-data:", player("Alex", "EARTH", 5));
        run("join Alex");
        // Health is lowered after joining, so the full heal back to 20 can be told apart from the
        // starting health.
        player("Alex").health = 5;
        useGem("Alex");
        assertEquals(20, player("Alex").health);
        assertEquals(1, effect("Alex", PotionEffectType.ABSORPTION).getAmplifier());
    }

    @Test
    void marsIntactLeapsAndHitsOthers() throws Exception {
        use("MARS", 2);
        // Velocity prints as x y z with two decimals; Intact Mars lifts the user straight up by
        // 1.5, and the other player's 14 health is 6 damage.
        assertEquals("0.00 1.50 0.00", player("Alex").velocity.toString());
        assertEquals(14, player("Bea").health);
    }

    @Test
    void saturnEnergisedPoisonsAndBlinds() throws Exception {
        use("SATURN", 5);
        assertEquals(1, effect("Bea", PotionEffectType.POISON).getAmplifier());
        assertEquals(160, effect("Bea", PotionEffectType.BLINDNESS).getDuration());
    }

    @Test
    void jupiterSmallCracksPullsOthersIn() throws Exception {
        use("JUPITER", 1);
        // The other player, three blocks east, is moved 2 along negative x, back toward the user,
        // with a 0.3 lift.
        assertEquals("-2.00 0.30 0.00", player("Bea").velocity.toString());
    }

    @Test
    void uranusIntactFreezesAndHurtsOthers() throws Exception {
        use("URANUS", 4);
        assertEquals(2, effect("Bea", PotionEffectType.SLOWNESS).getAmplifier());
        // Intact Uranus gives slowness amplifier 2 and 4 damage.
        assertEquals(16, player("Bea").health);
    }

    @Test
    void neptuneEnergisedThrowsOthersUpAndHurtsThem() throws Exception {
        use("NEPTUNE", 5);
        // Energised Neptune pushes the other player 3 further east and 2.5 up, and deals 6 damage.
        assertEquals("3.00 2.50 0.00", player("Bea").velocity.toString());
        assertEquals(14, player("Bea").health);
    }

    @Test
    void aPlayerOnTheUsersOwnSpotIsOnlyLifted() throws Exception {
        start("player-data:", player("Alex", "NEPTUNE", 0), player("Cy", "MARS", 0), player("Dan", "JUPITER", 0));
        // The second player joins with no coordinates, on the user's spot, and the checks expect
        // only a lift: 1.2 for Neptune, 0.5 for Mars and 0.3 for Jupiter, each read right after
        // that player's gem use.
        run("join Alex", "join Bea", "join Cy", "join Dan");
        useGem("Alex");
        assertEquals("0.00 1.20 0.00", player("Bea").velocity.toString());
        useGem("Cy");
        assertEquals("0.00 0.50 0.00", player("Bea").velocity.toString());
        useGem("Dan");
        assertEquals("0.00 0.30 0.00", player("Bea").velocity.toString());
    }

    @Test
    void secondUseWithinTheCooldownShowsTheRemainingSeconds() throws Exception {
        use("MARS", 2);
        useGem("Alex");
        // 35 seconds is the bundled Mars cooldown; health still at 14 shows the refused use did
        // nothing.
        assertEquals("§cAbility on cooldown! §e35s remaining.", lastMessage("Alex"));
        assertEquals(14, player("Bea").health);
    }

    @Test
    void shatteredGemIsRefusedWithoutSpendingTheCooldown() throws Exception {
        use("MARS", -3);
        assertEquals("§cYour gem is shattered! You have no ability.", lastMessage("Alex"));
        // A last ability use of 0 shows the refusal came before any cooldown time was stored.
        assertEquals(0, data("Alex").getLastAbilityUse());
    }

    @Test
    void bigCracksHaveNoAbilityAndSpendNoCooldown() throws Exception {
        use("NEPTUNE", -2);
        assertEquals("§cNo ability at this gem level.", lastMessage("Alex"));
        // Health stays at 20 because no ability runs.
        assertEquals(20, player("Bea").health);
        assertEquals(0, data("Alex").getLastAbilityUse());
    }

    @Test
    void onlyARightClickWithAShardFires() throws Exception {
        start("player-data:", player("Alex", "MARS", 2));
        // A left click with slot 8 held and a block right-click with slot 0 held before anything
        // was given to it both do nothing, so the only message is the welcome from joining.
        run("join Alex", "join Bea 3 64 0", "hold Alex 8", "interact Alex LEFT_CLICK_AIR",
                "hold Alex 0", "interact Alex RIGHT_CLICK_BLOCK");
        assertEquals(1, player("Alex").messages.size());

        // The off-hand event of the block click must not show the cooldown.
        run("give Alex 0", "interact Alex RIGHT_CLICK_BLOCK");
        // Once an item is given to slot 0, the same block click fires the Mars ability once: 6
        // damage, and its own message is the last one.
        assertEquals(14, player("Bea").health);
        assertEquals("§cYou leaped into the air and caused a shockwave!", lastMessage("Alex"));
    }
}
