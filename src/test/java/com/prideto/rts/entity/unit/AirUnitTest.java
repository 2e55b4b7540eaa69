/*
 * Runs the real activity under Robolectric and checks the two starting air ships. It covers sprite
 * sizes and the frame loop, firing with sound and flame, target choice, the fall, landing and
 * sinking of a wreck, saving the fall, team-coloured images, and the edges of RectBounds. Tests
 * step frames with game.update(1) while the Handler loop is paused.
 */
package com.prideto.rts.entity.unit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.prideto.rts.GameActivity;
import com.prideto.rts.R;
import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.RectBounds;
import com.prideto.rts.entity.Team;
import com.prideto.rts.entity.UnitTypes;
import com.prideto.rts.game.GameObject;
import com.prideto.rts.game.Projectile;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.effects.Effect;
import com.prideto.rts.gameFramework.graphics.Image;
import com.prideto.rts.gameFramework.io.GameInputStream;
import com.prideto.rts.gameFramework.io.GameOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AirUnitTest{
    ActivityController<GameActivity> activity;
    GameEngine game;
    AirShipUnit a;
    AirShipUnit b;

    @Before
    public void start(){
        // setup() runs the first frame; the loop then stops until a test resumes it
        activity = Robolectric.buildActivity(GameActivity.class).setup().pause();
        game = GameEngine.getInstance();
        // Indexes 0 and 1 because onCreate makes these two ships first.
        a = (AirShipUnit) game.objects.get(0);
        b = (AirShipUnit) game.objects.get(1);
    }

    List<Effect> effectsAt(float x, float size){
        // Effects are picked out by x and size, since each kind has its own size: 2 for flame, 8
        // for explosion, 4 for small explosion and 3 for smoke.
        return game.effects.effects.stream().filter(e -> e.x == x && e.size == size).toList();
    }

    @Test
    public void startShowsShipsAndRunsFramesWhileResumed(){
        assertEquals(24, a.getSprite().bitmap.getWidth());
        assertEquals(22, a.getShadowSprite().bitmap.getHeight());
        assertEquals(16, AirUnit.iconSprite.bitmap.getWidth());
        assertNotSame(a.team, b.team);
        activity.resume();
        // About six 16 ms frames pass, enough for the ship to rise above height 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(a.height > 1);
        activity.pause();
        float height = a.height;
        // While paused, the loop posts nothing, so the height stays where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(height, a.height, 0);
    }

    @Test
    public void shipsRiseAimAndShootEachOther(){
        // The height after the single frame that setup ran.
        assertEquals(0.3f, a.height, 1e-6);
        Projectile shot = (Projectile) game.objects.get(2);
        assertSame(b, shot.target);
        assertEquals(30, shot.speed, 0);
        assertEquals(1, effectsAt(shot.x, 2).size());
        // The flame's 10 steps of life lose one in the frame that made it, since effects update
        // after objects.
        assertEquals(10 - 1, effectsAt(shot.x, 2).get(0).life, 0);
        ShadowSoundPool pool = shadowOf(game.audio.pool);
        ShadowSoundPool.Playback sound = pool.getResourcePlaybacks(R.raw.fire).get(0);
        // The louder side plays at the full 0.14 volume; the quieter one depends on the pan.
        assertEquals(0.14f, Math.max(sound.leftVolume, sound.rightVolume), 1e-6);
        assertTrue(sound.rate >= 0.9f && sound.rate <= 1.1f);

        game.update(1);
        // One more frame lands the shot: 250 hp minus 75 damage.
        assertEquals(250 - 75, b.hp, 0);
        assertFalse(game.objects.contains(shot));
        run(8);
        // Both ships fire, so halving the playback count gives the number of volleys; eight more
        // frames add none.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.fire).size() / 2);
        game.update(1);
        assertEquals(2, pool.getResourcePlaybacks(R.raw.fire).size() / 2);
        // a is left of the view's centre now that the view has its size
        ShadowSoundPool.Playback left = pool.getResourcePlaybacks(R.raw.fire).get(2);
        // a lies left of the centre, so the pan is negative: the left side stays at full volume
        // and the right is reduced.
        assertTrue(left.leftVolume == 0.14f && left.rightVolume < 0.14f);

        // At 41 units apart no further shots follow, and twenty more frames leave the count at
        // four.
        b.x = a.x + 41;
        run(20);
        assertEquals(4, pool.getResourcePlaybacks(R.raw.fire).size());
    }

    @Test
    public void turretAimsAtNearestLivingEnemy(){
        GameUnit near = UnitTypes.airShip.create(b.team, a.x + 20, a.y);
        // An enemy, but farther away than near.
        UnitTypes.airShip.create(b.team, a.x + 30, a.y);
        // Closer than near, but dead, so it is skipped.
        UnitTypes.airShip.create(b.team, a.x + 10, a.y).dead = true;
        // Closest of all, but on a's own team.
        UnitTypes.airShip.create(a.team, a.x + 5, a.y);
        // Drops the shots fired during setup so that only new ones are checked.
        game.objects.removeIf(o -> o instanceof Projectile);
        run(10);
        // Every shot a fires in these ten frames must aim at near.
        assertEquals(List.of(near), game.objects.stream().filter(o -> o instanceof Projectile
                && ((Projectile) o).source == a).map(o -> ((Projectile) o).target).toList());
    }

    void run(int frames){
        for(int i = 0; i < frames; i++){
            game.update(1);
        }
    }

    @Test
    public void deadShipFallsFasterExplodesOnceThenSinksAndSmokes(){
        // Only b remains, so no shot or other unit affects the fall.
        game.objects.removeIf(o -> o != b);
        game.effects.effects.clear();
        b.height = 5;
        b.hp = 0;
        game.update(1);
        // One update after hp reaches 0, the wreck no longer collides, drops to layer 0 and takes
        // a grey sprite.
        assertTrue(b.dead && !b.collidable && b.drawLayer == 0);
        assertEquals(Color.rgb(110, 110, 110), b.getSprite().bitmap.getPixel(0, 0));
        assertEquals(1, effectsAt(b.x, 8).size());
        float drop = 0;
        while(b.height > 0){
            float h = b.height;
            game.update(1);
            // Each frame drops farther than the one before, so the fall accelerates.
            assertTrue(h - b.height > drop);
            drop = h - b.height;
        }
        game.update(1);
        // Landing gives two small explosions of size 4.
        assertEquals(2, effectsAt(b.x, 4).size());
        run(31);
        // 31 frames later, a size-3 smoke appears.
        assertEquals(1, effectsAt(b.x, 3).size());
        run(300);
        // The wreck sinks to 10 below the ground.
        assertEquals(-10, b.height, 0.1);
        game.effects.effects.clear();
        run(100);
        // With the effects cleared, no new ones appear, so the wreck has finished.
        assertTrue(game.effects.effects.isEmpty());
    }

    @Test
    public void wreckSizeHpAndScreenDecideTheLanding(){
        game.objects.removeIf(o -> o instanceof Projectile);
        game.effects.effects.clear();
        // Far left of the view, so this ship lands off screen.
        AirShipUnit away = (AirShipUnit) UnitTypes.airShip.create(a.team, -500, 100);
        // Radius 20 is not under 15, so a's wreck does not sink; maxHp 100 is under 200, so b gets
        // no second explosion.
        a.radius = 20;
        b.maxHp = 100;
        for(AirShipUnit s : List.of(a, b, away)){
            s.height = 0;
            s.hp = 0;
        }
        game.update(1);
        // Already at height 0, each ship lands in the frame it dies: a gets two size-8 explosions,
        // b gets one size-4, and the off-screen ship gets two size-4.
        assertEquals(2, effectsAt(a.x, 8).size());
        assertEquals(1, effectsAt(b.x, 4).size());
        assertEquals(2, effectsAt(-500, 4).size());
        run(40);
        assertEquals(0, a.height, 0);
        // The narrow ships sink while a stays at 0, and neither sinking ship smokes.
        assertTrue(b.height < 0 && away.height < 0);
        assertTrue(effectsAt(b.x, 3).isEmpty() && effectsAt(-500, 3).isEmpty());
    }

    @Test
    public void fallingStateSurvivesSaveAndLoad() throws Exception{
        b.hp = 0;
        b.height = 3;
        // Twenty frames into the fall.
        run(20);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.writeState(new GameOutputStream(bytes));
        // The copy also registers itself in the world through GameObject's constructor.
        AirShipUnit copy = new AirShipUnit(true);
        copy.readState(new GameInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        // deathStarted and fallSpeed are saved along with the base fields.
        assertTrue(b.deathStarted && b.fallSpeed > 0);
        assertEquals(b.fallSpeed, copy.fallSpeed, 0);
        assertTrue(copy.deathStarted && copy.dead);
        assertTrue(copy.x == b.x && copy.y == b.y && copy.height == b.height && copy.hp == b.hp);
    }

    @Test
    public void spritesAndIconsTakeTheTeamColour(){
        Image[] frames = GameObject.createTeamImages(AirShipUnit.ship);
        // One image for each Team.colors entry.
        assertEquals(8, frames.length);
        assertNotEquals(frames[0].bitmap.getPixel(0, 0), frames[1].bitmap.getPixel(0, 0));
        assertSame(AirShipUnit.shipFrames[a.team.getColorIndex()], a.getSprite());
        assertNotEquals(a.getSprite().bitmap.getPixel(0, 0), b.getSprite().bitmap.getPixel(0, 0));
        assertSame(AirUnit.iconFrames[b.team.getColorIndex()], b.getIcon());
        // Team id -1 has no icon but still has a sprite.
        a.team = new Team(-1, 0);
        assertNull(a.getIcon());
        assertNotNull(a.getSprite());
    }

    @Test
    public void rectBoundsHoldTheirEdges(){
        RectBounds r = new RectBounds();
        r.left = 10;
        r.right = 20;
        r.top = 30;
        r.bottom = 40;
        // Points on each edge count as inside; points 0.1 beyond any edge are outside.
        float[][] inside = {{15, 35}, {10, 35}, {20, 35}, {15, 30}, {15, 40}};
        float[][] outside = {{9.9f, 35}, {20.1f, 35}, {15, 29.9f}, {15, 40.1f}};
        for(float[] p : inside){
            a.x = p[0];
            a.y = p[1];
            assertTrue(r.contains(a));
        }
        for(float[] p : outside){
            a.x = p[0];
            a.y = p[1];
            assertFalse(r.contains(a));
        }
    }
}
