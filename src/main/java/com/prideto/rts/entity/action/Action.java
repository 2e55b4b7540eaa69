/*
 * Base for command buttons: each action has a string key that is matched against a selection, and
 * subclasses supply cost, amount, category, labels and unit type. Sorting through compareTo puts
 * rally actions first at -100, then explicit priorities, then buildable unit types at their sort
 * priority, and everything else at 1. Labels append the queued amount, and affordability checks
 * the unit's team funds unless the action is blocked.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;

/**
 * Base of every command button. Actions are ordered by getPriority through compareTo.
 */
public abstract class Action implements Comparable<Action>{
    public String key;
    /**
     * -1 means unset, so getPriority computes a default; any other value is used as the sort
     * priority.
     */
    public float priority = -1;

    public Action(int i){
        this.key = String.valueOf(i);
    }

    public Action(String s){
        this.key = s;
    }

    public static boolean isNone(String s){
        // Both null and "-1" mean that no key is set.
        return s == null || s.equals("-1");
    }

    public static boolean isSet(String s){
        return !isNone(s);
    }

    /**
     * Example: an action with priority 5 sorts at 5, a buildable action left at -1 takes its unit
     * type's sort priority, and a RallyAction always sorts at -100 whatever its field holds.
     */
    private float getPriority(){
        final float priority;
        if(this instanceof RallyAction)
            priority = -100f;
        else if(this.priority != -1f)
            priority = this.priority;
        else{
            final UnitType unitType = getUnitType();
            priority = unitType != null && isBuildable() ? unitType.getSortPriority() : 1f;
        }
        return priority;
    }

    public abstract int getCost();

    public abstract int getAmount(GameUnit unit, boolean inQueue);

    public boolean isAvailable(GameUnit unit){
        return true;
    }

    public abstract ActionType getId();

    public final String getLabel(GameUnit unit){
        String label = getTitle();
        int amount = this.getAmount(unit, true);
        // Both -1 and 0 are hidden, so an amount of 3 gives "Title (3)" and an amount of 0 gives
        // just "Title".
        if(amount != -1 && amount != 0){
            label += " (" + amount + ")";
        }
        return label;
    }

    public boolean isAffordable(GameUnit unit, boolean useQueue){
        final boolean affordable;
        // A blocked action is never affordable, whatever the team's funds.
        if(isBlocked())
            affordable = false;
        else
            affordable = useQueue ? unit.team.canAffordWithQueue(this.getCost()) : unit.team.canAfford(this.getCost());
        return affordable;
    }

    public abstract ActionCategory getCategory();

    public void onSelect(GameUnit unit){}

    public final boolean matchesKey(String s){
        // Null or "-1" never matches, even when key itself is "-1".
        if(s != null && !s.equals("-1")){
            return key.equals(s);
        }
        return false;
    }

    @Override
    public int compareTo(Action other){
        if(other != null){
            // The float difference is compared by sign rather than cast to int, so a gap of 0.5
            // still orders the pair; a null other compares as equal.
            float c = getPriority() - other.getPriority();
            if(c < 0){
                return -1;
            }else if(c > 0){
                return 1;
            }
        }
        return 0;
    }

    public abstract boolean isBuildable();

    public abstract String getName();

    public abstract String getTitle();

    public String getDescription(){
        return getTitle() + " ($" + this.getCost() + ")\n" + getName();
    }

    public abstract UnitType getUnitType();

    public boolean isLocked(){
        return false;
    }

    public final String getKey(){
        return key;
    }

    public boolean isBlocked(){
        return false;
    }

    public boolean hasPopup(){
        return false;
    }

    public int getCount(){
        return 1;
    }
}
