/*
 * Describes a kind of unit: its names, price, build speed, sort priority and a supplier that
 * builds an instance. create asks the supplier for a new unit and places it for a team.
 */
package com.prideto.rts.entity;

import java.util.function.Supplier;

public class UnitType{
    final String name;
    final String displayName;
    final String description;
    final int price;
    final float buildSpeed;
    final float sortPriority;
    /**
     * Called once per create, so every unit is a new object; null for types that are only
     * described or priced.
     */
    final Supplier<GameUnit> maker;
    /**
     * Public and mutable so that a type can be locked at run time.
     */
    public boolean unlocked = true;

    public UnitType(String name, String displayName, String description, int price, float buildSpeed,
            float sortPriority, Supplier<GameUnit> maker){
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.price = price;
        this.buildSpeed = buildSpeed;
        this.sortPriority = sortPriority;
        this.maker = maker;
    }

    /**
     * Puts a new unit of this type into the world; only types with a maker can be made.
     */
    public GameUnit create(Team team, float x, float y){
        // The unit joins the world inside its own constructor; with a null maker this throws
        // NullPointerException.
        GameUnit unit = maker.get();
        unit.team = team;
        unit.x = x;
        unit.y = y;
        return unit;
    }

    public String getName(){
        return name;
    }

    public String getDisplayName(){
        return displayName;
    }

    public String getDescription(){
        return description;
    }

    public int getPrice(){
        return price;
    }

    public float getBuildSpeed(){
        return buildSpeed;
    }

    public float getSortPriority(){
        return sortPriority;
    }

    public boolean isUnlocked(){
        return unlocked;
    }
}
