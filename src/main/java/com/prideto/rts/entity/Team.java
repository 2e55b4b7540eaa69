/*
 * Holds a team's id and credits, maps the id to one of eight colours, and checks whether the team
 * can pay for something, optionally after everything its factories have queued.
 */
package com.prideto.rts.entity;

import android.graphics.Color;

import com.prideto.rts.game.GameObject;
import com.prideto.rts.game.entity.building.Factory;
import com.prideto.rts.gameFramework.GameEngine;

public class Team{
    public static final int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.rgb(255, 140, 0), Color.WHITE};

    /**
     * -1 is no team.
     */
    public final int id;
    public int credits;

    public Team(int id, int credits){
        this.id = id;
        this.credits = credits;
    }

    public int getColorIndex(){
        // floorMod keeps negative ids in range: -1 gives 7, and id 9 wraps to 1.
        return Math.floorMod(id, colors.length);
    }

    public boolean canAfford(int cost){
        return credits >= cost;
    }

    /**
     * Counts what this team's factories still owe for entries that have not started.
     */
    public boolean canAffordWithQueue(int cost){
        int owed = 0;
        for(GameObject o : GameEngine.getInstance().objects){
            // Factories are matched by Team reference, and every one counts, including the factory
            // that is asking.
            if(o instanceof Factory && ((Factory) o).team == this){
                owed += ((Factory) o).getOwed();
            }
        }
        // E.g. with 500 credits and one unpaid 500 entry queued, 500 + 500 = 1000 is more than
        // 500, so the result is false.
        return canAfford(owed + cost);
    }
}
