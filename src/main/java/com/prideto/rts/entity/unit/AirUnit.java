/*
 * Base class for air units that runs the crash after death. A dead unit above the ground
 * accelerates downward. On reaching height 0 it explodes once, very small or small depending on
 * computeVerySmall. After that, very small wrecks keep sinking to -10 and may smoke, while others
 * are held at height 0. fallSpeed and deathStarted are saved and restored, so a crash resumes
 * correctly after loading.
 */
package com.prideto.rts.entity.unit;

import com.prideto.rts.R;
import com.prideto.rts.game.GameObject;
import com.prideto.rts.game.entity.ExplosionType;
import com.prideto.rts.entity.Layer;
import com.prideto.rts.game.entity.MovingUnit;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.effects.Effect;
import com.prideto.rts.gameFramework.graphics.Image;
import com.prideto.rts.gameFramework.io.GameInputStream;
import com.prideto.rts.gameFramework.io.GameOutputStream;

import java.io.IOException;

public abstract class AirUnit extends MovingUnit{
    public static Image iconSprite = null;
    /**
     * Eight slots, indexed by team colour index in getIcon; loadIcons replaces the array.
     */
    public static Image[] iconFrames = new Image[8];

    float fallSpeed;
    float smokeTimer;

    /**
     * Boxed so that null means not yet computed; each is evaluated once, when the dead unit first
     * reaches the ground, and then cached.
     */
    Boolean isVerySmall;
    Boolean hasExplosion;
    boolean deathStarted = false;

    public AirUnit(boolean createLists){
        super(createLists);
    }

    public static strictfp void loadIcons(){
        iconSprite = GameEngine.getInstance().images.load(R.drawable.unit_icon_air);
        iconFrames = GameObject.createTeamImages(iconSprite);
    }

    @Override
    public strictfp void update(float f){
        super.update(f);

        if(dead){
            if(height > 0){
                // The fall gains 0.06 of speed per unit of f: from rest at f = 1, speed runs 0.06,
                // 0.12, 0.18, and height drops by that much each step.
                fallSpeed += 0.06F * f;
                height -= fallSpeed * f;
            }else{
                if(isVerySmall == null){
                    isVerySmall = computeVerySmall();
                }

                if(hasExplosion == null){
                    hasExplosion = computeHasExplosion();
                }

                // deathStarted makes the explosion fire only once; it is also serialized, so a
                // loaded game does not replay it.
                if(!this.deathStarted){
                    deathStarted = true;

                    if(this.isVerySmall){
                        explode(ExplosionType.verysmall);
                        // Only very small units with hasExplosion add the extra small explosion
                        // effect.
                        if(hasExplosion){
                            GameEngine game = GameEngine.getInstance();
                            game.effects.createSmallExplosion(x, y, effectLayer);
                        }
                    }else{
                        explode(ExplosionType.small);
                    }

                    // Resetting fallSpeed makes the slow sinking phase start from rest.
                    fallSpeed = 0;
                }else{
                    if(this.isVerySmall){
                        if(height > -10){
                            // Sinking speeds up by only 0.0008 per unit of f, far slower than the
                            // 0.06 of the fall, and it stops once height reaches -10.
                            fallSpeed += 0.0008F * f;
                            height -= fallSpeed * f;

                            if(hasExplosion){
                                smokeTimer += f;
                                // Smoke appears about every 30 units of f, and only while the unit
                                // is on screen; createSmoke may return null, so velocity is set
                                // only on a real effect.
                                if(smokeTimer > 30){
                                    smokeTimer = 0;
                                    if(isOnScreen()){
                                        GameEngine game = GameEngine.getInstance();
                                        Effect smoke = game.effects.createSmoke(x, y, height, effectLayer);
                                        if(smoke != null){
                                            smoke.velocityX = 0;
                                            smoke.velocityY = -0.1f;
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // Units that are not very small stay at ground level after exploding.
                        height = 0;
                    }
                }
            }
        }
    }

    @Override
    public strictfp void writeState(GameOutputStream output) throws IOException{
        // Writes fallSpeed and then deathStarted ahead of the superclass state; readState must
        // read them back in the same order.
        output.writeFloat(fallSpeed);
        output.writeBoolean(deathStarted);

        super.writeState(output);
    }

    @Override
    public strictfp void readState(GameInputStream input) throws IOException{
        // Reads straight from input.stream in the order writeState wrote them; isVerySmall and
        // hasExplosion are not stored and are recomputed later.
        fallSpeed = input.stream.readFloat();
        deathStarted = input.stream.readBoolean();

        super.readState(input);
    }

    @Override
    public final strictfp Image getIcon(){
        // A team with id -1 gets no icon; any other team uses the icon frame for its colour index,
        // which needs loadIcons to have run.
        return team.id == -1 ? null : iconFrames[team.getColorIndex()];
    }

    @Override
    public strictfp Layer getLayer(){
        return Layer.AIR;
    }
}
