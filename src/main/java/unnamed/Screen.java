package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One screen shown by GameCore. GameCore calls update and render once a tick and hands on the
 * canvas' key, pointer and visibility events; a screen overrides the ones it needs.
 */
public class Screen {

    /**
     * Every method is empty. GameCore calls keyPressState, then update, then render on each tick.
     */
    public void update() {
    }

    public void render(Graphics g) {
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    /**
     * keyState holds GameCanvas.getKeyStates(), the keys held down this tick.
     */
    public void keyPressState(int keyState) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void hideNotify() {
    }

    public void showNotify() {
    }
}
