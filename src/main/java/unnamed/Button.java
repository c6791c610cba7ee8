package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sprite that answers taps inside its touch box, a screen rectangle that can be larger than the
 * image. The box is absolute, so it is set again after each setPosition.
 */
public class Button extends Sprite {

    private int boxX;
    private int boxY;
    private int boxWidth;
    private int boxHeight;

    public Button(Image image, int frameWidth, int frameHeight) {
        super(image, frameWidth, frameHeight);
    }

    public void setBoundingBox(int x, int y, int width, int height) {
        boxX = x;
        boxY = y;
        boxWidth = width;
        boxHeight = height;
    }

    public boolean onClick(int x, int y) {
        // Left and top edges are inside, right and bottom outside. A box of zero width or height
        // matches no point.
        return x >= boxX && x < boxX + boxWidth && y >= boxY && y < boxY + boxHeight;
    }

    public boolean onReleased(int x, int y) {
        return onClick(x, y);
    }
}
