/*
 * A short-lived particle that drifts by its velocity and ages by the step each update;
 * EffectEngine drops it once its life reaches 0.
 */
package com.prideto.rts.gameFramework.effects;

public class Effect{
    public float x;
    public float y;
    public float height;
    public float size;
    public float life;
    public float velocityX;
    public float velocityY;

    public void update(float f){
        x += velocityX * f;
        y += velocityY * f;
        life -= f;
    }
}
