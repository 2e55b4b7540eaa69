/*
 * Draws the engine's world on a plain Android view each time the view is invalidated. Units and
 * projectiles come from a snapshot of the object list sorted by drawLayer, and every live effect
 * is then drawn on top as an orange circle. The view's size becomes the engine's viewport, so
 * world coordinates map one to one onto view pixels.
 */
package com.prideto.rts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.game.GameObject;
import com.prideto.rts.game.Projectile;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.effects.Effect;
import com.prideto.rts.gameFramework.graphics.Image;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Stand-in for the game's renderer: a plain view that draws the world in world coordinates,
 * units (shadow, then sprite lifted by height) by draw layer, projectiles as lines and effects as
 * dots.
 */
public class GameView extends View{
    final GameEngine game;
    final Paint paint = new Paint();

    public GameView(Context context, GameEngine game){
        super(context);
        this.game = game;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        // The viewport starts at the origin, so SoundManager panning and isOnScreen work in the
        // view's pixel bounds; before the first layout it is empty.
        game.viewport.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas){
        // Sorting a copy leaves the engine's list alone; List.sort is stable, so units on the same
        // layer keep their list order.
        ArrayList<GameObject> objects = new ArrayList<>(game.objects);
        objects.sort(Comparator.comparingInt(o -> o.drawLayer));
        for(GameObject o : objects){
            if(o instanceof GameUnit){
                GameUnit u = (GameUnit) o;
                draw(canvas, u.getShadowSprite(), u.x, u.y);
                // Height lifts the sprite up the screen while the shadow stays at ground level.
                draw(canvas, u.getSprite(), u.x, u.y - u.height);
            }else if(o instanceof Projectile){
                Projectile p = (Projectile) o;
                float d = (float) Math.hypot(p.targetX - p.x, p.targetY - p.y);
                // k shortens the line toward the target to trailLength, capped at the whole
                // distance; e.g. trailLength 6 at distance 30 gives k 0.2 and a 6-unit line, and a
                // shot already on its target draws a zero-length line.
                float k = d > 0 ? Math.min(1, p.trailLength / d) : 0;
                paint.setColor(p.color);
                paint.setStrokeWidth(p.lineWidth);
                canvas.drawLine(p.x, p.y - p.height, p.x + (p.targetX - p.x) * k,
                        p.y - p.height + (p.targetY - p.y) * k, paint);
            }
        }
        paint.setColor(Color.rgb(255, 170, 40));
        for(Effect e : game.effects.effects){
            canvas.drawCircle(e.x, e.y - e.height, e.size, paint);
        }
    }

    void draw(Canvas canvas, Image image, float x, float y){
        if(image != null){
            // Centres the bitmap on (x, y); a null Image is skipped, so a unit without a sprite
            // draws nothing.
            canvas.drawBitmap(image.bitmap, x - image.bitmap.getWidth() / 2f, y - image.bitmap.getHeight() / 2f, null);
        }
    }
}
