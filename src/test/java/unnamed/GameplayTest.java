package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

import com.tqm.tqp.Leaderboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Playing, from the main menu into Ingame on the GameCore canvas and back to the menu screens.
 * Once a game has started, GameCore's loop thread is ended (showNotify would set its isPlay flag
 * again) and the test gives Ingame its ticks itself: held keys, update, render.
 */
public class GameplayTest {

    private static final int FIRE = Phone.FIRE;
    private static final int DOWN = Phone.DOWN;
    private static final int LEFT = Phone.LEFT;
    private static final int RIGHT = Phone.RIGHT;
    private static final int LEFT_SOFT = Phone.LEFT_SOFT;
    private static final int RIGHT_SOFT = Phone.RIGHT_SOFT;
    /**
     * The key code of '5', 53, the same as MIDP's KEY_NUM5.
     */
    private static final int KEY_5 = 53;

    private Phone phone;
    private CounterFlight game;
    private MainMenu menu;
    private Ingame ingame;
    private Graphics g;

    @Before
    public void startTheGame() throws Exception {
        phone = Phone.start();
        game = phone.game;
        menu = phone.menu;
        g = phone.screen.getGraphics();
    }

    @After
    public void stopTheGame() throws Exception {
        // Menu first, then the loop thread, then the paints still due, so none reach the next
        // test.
        menu.stop();
        stopLoop();
        phone.awaitPaints();
    }

    /** Waits for the phone to paint the screen, which takes the score as the best one. */
    private void awaitBestScore(int score) throws InterruptedException {
        // At most 150 polls 20 ms apart, about 3 s, before the assertion reports the value seen.
        for (int i = 0; i < 150 && ResourceManager.hiScore != score; i++) {
            Thread.sleep(20);
        }
        assertEquals(score, ResourceManager.hiScore);
    }

    /**
     * A main menu item, then OK on the first jet, until the game canvas has its Ingame. No paints
     * meanwhile: the menu's images are released as the game starts, while the menu is still on 9.
     */
    private void openGame(int item) throws Exception {
        // Each RIGHT moves the selection one item. The tests use item 0 to start a new game and
        // item 1 to continue.
        for (int i = 0; i < item; i++) {
            phone.key(RIGHT);
        }
        phone.key(FIRE);
        // 9 is the screen where FIRE takes the first jet.
        phone.awaitScreen(9);
        phone.awaitOpenMenu();
        phone.key(FIRE);
        // the game's loop thread is started right after Ingame is made; until it runs, stopLoop
        // would find nothing alive to end
        for (int i = 0; i < 150 && !(field(game.game, "loop") instanceof Thread
                && ((Thread) field(game.game, "loop")).isAlive()); i++) {
            Thread.sleep(20);
        }
        // Read only after the loop runs, since Ingame is made just before it.
        ingame = (Ingame) field(game, "ingame");
    }

    private void stopLoop() throws Exception {
        Thread loop = (Thread) field(game.game, "loop");
        // Interrupted again until it has ended; each join waits at most 100 ms.
        while (loop != null && loop.isAlive()) {
            loop.interrupt();
            loop.join(100);
        }
    }

    /**
     * One GameCore tick by hand, in the loop's order.
     */
    private void tick(int keyState) {
        ingame.keyPressState(keyState);
        ingame.update();
        ingame.render(g);
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) {
            tick(0);
        }
    }

    /** The map and briefing lines (right soft key), the level banner, then "ready". */
    private void brief() {
        ticks(60);
        // statePlay is 2 while briefing lines show. Each right soft key moves one line on, up to
        // 10 presses.
        for (int i = 0; i < 10 && ingame.statePlay == 2; i++) {
            ingame.keyPressed(RIGHT_SOFT);
            tick(0);
        }
        // statePlay 1 is the level banner; it turns 0 by itself.
        for (int i = 0; i < 100 && ingame.statePlay != 0; i++) {
            tick(0);
        }
        // The "ready" ticks, before the asserts expect play.
        ticks(22);
        assertEquals(0, ingame.statePlay);
    }

    /** New Game with the intro story skipped, to level 1 in play. */
    private void playLevelOne() throws Exception {
        phone.reachMainMenu();
        openGame(0);
        stopLoop();
        // intro 1 marks the story as seen, so the game goes straight to the briefing.
        Ingame.intro = 1;
        brief();
    }

    /** Takes the boss's life to 0 and ticks until its wreck has flown off and the level changed. */
    private void beatTheBoss() throws Exception {
        // No automatic shots while the boss is finished off.
        Ship.autoFire = false;
        ingame.sBEnemy2.showBoss = true;
        Field life = Ingame.class.getDeclaredField("bossLife");
        life.setAccessible(true);
        // Life 0 with the boss shown: the following ticks end the fight without any shooting.
        life.setInt(ingame, 0);
        int level = ResourceManager.level;
        // Stops when the level number changes, or after 300 ticks.
        for (int i = 0; i < 300 && ResourceManager.level == level; i++) {
            tick(0);
        }
    }

    /** Puts one of the player's shots at (x, y), flying up the screen. */
    private static void shoot(Bullet shot, int x, int y) {
        shot.setPosition(x, y);
        shot.active = true;
        shot.setVisible(true);
        // Angle 0 and speed 10 give speedX 0 and speedY -10: 10 px up a tick.
        shot.setSpeed(0, 10);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getClass(): the field must be declared on the object's own class, not a superclass.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void newGameTellsTheStoryBriefsThenPlaysLevelOne() throws Exception {
        phone.reachMainMenu();
        openGame(0);
        stopLoop();
        ingame.rand = new Random(1); // the waves' dice, so that the fight below is always the same
        int y = Ingame.indexY;
        tick(0);
        assertEquals(y - 1, Ingame.indexY);
        // While pressed, each tick moves the story 5 px instead of 1, from y - 1 to y - 6.
        ingame.pointerPressed(120, 160);
        tick(0);
        assertEquals(y - 6, Ingame.indexY);
        ingame.pointerReleased(120, 160);
        ingame.keyPressed(KEY_5);
        tick(0);
        assertEquals(y - 11, Ingame.indexY);
        // Up to 150 ticks for the story to finish.
        for (int i = 0; i < 150 && Ingame.intro == 0; i++) {
            tick(0);
        }
        assertEquals(1, Ingame.intro);

        // three briefing lines: the right soft key, key 5, a tap at the bottom right
        ticks(60);
        ingame.keyPressed(RIGHT_SOFT);
        tick(0);
        ingame.keyPressed(KEY_5);
        tick(0);
        assertEquals(2, ingame.statePlay);
        // A tap at the bottom right is the third way on. After the last line statePlay turns 1.
        ingame.pointerPressed(220, 310);
        tick(0);
        assertEquals(1, ingame.statePlay);
        for (int i = 0; i < 100 && ingame.statePlay == 1; i++) {
            tick(0);
        }
        assertEquals(0, ingame.statePlay);
        assertEquals(1, ResourceManager.level);
        ticks(22);

        Ship ship = ingame.ship;
        int x = ship.getX();
        for (int i = 0; i < 5; i++) {
            tick(GameCanvas.LEFT_PRESSED);
        }
        // Five ticks held left move the ship 20 px, 4 a tick.
        assertEquals(x - 20, ship.getX());
        // A tap held to the right of the ship. Afterwards the ship is back at x and has at least
        // one shot out.
        ingame.pointerPressed(230, ship.getY() + 10);
        ticks(5);
        ingame.pointerReleased(230, ship.getY() + 10);
        ticks(3);
        assertEquals(x, ship.getX());
        int shots = 0;
        for (int i = 0; i < ingame.peluru.length; i++) {
            shots += ingame.peluru[i].isVisible() ? 1 : 0;
        }
        assertTrue(shots > 0);

        // a bomb by key 5 on the first wave, a second one by tap once the first has burnt out
        ingame.items.rand = new Random(2);
        ingame.items.randItem = new Random(3);
        ingame.randomInt = 1;
        int score = ResourceManager.score;
        int coins = Ship.COIN;
        // Waits until the first plane of enemy2 is on the screen.
        for (int i = 0; i < 300 && ingame.enemy2[0].getY() < 0; i++) {
            tick(0);
        }
        ingame.keyPressed(KEY_5);
        // The bomb count drops at the key press, not on a later tick.
        assertEquals(1, Ship.BOMB);
        // 70 ticks for the first blast to burn out; the tap at (160, 310) sets off the second.
        ticks(70);
        ingame.pointerPressed(160, 310);
        assertEquals(0, Ship.BOMB);
        assertTrue(ResourceManager.musuhMati > 0);
        assertTrue(ResourceManager.score > score);
        // Coins rise by 30% of the points gained, rounded down: 250 points give 75 coins.
        assertEquals(coins + (ResourceManager.score - score) * 30 / 100, Ship.COIN);

        // enemy fire wears the life bar down, and the empty bar costs a life
        int lowest = ingame.xBar;
        // Dodges left and right in 20-tick turns until a life goes, for at most 3000 ticks.
        for (int i = 0; i < 3000 && Ship.LIFE == 3; i++) {
            lowest = Math.min(lowest, ingame.xBar);
            tick((i / 20) % 2 == 0 ? GameCanvas.LEFT_PRESSED : GameCanvas.RIGHT_PRESSED);
        }
        // The bar must have dropped below its full 64 before the life went. It is full again
        // afterwards.
        assertTrue(lowest < 64);
        assertEquals(2, Ship.LIFE);
        assertEquals(64, ingame.xBar);
    }

    @Test
    public void pauseShowsThePauseScreenBackResumesAndMenuLeaves() throws Exception {
        playLevelOne();
        ResourceManager.score = 700;
        ticks(5);
        ingame.keyPressed(RIGHT_SOFT);
        // The right soft key pauses at once; 12 is the pause screen.
        assertEquals(12, menu.screenState);
        phone.awaitCurrent(menu);
        int time = ingame.countTime;
        // countTime stands still while paused, even though the test keeps ticking.
        ticks(5);
        assertEquals(time, ingame.countTime);

        phone.key(FIRE);
        phone.awaitCurrent(game.game);
        ticks(5);
        // Once FIRE resumes play, each tick adds one.
        assertEquals(time + 5, ingame.countTime);
        assertEquals(700, ResourceManager.score);

        // A tap at the bottom right pauses too; from there the left soft key goes to menu state 2.
        ingame.pointerPressed(220, 310);
        ingame.pointerReleased(220, 310);
        assertEquals(12, menu.screenState);
        phone.key(LEFT_SOFT);
        assertEquals(2, menu.screenState);
    }

    @Test
    public void losingTheLastLifeShowsGameOverThenTheMenu() throws Exception {
        playLevelOne();
        ResourceManager.score = 1234;
        Ship.COIN = 777;
        Ship.LIFE = 1;
        // An empty bar on the last life: the game ends within the next ticks, at menu state 8.
        ingame.xBar = 0;
        for (int i = 0; i < 100 && menu.screenState != 8; i++) {
            tick(0);
        }
        assertEquals(8, menu.screenState);
        assertEquals(0, Ship.LIFE);
        phone.awaitCurrent(menu);
        // The best score is taken when the phone paints, not on a tick, hence the wait.
        awaitBestScore(1234);
        assertEquals(777, Ship.COIN);
        phone.key(FIRE);
        assertEquals(2, menu.screenState);
    }

    @Test
    public void aMissionClearedSubmitsTheScoreUnderANickThenOpensTheShop() throws Exception {
        playLevelOne();
        // Level 2, so beating its boss leads to level 3.
        ingame.setLevelAndReset(2);
        brief();
        ResourceManager.score = 4321;
        beatTheBoss();
        assertEquals(3, ResourceManager.level);
        ticks(3);
        ingame.keyPressed(RIGHT_SOFT);
        // 21 follows the end of a level. FIRE there opens the nick form, while DOWN then FIRE goes
        // to the shop, 13.
        assertEquals(21, menu.screenState);
        phone.awaitCurrent(menu);

        phone.key(FIRE);
        for (int i = 0; i < 150 && !(game.display.getCurrent() instanceof FormName); i++) {
            Thread.sleep(20);
        }
        FormName form = (FormName) game.display.getCurrent();
        StringItem info = (StringItem) form.get(0);
        TextField nick = (TextField) form.get(1);
        Command ok = new Command("Ok", Command.OK, 0);
        // An empty nick is refused with this message, and the state stays 21.
        form.commandAction(ok, form);
        assertEquals("Nick Name text Can't Be Empty", info.getText());
        assertEquals(21, menu.screenState);
        nick.setString("ACE");
        form.commandAction(ok, form);
        assertEquals(20, menu.screenState);

        phone.awaitCurrent(menu);
        phone.paint(); // the score dialog takes a key once it has been drawn
        phone.key(FIRE);
        assertEquals(13, menu.screenState);
        // The submitted score is the board's first entry, under the nick.
        Leaderboard board = game.getTequilaInstance().getLeaderboards()[0];
        assertEquals("ACE", board.getNicknames()[0]);
        assertEquals(ResourceManager.score, board.getScores()[0]);
    }

    @Test
    public void skipOpensTheShopWhereCoinsBuyAnUpgradeALifeAndABombThenPlayGoesOn() throws Exception {
        playLevelOne();
        // With this much time used, the right soft key gives 21 instead of the pause screen 12.
        ingame.countTime = 1999;
        ticks(3);
        ingame.keyPressed(RIGHT_SOFT);
        assertEquals(21, menu.screenState);
        phone.awaitCurrent(menu);
        phone.key(DOWN);
        phone.key(FIRE);
        assertEquals(13, menu.screenState);

        // the upgrade to jet level 2 costs 2000: refused at 1999 (Cancel), then bought
        Ship.COIN = 1999;
        phone.key(FIRE);
        phone.key(FIRE);
        assertEquals(1, Ship.LEVEL);
        assertEquals(1999, Ship.COIN);
        phone.key(DOWN);
        phone.key(FIRE);
        Ship.COIN = 20000;
        phone.key(FIRE);
        phone.key(FIRE);
        phone.key(FIRE);
        assertEquals(2, Ship.LEVEL);
        assertEquals(5, Ship.ATT);
        // 20000 - 2000 = 18000. Attack 5 is jet 1's base 4 plus one level.
        assertEquals(18000, Ship.COIN);

        // a life (second row, right) for 6000, a bomb (third row, left) for 8000
        phone.key(DOWN);
        phone.key(RIGHT);
        phone.key(FIRE);
        phone.key(FIRE);
        assertEquals(4, Ship.LIFE);
        // 18000 - 6000 = 12000.
        assertEquals(12000, Ship.COIN);
        phone.key(DOWN);
        phone.key(LEFT);
        phone.key(FIRE);
        phone.key(FIRE);
        assertEquals(3, Ship.BOMB);
        // 12000 - 8000 = 4000.
        assertEquals(4000, Ship.COIN);

        // the bomb pack is paid by phone; closed unpaid, the dialog gives nothing
        phone.key(RIGHT);
        phone.key(FIRE);
        // 19 is the phone payment dialog.
        assertEquals(19, menu.screenState);
        phone.paint(); // as is the payment dialog
        phone.key(FIRE);
        assertEquals(13, menu.screenState);
        assertEquals(4, Ship.LIFE);
        assertEquals(3, Ship.BOMB);
        assertEquals(4000, Ship.COIN);

        phone.key(RIGHT_SOFT);
        phone.awaitCurrent(game.game);
        // Leaving the shop goes to the next level's briefing.
        assertEquals(2, ingame.statePlay);
        brief();
        assertEquals(2, ResourceManager.level);
        assertEquals(4, Ship.LIFE);
        assertEquals(3, Ship.BOMB);
    }

    @Test
    public void continueAfterARestartPlaysTheSavedLevel() throws Exception {
        ResourceManager.level = 3;
        // Saved to the record store. The in-memory level is then set back to 1, so only the
        // restart can bring back level 3.
        menu.saveGame2();
        ResourceManager.level = 1;
        // A new game, which loads the saved record.
        phone = phone.restart();
        game = phone.game;
        menu = phone.menu;
        phone.reachMainMenu();
        openGame(1);
        stopLoop();
        brief();
        assertEquals(3, ResourceManager.level);
    }

    @Test
    public void beatingTheLastBossWinsAndUnlocksJetTwoForGood() throws Exception {
        playLevelOne();
        ingame.setLevelAndReset(6);
        brief();
        ResourceManager.score = 5000;
        ResourceManager.musuhMati = 42;
        beatTheBoss();
        assertEquals(7, ResourceManager.level);
        assertTrue(ResourceManager.isUnlock[1]);

        ticks(60);
        for (int i = 0; i < 10 && menu.screenState != 7; i++) {
            ingame.keyPressed(RIGHT_SOFT);
            tick(0);
        }
        assertEquals(7, menu.screenState);
        phone.awaitCurrent(menu);
        // 5150 = 5000 + 150, the boss bonus.
        awaitBestScore(5150);
        assertEquals(42, ResourceManager.musuhMati);
        phone.key(FIRE);
        assertEquals(2, menu.screenState);

        // Cleared in memory, so only the saved record can unlock jet 2 again on restart.
        ResourceManager.isUnlock = new boolean[] {true, false, false};
        ResourceManager.statePlay = 0;
        menu = phone.restart().menu;
        assertTrue(ResourceManager.isUnlock[1]);
    }

    @Test
    public void hidingTheGameCanvasStopsTheLoopAndShowingItRestartsIt() throws Exception {
        phone.reachMainMenu();
        openGame(0);
        phone.awaitCurrent(game.game);
        assertTrue(introScrolls());
        // The thread lives on but skips ticks while isPlay is clear, so the story stops moving.
        game.game.hideNotify();
        assertFalse(game.game.isPlay);
        Thread.sleep(100);
        assertFalse(introScrolls());
        // The same thread picks up again; no new one is started.
        game.game.showNotify();
        assertTrue(game.game.isPlay);
        assertTrue(introScrolls());
    }

    /** Whether GameCore's loop moves the intro story on within 300 ms. */
    private boolean introScrolls() throws InterruptedException {
        int y = Ingame.indexY;
        // About six 50 ms ticks.
        Thread.sleep(300);
        return Ingame.indexY != y;
    }

    @Test
    public void hitsTakeAttackMinusThreeFromAPlaneAndThirtyOrTenMinusDefenceFromTheBar()
            throws Exception {
        playLevelOne();
        Ship.autoFire = false;
        Ship.ATT = 7;
        Ship.DEF = 4;
        ingame.randomInt = 0;
        Enemy plane = ingame.enemy;
        Ship ship = ingame.ship;

        plane.setPosition(100, 100);
        plane.health = 6;
        // The shot lands inside the plane: attack 7 - 3 = 4 off its health of 6.
        shoot(ingame.peluru[0], 112, 125);
        tick(0);
        assertEquals(6 - 4, plane.health);
        assertFalse(ingame.peluru[0].isVisible());

        // an enemy bullet on the ship
        plane.setPosition(100, -300);
        plane.setVisible(false);
        Bullet bullet = ingame.pelor[0];
        bullet.setPosition(ship.getX() + 12, ship.getY() + 10);
        bullet.active = true;
        bullet.setVisible(true);
        // Speed 0, so the bullet stays on the ship until the tick hits.
        bullet.setSpeedEnemyTiger(0);
        tick(0);
        // 30 - DEF 4 = 26 off the full bar of 64.
        assertEquals(64 - 26, ingame.xBar);

        // the ship blinks, untouchable, then a plane flies into it
        for (int i = 0; i < 40 && ship.die; i++) {
            tick(0);
        }
        assertFalse(ship.die);
        plane.setPosition(ship.getX(), ship.getY() - 5);
        plane.setVisible(true);
        tick(0);
        // A plane collision takes 10 - DEF 4 = 6.
        assertEquals(64 - 26 - 6, ingame.xBar);

        // With 4 left, the next tick costs a life and the bar refills to 64.
        ingame.xBar = 4;
        tick(0);
        assertEquals(2, Ship.LIFE);
        assertEquals(64, ingame.xBar);
    }

    @Test
    public void eachBossShotDownLeadsToTheNextLevelWithABonus() throws Exception {
        playLevelOne();
        int[] levels = {3, 5};
        for (int i = 0; i < levels.length; i++) {
            ingame.clearmision = false;
            ingame.setLevelAndReset(levels[i]);
            brief();
            int score = ResourceManager.score;
            int coins = Ship.COIN;
            beatTheBoss();
            assertEquals(levels[i] + 1, ResourceManager.level);
            assertTrue(ingame.clearmision);
            // Each boss gives 150 points and 30 coins.
            assertEquals(score + 150, ResourceManager.score);
            assertEquals(coins + 30, Ship.COIN);
        }
    }

    @Test
    public void aWaveThatComesRoundBringsBackEveryPlaneHitBeforeIt() throws Exception {
        playLevelOne();
        ingame.setLevelAndReset(3);
        brief();
        Ship.LIFE = 99;
        int[] waves = {4, 1}; // both columns together, then the attack wave
        for (int w = 0; w < waves.length; w++) {
            ingame.randomInt = waves[w];
            Enemy[] leads = {ingame.enemy2[0], ingame.enemy3[0]};
            for (int i = 0; i < leads.length; i++) {
                leads[i].playExplode(0, 0); // still exploding when its wave goes round
                // Marked down by hand; the wave coming round must clear the flag.
                leads[i].hit = true;
            }
            // Up to 400 ticks for the wave to come round.
            for (int i = 0; i < 400 && leads[0].hit; i++) {
                tick(0);
            }
            assertFalse("wave " + waves[w], leads[0].hit || leads[1].hit);
        }
    }

    @Test
    public void theShopSellsALifeOrABombOnlyWhenTheCoinsCoverIt() throws Exception {
        phone.reachMainMenu();
        game.showShopScreen();
        assertEquals(13, menu.screenState);
        phone.key(DOWN);
        phone.key(RIGHT);
        // One coin short of a life's 6000, so nothing is bought and no coins are taken.
        buyWith(5999);
        assertEquals(3, Ship.LIFE);
        assertEquals(5999, Ship.COIN);
        phone.key(DOWN);
        phone.key(FIRE);
        buyWith(6000);
        assertEquals(4, Ship.LIFE);
        assertEquals(0, Ship.COIN);

        phone.key(DOWN);
        phone.key(LEFT);
        buyWith(7999);
        assertEquals(2, Ship.BOMB);
        assertEquals(7999, Ship.COIN);
        phone.key(DOWN);
        phone.key(FIRE);
        buyWith(8000);
        assertEquals(3, Ship.BOMB);
        assertEquals(0, Ship.COIN);

        // a tap on the top of the second row's right cell, the life
        Ship.COIN = 6000;
        menu.pointerPressed(130, 123);
        // One FIRE confirms, since the tap already opened the item.
        phone.key(FIRE);
        assertEquals(5, Ship.LIFE);
    }

    /** Opens the shop item under the cursor and confirms it, holding the coins given. */
    private void buyWith(int coins) throws InterruptedException {
        Ship.COIN = coins;
        phone.key(FIRE);
        phone.key(FIRE);
    }
}
