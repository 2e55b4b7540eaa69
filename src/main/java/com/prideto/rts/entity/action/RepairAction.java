/*
 * Command to repair a target, keyed c_3, costing 0 and filed in the generic action category. Name,
 * title and description are looked up through the translator. The amount is -1, so labels show no
 * count, and no unit type is attached. With its priority field left at -1 and isBuildable false,
 * it sorts at 1.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;
import com.prideto.rts.gameFramework.localization.Translator;

public final class RepairAction extends Action{
    public RepairAction(){
        super("c_3");
    }

    @Override
    public final int getCost(){
        return 0;
    }

    @Override
    public final int getAmount(GameUnit unit, boolean inQueue){
        return -1;
    }

    @Override
    public final ActionType getId(){
        return ActionType.repairTarget;
    }

    @Override
    public final ActionCategory getCategory(){
        return ActionCategory.action;
    }

    @Override
    public final boolean isBuildable(){
        return false;
    }

    @Override
    public final String getName(){
        return Translator.translate("gui.actions.repairTarget");
    }

    @Override
    public final String getTitle(){
        return Translator.translate("gui.actions.repairTarget");
    }

    @Override
    public final String getDescription(){
        return Translator.translate("gui.actions.repairTarget.description");
    }

    @Override
    public final UnitType getUnitType(){
        return null;
    }
}
