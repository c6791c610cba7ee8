package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game's canvas. A loop thread gives the current screen a tick every 50 ms while isPlay is
 * set: it reads the held keys, updates, draws and flushes. Key, pointer and visibility events go
 * straight to the current screen.
 */
public class GameCore extends GameCanvas implements Runnable {

    /** The canvas size, full screen, read by every screen and sprite. */
    public static int WIDTH;
    public static int HEIGHT;
    private static final int TICK = 50;

    public boolean isPlay;
    private Screen currentScreen;
    private Thread loop;

    public GameCore(CounterFlight midlet) {
        // Key events are not suppressed: screens read raw key codes as well as the key states.
        super(false);
        setFullScreenMode(true);
        // Read after full-screen mode is set, so the size is the whole screen. Being static, it is
        // set by the last GameCore made.
        WIDTH = getWidth();
        HEIGHT = getHeight();
    }

    /**
     * Starts the loop thread, once.
     */
    public void initialize() {
        // Set even when the thread already exists, so this also resumes ticks after isPlay was
        // cleared.
        isPlay = true;
        if (loop == null) {
            loop = new Thread(this);
            loop.start();
        }
    }

    public void SetCurrentScreen(Screen screen) {
        currentScreen = screen;
    }

    public void run() {
        Graphics g = getGraphics();
        while (true) {
            long start = System.currentTimeMillis();
            // Read once per tick, so a screen switch during a tick takes effect on the next one.
            Screen screen = currentScreen;
            if (isPlay && screen != null) {
                screen.keyPressState(getKeyStates());
                screen.update();
                screen.render(g);
                flushGraphics();
            }
            // Sleeps out the rest of the 50 ms: 12 ms of work sleeps 38. An overlong tick still
            // sleeps 1 ms.
            long rest = TICK - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 0 ? rest : 1);
            } catch (InterruptedException e) {
                // The thread ends here, but loop stays non-null, so initialize will not start
                // another one.
                return;
            }
        }
    }

    /**
     * Events arrive on the event thread, at the same time as the loop's update and render.
     */
    protected void keyPressed(int keyCode) {
        if (currentScreen != null) {
            currentScreen.keyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        if (currentScreen != null) {
            currentScreen.keyReleased(keyCode);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (currentScreen != null) {
            currentScreen.pointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (currentScreen != null) {
            currentScreen.pointerReleased(x, y);
        }
    }

    protected void hideNotify() {
        if (currentScreen != null) {
            currentScreen.hideNotify();
        }
    }

    protected void showNotify() {
        if (currentScreen != null) {
            currentScreen.showNotify();
        }
    }
}
