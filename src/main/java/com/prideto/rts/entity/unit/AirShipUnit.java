/*
 * Airborne gunship built on AirUnit, with 250 hit points and radius 11, drawn on layer 5 using a
 * team-coloured frame chosen from the images made in loadSprites. While alive, each update climbs
 * the ship toward a height of 20. When it is killed, onDeath swaps in the wreck image, moves it to
 * draw layer 0 and stops collisions, and AirUnit's falling logic then brings it down. Each shot
 * spawns a fast glowing projectile from the muzzle toward the target, a short muzzle flame and a
 * sound with slightly varied pitch. loadSprites must run before ships are built, because the
 * constructor copies the static images.
 */
package com.prideto.rts.entity.unit;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import com.prideto.rts.R;
import com.prideto.rts.game.GameObject;
import com.prideto.rts.game.Projectile;
import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;
import com.prideto.rts.entity.UnitTypes;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.MathUtil;
import com.prideto.rts.gameFramework.audio.SoundManager;
import com.prideto.rts.gameFramework.effects.Effect;
import com.prideto.rts.gameFramework.graphics.Image;

public final class AirShipUnit extends AirUnit{
    /**
     * Shared by all instances; ship, shipShadow and shipDead stay null until loadSprites assigns
     * them.
     */
    static Image shipDead = null;
    static Image ship = null;
    static Image shipShadow = null;
    static Image altSprite = null;
    /**
     * Indexed by the team colour index in getSprite; loadSprites replaces the whole array with
     * createTeamImages output.
     */
    static Image[] shipFrames = new Image[8];

    Rect tempRect = new Rect();

    float bobAmount;

    public AirShipUnit(boolean createLists){
        super(createLists);

        setFrameWidth(24);
        setFrameHeight(22);
        radius = 11f;
        displayRadius = radius;
        maxHp = 250;
        hp = maxHp;

        // Copies whatever the static sprites hold at construction, so a ship built before
        // loadSprites keeps null images in these fields.
        image = ship;
        shadowImage = shipShadow;

        // Starts on the ground; update then raises it toward 20 while the ship is alive.
        height = 0;
        bobAmount = 0.18f;
        drawLayer = 5;
    }

    public static strictfp void loadSprites(){
        GameEngine game = GameEngine.getInstance();
        ship = game.images.load(R.drawable.ship);
        shipShadow = game.images.load(R.drawable.ship_shadow);
        shipDead = game.images.load(R.drawable.ship_dead);

        // Team frames are derived from the ship image, so it must be loaded first.
        shipFrames = GameObject.createTeamImages(ship);
    }

    @Override
    public final strictfp float getMaxSpeed(){
        return 3.7f;
    }

    @Override
    public final strictfp float getAcceleration(){
        return 0.4f;
    }

    @Override
    public final strictfp float getDeceleration(){
        return 0.4f;
    }

    @Override
    public final strictfp boolean isSubmerged(){
        return false;
    }

    @Override
    public final strictfp float getTurnSpeed(){
        return 2.4f;
    }

    @Override
    public final strictfp void update(float f){
        // The superclass update runs first; once the ship is dead, its falling and crash logic
        // owns the height.
        super.update(f);

        if(!dead){
            // Only a living ship climbs, so after death nothing here fights AirUnit's fall.
            height = MathUtil.approach(height, 20, 0.3f * f);
        }

    }

    @Override
    public final strictfp void fire(GameUnit target, int i){
        // Muzzle and target positions are taken per weapon index i, and the projectile starts at
        // the current height so the shot leaves from the airborne ship.
        PointF start = getMuzzlePosition(i);
        Projectile newBullet = Projectile.create(this, start.x, start.y, height);

        PointF targetP = this.getTargetPosition(i);
        newBullet.targetX = targetP.x;
        newBullet.targetY = targetP.y;

        newBullet.speed = 30;
        newBullet.target = target;
        // Each projectile carries a fixed 75 damage, set directly on the bullet.
        newBullet.damage = 75;
        newBullet.trailLength = 6;
        newBullet.lineWidth = 2;

        newBullet.glowWidth = 4;
        newBullet.color = Color.argb(250, 74, 232, 255);

        GameEngine game = GameEngine.getInstance();
        Effect flame = game.effects.createFlame(start.x, start.y, height, this.turretAngles[i]);
        // createFlame may return null, so its life is shortened to 10 only when a flame was
        // actually made.
        if(flame != null){
            flame.life = 10;
        }

        // The pitch varies randomly between 0.9 and 1.1 on each shot.
        float pitch = 1 + MathUtil.random(-0.1f, 0.1f);
        game.audio.play(SoundManager.fireSound, 0.14f, pitch, start.x, start.y);
    }

    @Override
    public final strictfp float getAimAngle(){
        // The aim direction is the first turret angle turned by 90 degrees.
        return turretAngles[0] + 90;
    }

    @Override
    public final strictfp float getShadowScale(){
        return 0.1f;
    }

    @Override
    public final strictfp float getHoverHeight(){
        return 0.16f;
    }

    @Override
    public final strictfp boolean isAirborne(){
        return true;
    }

    @Override
    public final strictfp boolean isTargetable(){
        return true;
    }

    @Override
    public final strictfp boolean isCrushable(){
        return false;
    }

    @Override
    public final strictfp float getRange(int i){
        return 40f;
    }

    @Override
    public final strictfp Image getShadowSprite(){
        return shipShadow;
    }

    @Override
    public final strictfp float getDamage(int i){
        return 3.7f;
    }

    @Override
    public final strictfp Image getSprite(){
        // A dead ship shows the wreck image; a live one picks the frame for its team colour index,
        // which must fall within the frame array.
        return dead ? shipDead : shipFrames[team.getColorIndex()];
    }

    @Override
    public final strictfp Image getDeathSprite(int i){
        return altSprite;
    }

    @Override
    public final strictfp boolean onDeath(){
        // The explosion is placed at the current height, so a ship killed in the air explodes at
        // altitude.
        GameEngine.getInstance().effects.createExplosion(x, y, height);

        image = shipDead;
        // Layer 0 and collidable false put the wreck under other units and take it out of
        // collisions while it falls.
        drawLayer = 0;
        collidable = false;
        return true;
    }

    @Override
    public final strictfp boolean isDying(){
        // True only above height 15: a ship at 20 reports dying, and as its wreck falls below 15
        // this becomes false.
        return height > 15;
    }

    @Override
    public final strictfp boolean isFlier(){
        return true;
    }

    @Override
    public final strictfp float getCooldown(int i){
        return 10.0f;
    }

    @Override
    public final strictfp boolean isAerial(){
        return true;
    }

    @Override
    public final strictfp float getSightRange(){
        return 170.0F;
    }

    @Override
    public final strictfp UnitType getUnitType(){
        return UnitTypes.airShip;
    }

    @Override
    public final strictfp boolean isAirUnit(){
        return true;
    }

    @Override
    public final strictfp boolean canBeCarried(){
        return false;
    }
}
