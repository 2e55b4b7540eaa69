/*
 * A building unit with no turrets that holds a queue of actions and turns it into units over time,
 * charging its team's credits as each entry starts.
 */
package com.prideto.rts.game.entity.building;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.action.PopupQueueAction;
import com.prideto.rts.entity.action.QueueUnitAction;

import java.util.ArrayList;

/**
 * Builds its queue front to back: the front entry is paid when it starts, waits while the team
 * cannot pay, and grows by its build speed each frame until its progress reaches 1.
 */
public class Factory extends GameUnit{
    final ArrayList<PopupQueueAction> queue = new ArrayList<>();
    /**
     * True once the front entry's cost has left the team's credits; cleared when that entry
     * finishes.
     */
    boolean paid;
    float progress;

    public Factory(){
        super(false);
        maxHp = 1000;
        hp = maxHp;
        radius = 20;
    }

    public void queue(PopupQueueAction action){
        queue.add(action);
    }

    /**
     * inQueue false leaves out the entry being built (the front one, once paid).
     */
    public int getQueuedCount(String key, boolean inQueue){
        int n = 0;
        for(int i = 0; i < queue.size(); i++){
            // E.g. two matching entries with the front one paid give 2 when inQueue is true and 1
            // when it is false.
            if(queue.get(i).matchesKey(key) && (inQueue || i > 0 || !paid)){
                n++;
            }
        }
        return n;
    }

    /**
     * What the entries that have not started still cost.
     */
    public int getOwed(){
        int owed = 0;
        // Skips the front entry once it is paid, so no cost is counted both as spent and as owed.
        for(int i = paid ? 1 : 0; i < queue.size(); i++){
            owed += queue.get(i).getCost();
        }
        return owed;
    }

    @Override
    public void update(float f){
        // Runs the base death check first; a dead factory stops building.
        super.update(f);
        if(dead || queue.isEmpty()){
            return;
        }
        PopupQueueAction front = queue.get(0);
        if(!paid){
            // Only the front entry's cost is checked here, not what other factories owe; e.g. 400
            // credits against a cost of 500 waits without charging anything.
            if(!team.canAfford(front.getCost())){
                return;
            }
            team.credits -= front.getCost();
            paid = true;
        }
        progress += front.getBuildSpeed() * f;
        if(progress >= 1){
            // front still refers to the removed entry, so its unit type can be asked for below.
            queue.remove(0);
            paid = false;
            progress = 0;
            if(front instanceof QueueUnitAction){
                // Only unit entries produce something; the new unit appears two radii to the
                // right, 40 units for radius 20, at the same y.
                front.getUnitType().create(team, x + radius * 2, y);
            }
        }
    }
}
