package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An animated sprite, such as an explosion. Starting it goes back to frame 0 and shows it;
 * animate, once a tick, steps a frame every speed ticks. Mode 0 plays once and hides the sprite
 * after its last frame; mode 1 loops.
 */
public class ASMSprite extends Sprite {

    private int mode;
    private int speed = 2;
    private int delay;
    private boolean animating;

    /**
     * maxWidth and maxHeight, the size of the screen the sprite lives on, are not needed here.
     */
    public ASMSprite(Image image, int frameWidth, int frameHeight, int maxWidth, int maxHeight) {
        super(image, frameWidth, frameHeight);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * speed is the number of ticks each frame is shown.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        if (animating) {
            // delay restarts at speed, so frame 0 is also shown for speed ticks.
            delay = speed;
            setFrame(0);
            setVisible(true);
        }
    }

    public void setAnimated(boolean animated) {
        setAnimating(animated);
    }

    public void playAnimation(boolean play) {
        setAnimating(play);
    }

    public void animate() {
        // Pre-decrement: with speed 2 a frame changes every second call. A speed of 1 or less
        // steps on every call.
        if (!animating || --delay > 0) {
            return;
        }
        delay = speed;
        if (getFrame() < getFrameSequenceLength() - 1) {
            nextFrame();
        } else if (mode == 1) {
            setFrame(0);
        } else {
            // Every mode other than 1 plays once and ends here. The sprite is hidden and stops
            // animating until started again.
            animating = false;
            setVisible(false);
        }
    }
}
