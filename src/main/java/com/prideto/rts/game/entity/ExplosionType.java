/*
 * Selects, in GameUnit.explode, between a ground-level small effect and a full explosion at
 * height.
 */
package com.prideto.rts.game.entity;

public enum ExplosionType{
    verysmall,
    small
}
