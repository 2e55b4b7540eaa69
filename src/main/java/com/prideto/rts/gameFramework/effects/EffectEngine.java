/*
 * Creates effects of fixed size and lifetime for flames, explosions and smoke, steps them each
 * frame, and removes the ones that have expired.
 */
package com.prideto.rts.gameFramework.effects;

import java.util.ArrayList;

/**
 * Keeps at most MAX live effects; a create call beyond that returns null.
 */
public class EffectEngine{
    static final int MAX = 300;

    public final ArrayList<Effect> effects = new ArrayList<>();

    /**
     * Callers get null when the cap is reached and must not assume an effect was made.
     */
    Effect create(float x, float y, float height, float size, float life){
        if(effects.size() >= MAX){
            return null;
        }
        Effect e = new Effect();
        e.x = x;
        e.y = y;
        e.height = height;
        e.size = size;
        e.life = life;
        effects.add(e);
        return e;
    }

    /**
     * The flame is a dot at the muzzle; the angle is not drawn.
     */
    public Effect createFlame(float x, float y, float height, float angle){
        return create(x, y, height, 2, 5);
    }

    public Effect createExplosion(float x, float y, float height){
        // Size 8 for 30 steps: an explosion created during a frame and updated that same frame is
        // removed on its 30th update.
        return create(x, y, height, 8, 30);
    }

    public Effect createSmallExplosion(float x, float y, int layer){
        // Always at height 0, on the ground.
        return create(x, y, 0, 4, 20);
    }

    public Effect createSmoke(float x, float y, float height, int layer){
        return create(x, y, height, 3, 60);
    }

    public void update(float f){
        for(Effect e : effects){
            e.update(f);
        }
        // Removal comes after all updates, so an effect whose life has just reached 0 is not drawn
        // again.
        effects.removeIf(e -> e.life <= 0);
    }
}
