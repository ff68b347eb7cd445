/*
 * Checks that a gem in any slot, and whatever sits in slot 8, can't be moved by an inventory click
 * or dropped, while an ordinary item can be.
 */
package com.dalremex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GemProtectTest extends PluginTestBase {

    @Test
    void gemsAndSlotEightCantBeClickedOrDroppedButOtherItemsCan() throws Exception {
        start("player-data:", player("Alex", "MARS", 2));
        // The item given to slot 8 is still there after being clicked.
        run("join Alex", "give Alex 8", "invclick Alex 8");
        assertNotNull(player("Alex").inventory.slots[8]);

        player("Alex").inventory.slots[3] = GemManager.createGem(GemLevel.ENERGISED);
        run("invclick Alex 3", "hold Alex 3", "drop Alex");
        assertTrue(GemManager.isGem(player("Alex").inventory.slots[3]));
        // No dropped item entity exists, so the gem held in slot 3 was kept.
        assertTrue(server.items.isEmpty());

        run("give Alex 0", "give Alex 1", "invclick Alex 0", "hold Alex 1", "drop Alex");
        assertNull(player("Alex").inventory.slots[0]);
        // The clicked ordinary item leaves slot 0 empty, and the one dropped from slot 1 becomes
        // the single item entity.
        assertEquals(1, server.items.size());
    }
}
