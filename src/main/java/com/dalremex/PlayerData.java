/*
 * Mutable per-player state: the assigned planet, the gem level moved by kills and deaths through
 * GemLevel, and the last ability time checked by isOnCooldown.
 */
package com.dalremex;

public class PlayerData {

    private Planet planet;
    private GemLevel gemLevel;
    private long lastAbilityUse;

    /**
     * New data starts at small cracks, with no ability used yet.
     */
    public PlayerData(Planet planet) {
        this.planet = planet;
        this.gemLevel = GemLevel.SMALL_CRACKS_LOW;
        this.lastAbilityUse = 0;
    }

    public Planet getPlanet() { return planet; }

    public GemLevel getGemLevel() { return gemLevel; }

    public void setGemLevel(GemLevel gemLevel) {
        this.gemLevel = gemLevel;
    }

    public void onKill() {
        this.gemLevel = gemLevel.upgrade();
    }

    public void onDeath() {
        this.gemLevel = gemLevel.downgrade();
    }

    public long getLastAbilityUse() { return lastAbilityUse; }

    public void setLastAbilityUse(long lastAbilityUse) {
        this.lastAbilityUse = lastAbilityUse;
    }

    public boolean isOnCooldown(int cooldownSeconds) {
        long now = System.currentTimeMillis();
        // Compares milliseconds, and 1000L keeps the product a long. Example: a cooldown of 30
        // with the last use 12 s ago gives 12000 < 30000, so still on cooldown. The initial value
        // of 0 makes this false.
        return (now - lastAbilityUse) < (cooldownSeconds * 1000L);
    }
}
