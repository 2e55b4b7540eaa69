/*
 * Identifies what an action does when chosen, as returned by getId.
 */
package com.prideto.rts.entity.action;

public enum ActionType{
    none,
    placeBuilding,
    popupQueue,
    setRally,
    reclaimTarget,
    repairTarget,
    targetGround,
    attackMove
}
