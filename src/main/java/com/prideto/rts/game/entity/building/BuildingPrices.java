/*
 * Computes a building's price for an upgrade level.
 */
package com.prideto.rts.game.entity.building;

import com.prideto.rts.entity.UnitType;

public final class BuildingPrices{
    /**
     * Each level above 1 adds half the base price.
     */
    public static int getPrice(UnitType unit, int level){
        // E.g. base 30000 at level 2 gives 30000 + 30000/2 = 45000; the product is formed before
        // halving, so odd prices round down.
        return unit.getPrice() + (level - 1) * unit.getPrice() / 2;
    }
}
