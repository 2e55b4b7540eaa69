/*
 * Declares the shared unit types: an air ship that can be built, and two nuke launchers that have
 * prices and texts but no maker.
 */
package com.prideto.rts.entity;

import com.prideto.rts.entity.unit.AirShipUnit;

public final class UnitTypes{
    /**
     * A build speed of 0.01 per frame means about 100 frames of factory work at a step of 1.
     */
    public static final UnitType airShip = new UnitType("airShip", "Air Ship",
            "Fast gunship that flies over any ground", 500, 0.01f, 3, () -> new AirShipUnit(true));
    public static final UnitType NukeLauncher = new UnitType("nukeLauncher", "Nuke Launcher",
            "Builds and fires nuclear missiles", 30000, 0.001f, 20, null);
    public static final UnitType AntiNukeLauncher = new UnitType("antiNukeLauncher", "Anti-Nuke Launcher",
            "Shoots down incoming nuclear missiles", 15000, 0.002f, 21, null);
}
