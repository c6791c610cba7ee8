package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import net.sourceforge.floggy.persistence.PersistableManager;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

/**
 * A new game on the headless phone, from no saved progress, and its menu driven as the phone
 * does: keys, repaints, and waits for the menu's timer task.
 */
final class Phone {

    /**
     * Negative codes, as MainMenu receives them for these keys.
     */
    static final int FIRE = -5;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    final CounterFlight game;
    final MainMenu menu;
    final Image screen = Image.createImage(240, 320);

    private Phone(CounterFlight game) {
        this.game = game;
        this.menu = game.ui;
    }

    /** Starts the MIDlet with the statics of a first game and no saved Record. */
    static Phone start() throws Exception {
        // Statics outlive a test in the same JVM, so every one is set back to a first game before
        // the MIDlet starts.
        Emulator.start();
        ResourceManager.level = 1;
        ResourceManager.score = 0;
        ResourceManager.hiScore = 0;
        ResourceManager.winScore = 0;
        ResourceManager.musuhMati = 0;
        ResourceManager.statePlay = 0;
        ResourceManager.jetPlayer = 1;
        ResourceManager.indexUnlock = 0;
        ResourceManager.isBuy = false;
        ResourceManager.music = false;
        ResourceManager.button = "New Game";
        ResourceManager.isUnlock = new boolean[] {true, false, false};
        Ship.LIFE = 3;
        Ship.BOMB = 2;
        Ship.COIN = 0;
        Ship.LEVEL = 1;
        Ship.ATT = 0;
        Ship.DEF = 0;
        Ship.MOVE = 0;
        Ship.stateFire = 1;
        Ship.autoFire = true;
        Ingame.intro = 0;
        // Without this, a Record saved by an earlier test would be loaded as progress.
        PersistableManager.getInstance().deleteAll(Record.class);
        return new Phone(Emulator.startGame());
    }

    /** Starts the MIDlet anew, as a player does, with what has been saved. */
    Phone restart() throws Exception {
        // The timer is stopped and pending paints finish first, so a save made while painting is
        // complete before the new game reads it.
        menu.stop();
        awaitPaints();
        return new Phone(Emulator.startGame());
    }

    /** Waits for the paints the last keys asked for: the shop and the end screens save as they paint. */
    void awaitPaints() throws InterruptedException {
        // The empty task runs only after everything queued before it, including the paints.
        assertTrue("the phone paints", serially(new Runnable() {
            public void run() {
            }
        }));
    }

    /** Runs work on the phone's event thread, which also paints, and waits until it has run. */
    private boolean serially(final Runnable work) throws InterruptedException {
        // A final array lets the anonymous task set the flag, and it also serves as the monitor.
        final boolean[] done = new boolean[1];
        game.display.callSerially(new Runnable() {
            public void run() {
                try {
                    work.run();
                } finally {
                    synchronized (done) {
                        done[0] = true;
                        done.notifyAll();
                    }
                }
            }
        });
        synchronized (done) {
            // The flag is checked before waiting because the task may already have run, and its
            // notify would then be missed. This gives up after 3 s and returns false.
            if (!done[0]) {
                done.wait(3000);
            }
            return done[0];
        }
    }

    /**
     * A key pressed and released on the phone's event thread, which also paints: a paint in the
     * middle of a key would let a dialog that the key opens take that same key as its answer.
     */
    void key(final int code) throws InterruptedException {
        final MIDletContext context = MIDletBridge.getMIDletContext(game);
        serially(new Runnable() {
            public void run() {
                // the event thread is shared by every game a test run starts: act for this one
                MIDletBridge.setThreadMIDletContext(context);
                menu.keyPressed(code);
                menu.keyReleased(code);
            }
        });
    }

    void paint() {
        menu.paint(screen.getGraphics());
    }

    /** Paints until the menu's timer task has moved to the screen, as the phone keeps repainting. */
    void awaitScreen(int state) throws InterruptedException {
        // Allows at most 150 rounds of 20 ms, about 3 s, then the assert reports the state
        // reached.
        for (int i = 0; i < 150 && menu.screenState != state; i++) {
            paint();
            Thread.sleep(20);
        }
        assertEquals(state, menu.screenState);
    }

    /** Paints until the transition has opened up again and the menu takes keys. */
    void awaitOpenMenu() throws InterruptedException {
        for (int i = 0; i < 150 && menu.inputLocked; i++) {
            paint();
            Thread.sleep(20);
        }
        assertFalse(menu.inputLocked);
    }

    void awaitCurrent(Object screen) throws InterruptedException {
        // No paint is needed: the display switches without one.
        for (int i = 0; i < 150 && game.display.getCurrent() != screen; i++) {
            Thread.sleep(20);
        }
        assertSame(screen, game.display.getCurrent());
    }

    void chooseLanguage(int row) throws InterruptedException {
        // Each DOWN moves one row from the top of the list.
        for (int i = 0; i < row; i++) {
            key(DOWN);
        }
        key(FIRE);
        awaitScreen(17);
    }

    /** English, advertisement, daily reward, logo, music page, press-any-key, main menu. */
    void reachMainMenu() throws InterruptedException {
        chooseLanguage(1);
        paint();
        key(FIRE);
        awaitScreen(15);
        key(FIRE);
        awaitScreen(1);
        for (int i = 0; i < 50; i++) {
            paint();
        }
        key(FIRE);
        key(FIRE);
        awaitScreen(2);
        awaitOpenMenu();
    }

    void openMenuItem(int item, int screenShown) throws InterruptedException {
        // Each RIGHT moves the highlight one item from the first.
        for (int i = 0; i < item; i++) {
            key(RIGHT);
        }
        key(FIRE);
        awaitScreen(screenShown);
        awaitOpenMenu();
    }
}
