/*
 * Command for setting a rally point, keyed c_1 and free at cost 0. Its name, title and description
 * are translated strings, and it has no amount and no unit type. Action.getPriority special-cases
 * this class to -100, so it sorts ahead of any action whose priority is above that.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;
import com.prideto.rts.gameFramework.localization.Translator;

public final class RallyAction extends Action{
    public RallyAction(){
        super("c_1");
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
        return ActionType.setRally;
    }

    @Override
    public final ActionCategory getCategory(){
        return ActionCategory.rally;
    }

    @Override
    public final boolean isBuildable(){
        return false;
    }

    @Override
    public final String getName(){
        return Translator.translate("gui.actions.setRally");
    }

    @Override
    public final String getTitle(){
        return Translator.translate("gui.actions.setRally");
    }

    @Override
    public final String getDescription(){
        return Translator.translate("gui.actions.setRally.description");
    }

    @Override
    public final UnitType getUnitType(){
        return null;
    }
}
