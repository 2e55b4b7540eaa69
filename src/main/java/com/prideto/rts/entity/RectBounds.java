/*
 * Axis-aligned rectangular Region that tests a unit's position against four edge fields.
 */
package com.prideto.rts.entity;

import android.graphics.RectF;

public final class RectBounds extends Region{
    public float left;
    public float right;
    public float top;
    public float bottom;

    @Override
    public final boolean contains(GameUnit unit){
        // Edges are inclusive, and top must not exceed bottom: with top 10 and bottom 5, no y can
        // satisfy both tests.
        return this.left <= unit.x && unit.x <= this.right && this.top <= unit.y && unit.y <= this.bottom;
    }

    /**
     * The RectF is not read by contains; only the four float fields decide membership.
     */
    public RectF bounds = new RectF();
}
