/*
 * Checks the build actions against a real engine and factory under Robolectric. It covers sorting
 * by priority, labels and descriptions, affordability with queued costs, nuke blocking in network
 * games, level pricing and titles, how a factory pays and builds, and how action keys are formed.
 */
package com.prideto.rts.entity.action;

import static org.junit.Assert.*;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.Team;
import com.prideto.rts.entity.UnitType;
import com.prideto.rts.entity.UnitTypes;
import com.prideto.rts.entity.unit.AirShipUnit;
import com.prideto.rts.game.entity.building.BuildingPrices;
import com.prideto.rts.game.entity.building.Factory;
import com.prideto.rts.gameFramework.GameEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionTest{
    GameEngine game;
    /**
     * 500 credits is exactly the price of one air ship.
     */
    Team team = new Team(0, 500);
    Factory factory;
    QueueUnitAction ship = new QueueUnitAction(UnitTypes.airShip);

    @Before
    public void start(){
        // A new engine for each test replaces the static instance, and it must exist before the
        // Factory, which registers itself in the engine's object list.
        game = new GameEngine(RuntimeEnvironment.getApplication());
        factory = new Factory();
        factory.team = team;
    }

    @Test
    public void actionsSortByPriority(){
        Action rally = new RallyAction();
        rally.priority = 50;
        Action two = new ReclaimAction();
        two.priority = 2;
        Action twoAndHalf = new BuildingAction(UnitTypes.NukeLauncher);
        twoAndHalf.priority = 2.5f;
        Action plain = new AttackMoveAction();
        // The list starts out of order; plain and ship keep whatever priority their classes give
        // them.
        List<Action> actions = new ArrayList<>(List.of(ship, twoAndHalf, plain, two, rally));
        Collections.sort(actions);
        assertEquals(List.of(rally, plain, two, twoAndHalf, ship), actions);
    }

    @Test
    public void labelsAndDescriptionsComeFromTypesAndTranslations(){
        assertEquals("Air Ship", ship.getLabel(factory));
        factory.queue(ship);
        factory.queue(ship);
        // The label gains the number of this action's entries queued at the factory.
        assertEquals("Air Ship (2)", ship.getLabel(factory));
        assertEquals("Air Ship ($500)\nFast gunship that flies over any ground", ship.getDescription());
        // Level 2 adds half of the 30000 base price, giving 45000.
        assertEquals("Nuke Launcher T-2 ($45000)\nBuilds and fires nuclear missiles",
                new BuildingAction(UnitTypes.NukeLauncher, 2).getDescription());
        assertEquals("Set Rally Point", new RallyAction().getLabel(factory));
        assertEquals("Reclaim", new ReclaimAction().getName());
        assertEquals("Restores the hp of a damaged target", new RepairAction().getDescription());
        assertEquals("Attack Move", new AttackMoveAction().getDescription());
    }

    @Test
    public void affordabilityCountsCreditsQueuesAndBlocking(){
        assertTrue(ship.isAffordable(factory, false));
        Factory other = new Factory();
        other.team = team;
        other.queue(ship);
        // Without the queue check, only this team's 500 credits against the 500 price matter.
        assertTrue(ship.isAffordable(factory, false));
        // With the queue check, the other factory's unpaid 500 is added: 1000 against 500 credits.
        assertFalse(ship.isAffordable(factory, true));
        team.credits = 1000;
        assertTrue(ship.isAffordable(factory, true));

        // Plenty of credits still cannot buy a nuke launcher while a network game forbids nukes.
        team.credits = 1000000;
        game.network.networkGame = true;
        game.network.settings.noNukes = true;
        assertFalse(new BuildingAction(UnitTypes.NukeLauncher).isAffordable(factory, false));
    }

    @Test
    public void nukesAreBlockedOnlyInNetworkGamesWithoutNukes(){
        Action nuke = new BuildingAction(UnitTypes.NukeLauncher);
        Action antiNuke = new BuildingAction(UnitTypes.AntiNukeLauncher);
        Action other = new BuildingAction(UnitTypes.airShip);
        // Every combination of networkGame and noNukes; only both true blocks the two nuke types,
        // and the air ship is never blocked.
        boolean[][] cases = {{false, false}, {true, false}, {false, true}, {true, true}};
        for(boolean[] c : cases){
            game.network.networkGame = c[0];
            game.network.settings.noNukes = c[1];
            boolean blocked = c[0] && c[1];
            assertEquals(blocked, nuke.isBlocked());
            assertEquals(blocked, antiNuke.isBlocked());
            assertFalse(other.isBlocked());
        }
    }

    @Test
    public void buildingLevelsRaiseCostAndTitle(){
        UnitType locked = new UnitType("wall", "Wall", "Stops ground units", 100, 0.1f, 5, null);
        locked.unlocked = false;
        // Level 1 costs the base 100; levels 2 and 3 cost 150 and 200.
        assertEquals(BuildingPrices.getPrice(locked, 1), new BuildingAction(locked).getCost());
        assertTrue(new BuildingAction(locked, 3).getCost() > new BuildingAction(locked, 2).getCost());
        assertTrue(new BuildingAction(locked, 2).getCost() > new BuildingAction(locked, 1).getCost());
        assertEquals("Wall T-3", new BuildingAction(locked, 3).getTitle());
        // Level 4 shows no tier suffix in the title.
        assertEquals("Wall", new BuildingAction(locked, 4).getTitle());
        assertTrue(new BuildingAction(locked).isLocked());
        assertFalse(new BuildingAction(UnitTypes.NukeLauncher).isLocked());
    }

    @Test
    public void factoryPaysOnStartBuildsAndPutsOutTheUnit(){
        team.credits = 400;
        factory.queue(ship);
        // 400 credits is short of 500, so the factory waits and charges nothing.
        factory.update(1);
        assertEquals(400, team.credits);
        team.credits = 600;
        factory.update(1);
        // The entry is paid when it starts: 600 - 500 = 100.
        assertEquals(100, team.credits);
        assertEquals(1, factory.getQueuedCount(ship.getKey(), true));
        // The paid front entry is being built, so it is not counted as waiting.
        assertEquals(0, factory.getQueuedCount(ship.getKey(), false));
        // Builds until the new ship appears, about 100 frames at 0.01 per frame.
        for(int i = 0; i < 100 && game.objects.size() == 1; i++){
            factory.update(1);
        }
        GameUnit built = (GameUnit) game.objects.get(1);
        assertTrue(built instanceof AirShipUnit);
        assertSame(team, built.team);
        // The unit appears to the right of the factory at the same y.
        assertEquals(factory.y, built.y, 0);
        assertEquals(0, factory.getQueuedCount(ship.getKey(), true));
    }

    @Test
    public void keysMarkNoneAndMatchOnlySetKeys(){
        // null and "-1" mean no key; a key with a type prefix counts as set.
        assertTrue(Action.isNone(null) && Action.isNone("-1") && Action.isSet("b_x"));
        assertFalse(ship.matchesKey(null) || ship.matchesKey("-1"));
        assertEquals("u_airShip", ship.getKey());
        assertTrue(ship.matchesKey("u_airShip"));
        // Building keys leave out the level, so all tiers of one building share a key.
        assertEquals("b_nukeLauncher", new BuildingAction(UnitTypes.NukeLauncher, 3).getKey());
        assertEquals(new BuildingAction(UnitTypes.NukeLauncher).getKey(),
                new BuildingAction(UnitTypes.NukeLauncher, 2).getKey());
    }
}
