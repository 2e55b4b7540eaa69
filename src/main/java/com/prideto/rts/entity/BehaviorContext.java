/*
 * A type with no members; nothing in the shown code reads it.
 */
package com.prideto.rts.entity;

public class BehaviorContext{
}
