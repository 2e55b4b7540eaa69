/*
 * Builds the engine and two opposing air ships, shows them in a GameView, and drives the game with
 * a main-thread Handler while the Activity is resumed. Each frame steps the world by one unit of
 * time, asks the view to redraw, and posts itself again 16 ms later.
 */
package com.prideto.rts;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.prideto.rts.entity.Team;
import com.prideto.rts.entity.UnitTypes;
import com.prideto.rts.gameFramework.GameEngine;

/**
 * Starts a skirmish: two teams with one air ship each, close enough to fight, stepped about 60
 * times a second while the Activity is resumed.
 */
public class GameActivity extends Activity{
    GameEngine game;
    GameView view;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable frame = new Runnable(){
        @Override
        public void run(){
            game.update(1);
            view.invalidate();
            // Reposting at the end keeps exactly one frame pending; once onPause removes it, the
            // chain stops.
            handler.postDelayed(this, 16);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The engine must exist before any unit, because each GameObject constructor adds itself
        // to GameEngine.getInstance().objects.
        game = new GameEngine(this);
        // Team ids 0 and 1 take the first two team colours; the ships start about 36 units apart,
        // the hypot of 30 and 20.
        UnitTypes.airShip.create(new Team(0, 5000), 100, 100);
        UnitTypes.airShip.create(new Team(1, 5000), 130, 120);
        view = new GameView(this, game);
        setContentView(view);
    }

    @Override
    protected void onResume(){
        super.onResume();
        handler.post(frame);
    }

    @Override
    protected void onPause(){
        super.onPause();
        handler.removeCallbacks(frame);
    }
}
