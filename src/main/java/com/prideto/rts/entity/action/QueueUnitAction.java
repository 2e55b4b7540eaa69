/*
 * Queues production of one unit type under the key "u_" plus the type name. Cost, title, name,
 * build speed and lock state all come from the unit type. Because isBuildable is true, the unit
 * type's sort priority orders this action unless priority is set explicitly.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.UnitType;

public final strictfp class QueueUnitAction extends PopupQueueAction{
    UnitType unitType;

    public QueueUnitAction(UnitType unitType){
        super("u_" + unitType.getName());
        this.unitType = unitType;
    }

    @Override
    public final int getCost(){
        return unitType.getPrice();
    }

    @Override
    public final ActionCategory getCategory(){
        return ActionCategory.queueUnit;
    }

    @Override
    public final boolean isBuildable(){
        return true;
    }

    @Override
    public final String getName(){
        return unitType.getDescription();
    }

    @Override
    public final String getTitle(){
        return unitType.getDisplayName();
    }

    @Override
    public final UnitType getUnitType(){
        return unitType;
    }

    @Override
    public final float getBuildSpeed(){
        return unitType.getBuildSpeed();
    }

    @Override
    public final boolean isLocked(){
        return !unitType.isUnlocked();
    }
}
