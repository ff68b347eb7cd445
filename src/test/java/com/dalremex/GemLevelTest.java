/*
 * Checks the ends of the gem scale: upgrading Energised and downgrading Shattered change nothing,
 * and an unknown integer reads as Shattered.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GemLevelTest {

    @Test
    void levelsStopAtTheirEndsAndUnknownValuesAreShattered() {
        assertEquals(GemLevel.ENERGISED, GemLevel.ENERGISED.upgrade());
        assertEquals(GemLevel.SHATTERED, GemLevel.SHATTERED.downgrade());
        assertEquals(GemLevel.SHATTERED, GemLevel.fromValue(42));
    }
}
