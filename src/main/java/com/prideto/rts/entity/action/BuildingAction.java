/*
 * Action that places a building of a given unit type at a tier level, keyed "b_" plus the type
 * name. The key is therefore the same for every level. Cost comes from BuildingPrices for the type
 * and level, and the title marks tiers 2 and 3 with a suffix. It is locked until the unit type is
 * unlocked, and blocked for the two nuke launcher types under the multiplayer no-nukes setting.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;
import com.prideto.rts.entity.UnitTypes;
import com.prideto.rts.game.entity.building.BuildingPrices;
import com.prideto.rts.gameFramework.GameEngine;

public final class BuildingAction extends Action{
    UnitType unitType;
    /**
     * Tier, starting at 1; getCount reports it, and only the values 2 and 3 change the title.
     */
    int level = 1;

    public BuildingAction(UnitType unitType){
        this(unitType, 1);
    }

    public BuildingAction(UnitType unitType, int level){
        // The key leaves out the level, so matchesKey cannot tell tiers of the same type apart.
        super("b_" + unitType.getName());
        this.unitType = unitType;
        this.level = level;
    }

    @Override
    public final int getCost(){
        return BuildingPrices.getPrice(unitType, level);
    }

    @Override
    public final int getAmount(GameUnit unit, boolean inQueue){
        return -1;
    }

    @Override
    public final ActionType getId(){
        return ActionType.placeBuilding;
    }

    @Override
    public final ActionCategory getCategory(){
        return ActionCategory.building;
    }

    @Override
    public final boolean isBuildable(){
        // Returning false makes getPriority fall back to 1 for buildings unless priority is set
        // explicitly.
        return false;
    }

    @Override
    public final String getName(){
        return unitType.getDescription();
    }

    @Override
    public final String getTitle(){
        String s = unitType.getDisplayName();
        // Example: level 2 gives the display name plus " T-2"; level 1 or any level above 3 leaves
        // the name unchanged.
        if(level == 2){
            s += " T-2";
        }
        if(level == 3){
            s += " T-3";
        }
        return s;
    }

    @Override
    public final UnitType getUnitType(){
        return unitType;
    }

    @Override
    public final boolean isLocked(){
        return !unitType.isUnlocked();
    }

    /**
     * Only NukeLauncher and AntiNukeLauncher can be blocked, and only in multiplayer with the
     * noNukes setting on.
     */
    @Override
    public final boolean isBlocked(){
        GameEngine game = GameEngine.getInstance();
        return unitType == UnitTypes.AntiNukeLauncher || unitType == UnitTypes.NukeLauncher ?
                game.isMultiplayer() &&
                        game.network.settings.noNukes :
                false;
    }

    @Override
    public final int getCount(){
        return this.level;
    }
}
