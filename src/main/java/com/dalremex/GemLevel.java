/*
 * Orders gem condition on a scale from -3 for SHATTERED to 5 for ENERGISED. It maps values back to
 * constants, groups levels under shared display names, and steps one level up or down.
 */
package com.dalremex;

public enum GemLevel {
    SHATTERED(-3),
    BIG_CRACKS(-2),
    LITTLE_CHUNKS(-1),
    SMALL_CRACKS_LOW(0),
    SMALL_CRACKS_HIGH(1),
    INTACT_LOW(2),
    INTACT_MID(3),
    INTACT_HIGH(4),
    ENERGISED(5);
    
    private final int value;
    
    GemLevel(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * Linear search over all constants; a value that matches none yields SHATTERED.
     */
    public static GemLevel fromValue(int value) {
        for (GemLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return SHATTERED;
    }
    
    public String getDisplayName() {
        return switch (this) {
            case SHATTERED -> "Shattered";
            case BIG_CRACKS, LITTLE_CHUNKS -> "Big Cracks";
            case SMALL_CRACKS_LOW, SMALL_CRACKS_HIGH -> "Small Cracks";
            case INTACT_LOW, INTACT_MID, INTACT_HIGH -> "Intact";
            case ENERGISED -> "Energised";
        };
    }
    
    public GemLevel upgrade() {
        // Clamped so ENERGISED stays ENERGISED.
        int next = Math.min(value + 1, ENERGISED.value);
        // One step up: SMALL_CRACKS_HIGH (1) becomes INTACT_LOW (2).
        return fromValue(next);
    }
    
    public GemLevel downgrade() {
        // Clamped so SHATTERED stays SHATTERED.
        int prev = Math.max(value - 1, SHATTERED.value);
        // One step down: SMALL_CRACKS_LOW (0) becomes LITTLE_CHUNKS (-1).
        return fromValue(prev);
    }
}
