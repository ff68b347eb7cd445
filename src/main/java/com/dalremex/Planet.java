/*
 * Eight planets a player can hold; random picks one uniformly using Math.random.
 */
package com.dalremex;

public enum Planet {
    MERCURY,
    VENUS,
    EARTH,
    MARS,
    SATURN,
    JUPITER,
    URANUS,
    NEPTUNE;

    public static Planet random() {
        Planet[] planets = values();
        return planets[(int)(Math.random() * planets.length)];
    }
}
