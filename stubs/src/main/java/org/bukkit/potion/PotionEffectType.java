// Stands in for the Bukkit API (not served by the registry); only the members the plug-in and the stand-in server call.
package org.bukkit.potion;

/**
 * Only these fifteen types exist in this stub, while Bukkit defines many more and can look types
 * up by key.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType ABSORPTION = of("ABSORPTION");
    public static final PotionEffectType BLINDNESS = of("BLINDNESS");
    public static final PotionEffectType FIRE_RESISTANCE = of("FIRE_RESISTANCE");
    public static final PotionEffectType JUMP_BOOST = of("JUMP_BOOST");
    public static final PotionEffectType MINING_FATIGUE = of("MINING_FATIGUE");
    public static final PotionEffectType NAUSEA = of("NAUSEA");
    public static final PotionEffectType POISON = of("POISON");
    public static final PotionEffectType REGENERATION = of("REGENERATION");
    public static final PotionEffectType RESISTANCE = of("RESISTANCE");
    public static final PotionEffectType SATURATION = of("SATURATION");
    public static final PotionEffectType SLOW_FALLING = of("SLOW_FALLING");
    public static final PotionEffectType SLOWNESS = of("SLOWNESS");
    public static final PotionEffectType SPEED = of("SPEED");
    public static final PotionEffectType STRENGTH = of("STRENGTH");
    public static final PotionEffectType WEAKNESS = of("WEAKNESS");

    private final String name;

    private PotionEffectType(String name) { this.name = name; }

    private static PotionEffectType of(String name) {
        return new PotionEffectType(name) {};
    }

    public String getName() { return name; }
}
