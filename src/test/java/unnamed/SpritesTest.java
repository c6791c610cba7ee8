/*
 * Checks the game's sprites on the emulator at a fixed 240 by 320 screen: how each bullet setter
 * and advance pair moves a shot and when it stops being live, how ASMSprite steps, hides and loops
 * its frames, which taps a Button accepts, that ASMGameMap keeps covering the screen while it
 * scrolls and reloads into the same layer, and where the turret and boss stop moving. The screen
 * size and ResourceManager.level are static, so values set here stay for later tests in the same
 * run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpritesTest {

    @BeforeClass
    public static void phone() {
        Emulator.start();
        // Set before any sprite is built; the edge and limit positions expected below assume this
        // size.
        GameCore.WIDTH = 240;
        GameCore.HEIGHT = 320;
    }

    private static Bullet fired(int x, int y) {
        Bullet b = new Bullet(Image.createImage(8, 8), 8, 8);
        b.setPosition(x, y);
        b.active = true;
        b.setVisible(true);
        return b;
    }

    private static void assertAt(String what, int x, int y, Bullet b) {
        // Compares "x,y" strings so a failure shows both coordinates at once.
        assertEquals(what, x + "," + y, b.getX() + "," + b.getY());
    }

    @Test
    public void eachAdvanceMovesABulletByTheSpeedItsSetterStored() {
        Bullet ship = fired(100, 200);
        ship.setSpeed(0, 10);
        // A positive y speed moves up, so 200 becomes 190, while the boss's -8 below moves 100
        // down to 108.
        ship.advanceBulletEnemy2();
        assertAt("the ship's shot goes up", 100, 190, ship);

        Bullet boss = fired(100, 100);
        boss.setSpeed(0, -8);
        boss.advance();
        assertAt("the boss's shot goes down", 100, 108, boss);

        Bullet tiger = fired(100, 100);
        tiger.setSpeedEnemyTiger(6);
        tiger.advanceBulletBaredHijau1();
        assertAt("a tiger's shot goes down", 100, 106, tiger);

        Bullet leaning = fired(100, 200);
        leaning.setSpeed(30, 10);
        leaning.advance();
        assertNotEquals("an angled shot leans", 100, leaning.getX());
        assertEquals("and still goes up", 190, leaning.getY());

        Bullet left = fired(100, 100);
        Bullet right = fired(100, 100);
        // The two setters take the same arguments and are expected to mirror each other: an equal
        // drop, and an equal sideways distance from x 100 on opposite sides.
        left.setSpeedBaredHijau(45, 8);
        right.setSpeedBaredHijau2(45, 8);
        left.advanceBulletEnemyTiger();
        right.advanceBulletEnemyTiger();
        assertTrue("the pair goes down", left.getY() > 100 && right.getY() == left.getY());
        assertTrue("one left, one right", left.getX() < 100 && right.getX() - 100 == 100 - left.getX());
    }

    @Test
    public void aBulletIsNoLongerLiveOnceHiddenOrOffScreen() {
        Bullet hidden = fired(100, 100);
        assertTrue(hidden.isAppear());
        hidden.setVisible(false);
        assertFalse(hidden.isAppear());

        Bullet gone = fired(100, 10);
        gone.setSpeed(0, 15);
        // The 8-pixel bullet goes from y 10 to -5, still reaching row 2 of the screen, and must
        // stay live; the next step to -20 puts it wholly above the screen and no longer live.
        gone.advance();
        assertTrue(gone.isAppear());
        gone.advance();
        assertFalse(gone.isAppear());
    }

    @Test
    public void anAnimationRestartsAfterItsLastFrameOrLoopsInMode1() {
        // A 128 by 32 sheet cut into 32-pixel frames gives frames 0 to 3; setAnimated(true) is
        // expected to show the sprite even though it was just hidden.
        ASMSprite boom = new ASMSprite(Image.createImage(128, 32), 32, 32, 240, 320);
        boom.setSpeed(1);
        boom.setVisible(false);
        boom.setAnimated(true);
        assertTrue(boom.isVisible());
        for (int tick = 1; tick <= 3; tick++) {
            boom.animate();
            assertEquals(tick, boom.getFrame());
        }
        // A step past frame 3 ends a one-shot play by hiding the sprite.
        boom.animate();
        assertFalse("played once, it hides", boom.isVisible());
        boom.setAnimating(true);
        assertTrue(boom.getFrame() == 0 && boom.isVisible());
        boom.animate();
        assertEquals("and plays again", 1, boom.getFrame());
        boom.playAnimation(true);
        assertEquals(0, boom.getFrame());

        boom.setMode(1);
        // In mode 1, four steps from frame 0 go to 1, 2 and 3, then wrap to 0 with the sprite
        // still shown.
        for (int tick = 0; tick < 4; tick++) {
            boom.animate();
        }
        assertTrue("a loop goes back to frame 0", boom.getFrame() == 0 && boom.isVisible());
    }

    @Test
    public void aButtonAnswersTapsInsideItsBoxOnly() {
        Button button = new Button(Image.createImage(11, 17), 11, 17);
        button.setPosition(100, 100);
        // The box takes in x 85 to 124 and y 87 to 126; each outside point sits one pixel beyond
        // one edge, and the button is expected to answer taps even while hidden.
        button.setBoundingBox(85, 87, 40, 40);
        button.setVisible(false);
        int[][] inside = {{85, 87}, {124, 126}, {120, 120}};
        int[][] outside = {{84, 100}, {125, 100}, {100, 86}, {100, 127}};
        for (int i = 0; i < inside.length; i++) {
            assertTrue(button.onReleased(inside[i][0], inside[i][1]) && button.onClick(inside[i][0], inside[i][1]));
        }
        for (int i = 0; i < outside.length; i++) {
            assertFalse(button.onClick(outside[i][0], outside[i][1]) || button.onReleased(outside[i][0], outside[i][1]));
        }
    }

    @Test
    public void loadMapRefillsTheSameLayerWhichKeepsCoveringTheScreen() {
        ASMGameMap map = new ASMGameMap(320);
        map.loadMap(1);
        TiledLayer terrain = map.getTerrain();
        int startY = terrain.getY();
        for (int tick = 0; tick < 100; tick++) {
            map.scrollTerrain();
            assertTrue("covered at tick " + tick, terrain.getX() <= 0 && terrain.getY() <= 0
                    && terrain.getX() + terrain.getWidth() >= 240 && terrain.getY() + terrain.getHeight() >= 320);
        }
        assertNotEquals(startY, terrain.getY());
        map.loadMap(2);
        // Reloading fills the existing TiledLayer and puts it back at its starting y; every cell
        // must be non-zero, and since cell 0 in a TiledLayer is empty, no gap shows.
        assertSame(terrain, map.getTerrain());
        assertEquals(startY, terrain.getY());
        for (int row = 0; row < terrain.getRows(); row++) {
            for (int col = 0; col < terrain.getColumns(); col++) {
                assertNotEquals(0, terrain.getCell(col, row));
            }
        }
    }

    @Test
    public void aTurretAndABossMoveOnlyWithinTheirLimitsAndAOnePoolShipUpdates() {
        EnemyTurret turret = new EnemyTurret(Image.createImage(98 * 3, 100), 98, 100, 240, 320, new Bullet[1]);
        turret.setPosition(20, 20);
        // Each move is 7 pixels: 20 goes to 13, then to 6, and the third step, which would reach
        // -1, leaves it at 6.
        turret.moveLeft();
        assertEquals("left", 13, turret.getX());
        turret.moveLeft();
        turret.moveLeft();
        assertEquals("not past the left edge", 6, turret.getX());
        turret.setPosition(235, 315);
        turret.moveRight();
        turret.moveDown();
        assertEquals("not past the right or bottom limit", "235,315", turret.getX() + "," + turret.getY());

        Sprite blow = new Sprite(Image.createImage(10, 10));
        BossSprite boss = new BossSprite(Image.createImage(100 * 3, 80), 100, 80, 200, 0, blow,
                null, null, null, null, null, null, null, null, null);
        boss.setPosition(2, 5);
        boss.moveLeft();
        boss.moveUp();
        assertEquals("the boss stays on screen", "2,5", boss.getX() + "," + boss.getY());
        // The right-limit check runs at level 2; because the field is static, the level stays 2
        // afterwards.
        ResourceManager.level = 2;
        boss.setPosition(195, 100);
        boss.moveRight();
        assertEquals("and short of its right limit", 195, boss.getX());

        Ship one = new Ship(Image.createImage(32, 32), 32, 32, 240, 320, new Bullet[1]);
        // Only checks that updating a ship whose pool holds a single, unset bullet slot does not
        // throw.
        one.updateBullets();
    }
}
