/*
 * Draws two black bars that close from the top and bottom edges toward the middle, then open
 * again, moving 10 pixels per update. count 0 means closing and 1 means reopening, and callers act
 * while count is 1 and the transition is not finished. Once fully reopened, it clears the menu's
 * inputLocked. reset clears the flags and count but leaves the offsets where they are.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TransitionLayer {

    private int offsetTop;
    private int offsetBottom;
    public int count = 0;
    public boolean isTransitionFinish = false;
    public boolean isTransition = false;
    private MainMenu menu;

    public TransitionLayer(MainMenu menu) {
        offsetTop = 0;
        offsetBottom = GameCore.HEIGHT;
        this.menu = menu;
    }

    public void showTransition() {
        isTransition = true;
    }

    public void update() {
        if (isTransition && !isTransitionFinish) {
            if (count == 0) {
                // For example, with HEIGHT 320 the bars meet after 16 steps, when offsetTop
                // reaches 160 and offsetBottom reaches 160.
                if (offsetTop >= GameCore.HEIGHT / 2 && offsetBottom <= GameCore.HEIGHT / 2) {
                    count = 1;
                } else {
                    offsetTop += 10;
                    offsetBottom -= 10;
                }
            } else if (count == 1) {
                if (offsetTop <= 0) {
                    isTransitionFinish = true;
                    isTransition = false;
                    menu.inputLocked = false;
                }else{
                    offsetTop -= 10;
                    offsetBottom += 10;
                }
            }
        }
    }

    public boolean isTransitionFinish() {
        return isTransitionFinish;
    }
    
    public int getCount(){
        return count;
    }

    public void reset() {
        isTransition = false;
        isTransitionFinish = false;
        count = 0;
    }

    public void render(Graphics g) {
        g.setColor(0x00000000);
        // The top bar is drawn HEIGHT/2 above offsetTop, so at offsetTop 0 it lies entirely off
        // screen.
        g.fillRect(0, offsetTop-GameCore.HEIGHT/2, GameCore.WIDTH, GameCore.HEIGHT/2);
        g.fillRect(0, offsetBottom, GameCore.WIDTH, GameCore.HEIGHT/2);
    }
}
