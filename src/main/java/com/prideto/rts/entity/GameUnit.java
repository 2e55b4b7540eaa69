/*
 * Base for every unit in the world, holding health, size, team, sprites and at most one turret.
 * Each frame, update first turns a unit with no hp left into a dead one and lets onDeath or an
 * explosion settle it. It then has each turret pick the nearest living enemy in range, aim at it
 * and call fire once its cooldown allows. The many small getters are defaults that subclasses
 * override to give range, damage, cooldown and sprites, and writeState and readState copy
 * position, height, hp and the dead flag in a fixed order.
 */
package com.prideto.rts.entity;

import android.graphics.PointF;

import com.prideto.rts.game.GameObject;
import com.prideto.rts.game.entity.ExplosionType;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.graphics.Image;
import com.prideto.rts.gameFramework.io.GameInputStream;
import com.prideto.rts.gameFramework.io.GameOutputStream;

import java.io.IOException;

public abstract class GameUnit extends GameObject{
    public Team team;
    public float hp;
    public float maxHp;
    public float radius;
    public float displayRadius;
    public float height;
    public boolean dead;
    public boolean collidable = true;
    public Image image;
    public Image shadowImage;
    public int effectLayer;
    public int frameWidth;
    public int frameHeight;

    /**
     * One turret, in degrees; made with the cooldowns and targets only when createLists is true.
     */
    public float[] turretAngles;
    /**
     * Counted down by the frame step; a turret fires once its value is at or below 0, so a new one
     * fires on its first frame with a target.
     */
    float[] cooldowns;
    /**
     * The target each turret chose on the last update, or null when there was none;
     * getTargetPosition reads it.
     */
    GameUnit[] targets;

    public GameUnit(boolean createLists){
        if(createLists){
            turretAngles = new float[1];
            cooldowns = new float[1];
            targets = new GameUnit[1];
        }
    }

    public void setFrameWidth(int width){
        frameWidth = width;
    }

    public void setFrameHeight(int height){
        frameHeight = height;
    }

    /**
     * At hp 0 the unit dies; unless onDeath returns true it then explodes and leaves the world.
     * While alive each turret aims at the nearest enemy in range and fires when its cooldown is
     * over.
     */
    @Override
    public void update(float f){
        // The dead flag makes this run only once; raising hp afterwards does not revive the unit.
        if(!dead && hp <= 0){
            dead = true;
            if(!onDeath()){
                explode(ExplosionType.small);
                // Removing itself here is allowed because GameEngine.update walks a copy of the
                // list.
                GameEngine.getInstance().objects.remove(this);
            }
        }
        // Units built with createLists false, such as Factory, have no turrets and stop here.
        if(dead || turretAngles == null){
            return;
        }
        for(int i = 0; i < turretAngles.length; i++){
            GameUnit target = findTarget(getRange(i));
            targets[i] = target;
            // The cooldown runs down even without a target, so a turret that has been waiting
            // fires at once when an enemy comes into range.
            cooldowns[i] -= f;
            if(target != null){
                // Degrees from atan2, in -180..180 with 0 along +x; a target straight below, at
                // greater y, gives 90.
                turretAngles[i] = (float) Math.toDegrees(Math.atan2(target.y - y, target.x - x));
                if(cooldowns[i] <= 0){
                    cooldowns[i] = getCooldown(i);
                    fire(target, i);
                }
            }
        }
    }

    GameUnit findTarget(float range){
        GameUnit nearest = null;
        // Starting best at the range drops anything farther away. Because the test is <=, a later
        // unit at the same distance wins a tie, and with the default range of 0 only a unit at
        // exactly this point qualifies.
        float best = range;
        for(GameObject o : GameEngine.getInstance().objects){
            if(o instanceof GameUnit){
                GameUnit u = (GameUnit) o;
                float d = (float) Math.hypot(u.x - x, u.y - y);
                // Teams are compared by reference, so two Team objects with the same id still
                // count as enemies.
                if(u.team != team && !u.dead && u.isTargetable() && d <= best){
                    nearest = u;
                    best = d;
                }
            }
        }
        return nearest;
    }

    public PointF getMuzzlePosition(int i){
        double a = Math.toRadians(turretAngles[i]);
        // The muzzle sits on the unit's radius along the turret angle; radius 10 at angle 90 gives
        // (x, y + 10).
        return new PointF(x + (float) Math.cos(a) * radius, y + (float) Math.sin(a) * radius);
    }

    public PointF getTargetPosition(int i){
        // Needs a target chosen for turret i; when there is none, targets[i] is null and this
        // throws NullPointerException.
        return new PointF(targets[i].x, targets[i].y);
    }

    public void explode(ExplosionType type){
        // A very small explosion goes on the ground at the unit's effect layer; any other goes at
        // the unit's current height.
        if(type == ExplosionType.verysmall){
            GameEngine.getInstance().effects.createSmallExplosion(x, y, effectLayer);
        }else{
            GameEngine.getInstance().effects.createExplosion(x, y, height);
        }
    }

    /**
     * Wrecks of units narrower than 15 keep sinking after they land.
     */
    public boolean computeVerySmall(){
        return radius < 15;
    }

    /**
     * Units of 200 hp or more blow up a second time on landing and smoke.
     */
    public boolean computeHasExplosion(){
        return maxHp >= 200;
    }

    public void writeState(GameOutputStream output) throws IOException{
        // readState must read these same fields in this order: four floats and a boolean, 17 bytes
        // through DataOutputStream.
        output.writeFloat(x);
        output.writeFloat(y);
        output.writeFloat(height);
        output.writeFloat(hp);
        output.writeBoolean(dead);
    }

    public void readState(GameInputStream input) throws IOException{
        x = input.stream.readFloat();
        y = input.stream.readFloat();
        height = input.stream.readFloat();
        hp = input.stream.readFloat();
        dead = input.stream.readBoolean();
    }

    public void fire(GameUnit target, int i){}

    public float getAimAngle(){
        return turretAngles[0];
    }

    public float getShadowScale(){
        return 0;
    }

    public float getHoverHeight(){
        return 0;
    }

    public boolean isAirborne(){
        return false;
    }

    public boolean isTargetable(){
        return true;
    }

    public boolean isCrushable(){
        return true;
    }

    public float getRange(int i){
        return 0;
    }

    public float getDamage(int i){
        return 0;
    }

    public float getCooldown(int i){
        // With the default of 1 and a step of 1, a turret fires every frame.
        return 1;
    }

    public Image getSprite(){
        return image;
    }

    public Image getShadowSprite(){
        return shadowImage;
    }

    public Image getDeathSprite(int i){
        return null;
    }

    public Image getIcon(){
        return null;
    }

    public boolean onDeath(){
        // Returning true keeps the unit in the world and skips the explosion, leaving the subclass
        // to handle the death.
        return false;
    }

    public boolean isDying(){
        return dead;
    }

    public boolean isFlier(){
        return false;
    }

    public boolean isAerial(){
        return false;
    }

    public boolean isAirUnit(){
        return false;
    }

    public boolean canBeCarried(){
        return true;
    }

    public float getSightRange(){
        return 0;
    }

    public Layer getLayer(){
        return Layer.GROUND;
    }

    public UnitType getUnitType(){
        return null;
    }
}
