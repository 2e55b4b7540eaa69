/*
 * Carries a shot from creation to impact. create places the shot, which registers itself in the
 * world; the firing unit then sets the target point, speed, damage and look, and each engine
 * update moves it.
 */
package com.prideto.rts.game;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.gameFramework.GameEngine;

/**
 * Flies straight to (targetX, targetY) at speed a frame; on arrival it takes damage off the
 * target's hp and leaves the world.
 */
public class Projectile extends GameObject{
    public GameUnit source;
    public GameUnit target;
    public float height;
    public float targetX;
    public float targetY;
    public float speed;
    public float damage;
    public float trailLength;
    public float lineWidth;
    public float glowWidth;
    public int color;

    public static Projectile create(GameUnit source, float x, float y, float height){
        Projectile p = new Projectile();
        p.source = source;
        p.x = x;
        p.y = y;
        p.height = height;
        return p;
    }

    @Override
    public void update(float f){
        // targetX and targetY are fixed at firing, so a target that moves afterwards is not
        // followed.
        float dx = targetX - x;
        float dy = targetY - y;
        float d = (float) Math.hypot(dx, dy);
        // Moves by speed*f while the remaining distance is more than one step; e.g. from 36 away
        // at speed 30 it takes two updates, moving 30 and then landing.
        if(d > speed * f){
            x += dx / d * speed * f;
            y += dy / d * speed * f;
            return;
        }
        x = targetX;
        y = targetY;
        if(target != null){
            // Damage applies once, whether or not the target is already dead; the target's own
            // update then handles hp at or below 0.
            target.hp -= damage;
        }
        GameEngine.getInstance().objects.remove(this);
    }
}
