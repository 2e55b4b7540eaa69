/*
 * Owns the world, reached through a static instance: the object list, effects, sound, images,
 * network flags and viewport. update steps every object and then the effects.
 */
package com.prideto.rts.gameFramework;

import android.content.Context;
import android.graphics.RectF;

import com.prideto.rts.entity.unit.AirShipUnit;
import com.prideto.rts.entity.unit.AirUnit;
import com.prideto.rts.game.GameObject;
import com.prideto.rts.gameFramework.audio.SoundManager;
import com.prideto.rts.gameFramework.effects.EffectEngine;
import com.prideto.rts.gameFramework.graphics.ImageLoader;
import com.prideto.rts.gameFramework.network.NetworkEngine;

import java.util.ArrayList;

public class GameEngine{
    static GameEngine instance;

    public final ImageLoader images;
    public final EffectEngine effects = new EffectEngine();
    public final SoundManager audio;
    public final NetworkEngine network = new NetworkEngine();
    public final ArrayList<GameObject> objects = new ArrayList<>();
    /**
     * The visible area in world coordinates; the view sets it.
     */
    public final RectF viewport = new RectF();

    public GameEngine(Context context){
        // Set first so that objects and loaders created during construction already find this
        // engine; each new engine replaces the previous one.
        instance = this;
        images = new ImageLoader(context);
        audio = new SoundManager(context);
        AirShipUnit.loadSprites();
        AirUnit.loadIcons();
    }

    public static GameEngine getInstance(){
        return instance;
    }

    public boolean isMultiplayer(){
        return network.networkGame;
    }

    public void update(float f){
        // Iterating a copy lets objects remove themselves or add new ones during update; objects
        // added this way first run on the next frame.
        for(GameObject o : new ArrayList<>(objects)){
            o.update(f);
        }
        // Effects update after objects, so an effect created this frame already loses one step of
        // life.
        effects.update(f);
    }
}
