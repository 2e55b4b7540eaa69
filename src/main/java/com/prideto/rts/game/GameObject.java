/*
 * Base of everything the engine updates: a position, a draw layer and an update hook that does
 * nothing by default. Construction registers the object in the engine's list, so an engine must
 * already exist. createTeamImages makes one tinted copy of an image for each team colour.
 */
package com.prideto.rts.game;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.prideto.rts.entity.Team;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.graphics.Image;

/**
 * A new object joins the engine's world as it is made.
 */
public abstract class GameObject{
    public float x;
    public float y;
    public int drawLayer;

    public GameObject(){
        // Runs before subclass constructors, so the object is already in the list while its fields
        // are still being set.
        GameEngine.getInstance().objects.add(this);
    }

    public void update(float f){}

    public boolean isOnScreen(){
        // RectF.contains treats the right and bottom edges as outside, and an empty viewport
        // contains nothing.
        return GameEngine.getInstance().viewport.contains(x, y);
    }

    /**
     * Multiplies each pixel's colour by the team colour, pixel by pixel, keeping its alpha.
     */
    public static Image[] createTeamImages(Image image){
        Bitmap source = image.bitmap;
        int w = source.getWidth();
        int h = source.getHeight();
        int[] original = new int[w * h];
        source.getPixels(original, 0, w, 0, 0, w, h);
        // One image per entry in Team.colors, indexed the same way as Team.getColorIndex.
        Image[] images = new Image[Team.colors.length];
        for(int t = 0; t < images.length; t++){
            int tint = Team.colors[t];
            int[] pixels = new int[w * h];
            for(int i = 0; i < pixels.length; i++){
                int p = original[i];
                // Each channel is scaled by tint/255 with integer division: the pixel (200, 100,
                // 50) under blue (0, 0, 255) becomes (0, 0, 50), and a white tint leaves a pixel
                // unchanged.
                pixels[i] = Color.argb(Color.alpha(p), Color.red(p) * Color.red(tint) / 255,
                        Color.green(p) * Color.green(tint) / 255, Color.blue(p) * Color.blue(tint) / 255);
            }
            Bitmap tinted = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            tinted.setPixels(pixels, 0, w, 0, 0, w, h);
            images[t] = new Image(tinted);
        }
        return images;
    }
}
