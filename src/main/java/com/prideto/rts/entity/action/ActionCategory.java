/*
 * Groups actions by the kind of command button they represent.
 */
package com.prideto.rts.entity.action;

public enum ActionCategory{
    none,
    rally,
    upgrade,
    queueUnit,
    building,
    action
}
