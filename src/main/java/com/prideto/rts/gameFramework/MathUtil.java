package com.prideto.rts.gameFramework;

public final strictfp class MathUtil{
    public static float approach(float value, float target, float step){
        // Moves value toward target by step without passing it: 3 toward 5 by a step of 4 gives 5.
        return value < target ? Math.min(value + step, target) : Math.max(value - step, target);
    }

    public static float random(float min, float max){
        // Uniform from min up to max.
        return min + (float) Math.random() * (max - min);
    }
}
