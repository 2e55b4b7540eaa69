/*
 * Loads the fire sound into an eight-stream SoundPool and plays sounds with left and right volumes
 * taken from an x position within the viewport.
 */
package com.prideto.rts.gameFramework.audio;

import android.content.Context;
import android.graphics.RectF;
import android.media.SoundPool;

import com.prideto.rts.R;
import com.prideto.rts.gameFramework.GameEngine;

public class SoundManager{
    public static int fireSound;

    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();

    public SoundManager(Context context){
        fireSound = pool.load(context, R.raw.fire, 1);
    }

    /**
     * Pans by where x lies in the visible area: at its centre both sides play at volume, at its
     * left edge or beyond the right side is silent, and the other way round.
     */
    public void play(int sound, float volume, float rate, float x, float y){
        RectF view = GameEngine.getInstance().viewport;
        // Pan runs from -1 at the left edge to 1 at the right; e.g. width 200 and x 50 give -0.5,
        // so the left side plays at full volume and the right at half. An empty viewport gives 0.
        float pan = view.width() > 0 ? (x - view.centerX()) / (view.width() / 2) : 0;
        pan = Math.max(-1, Math.min(1, pan));
        // Priority 1, no looping, and the rate as given.
        pool.play(sound, volume * Math.min(1, 1 - pan), volume * Math.min(1, 1 + pan), 1, 0, rate);
    }
}
