/*
 * Enumerates exactly two layers, GROUND and AIR, carrying no data or behavior.
 */
package com.prideto.rts.entity;

public enum Layer{
    GROUND,
    AIR
}
