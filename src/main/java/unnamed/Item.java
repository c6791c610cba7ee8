/*
 * A falling pickup sprite. update applies the set speeds and, while show is true, drops it 2 px
 * per call until it passes the bottom; it then respawns above the screen and hides. collide turns
 * a pixel-level hit into a fire state on Ship when stateItem is 2, 3 or 4, then recycles the item
 * the same way.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Item extends Sprite {

    public Item(Image image, int frameWidth, int frameHeight) {
        super(image, frameWidth, frameHeight);
        stateItem = 1;
        show = false;
        x = getX();
        y = getY();
        speedX = 0;
        speedY = 0;
        rand = new Random();
        // randomItem is drawn once, from 0 to 2. randomIntItem starts at 0 to 4 here, but each
        // respawn redraws it as 1 to 5.
        randomItem = rand.nextInt(3);
        randItem = new Random();
        randomIntItem = randItem.nextInt(5);
        show = false;
    }

    public void setSpeedX(int speed) {
        speedX = speed;
    }

    public void setSpeedY(int speed) {
        speedY = speed;
    }

    /**
     * Speed only takes effect through setSpeedX/setSpeedY. While shown, the item falls 2 px per update until
     * it passes the bottom, then respawns above the screen at x from 0 to WIDTH-51, pushed right
     * by 70 if under 10.
     */
    public void update() {
        x += speedX;
        y += speedY;
        setPosition(x, y);
        if (show) {
            if (getY() > GameCore.HEIGHT) {
                setSpeedY(0);
                // nextInt(WIDTH - 50) gives 0 to WIDTH - 51 and needs WIDTH > 50. For example, a
                // draw of 5 is pushed to 75.
                int newPositionX = rand.nextInt(GameCore.WIDTH - 50);
                if (newPositionX < 10) {
                    newPositionX += 70;
                } else if (newPositionX > GameCore.WIDTH) {
                    newPositionX -= getWidth() + 20;
                }
                setLocation(newPositionX, -50);

                randomIntItem = randItem.nextInt(5) + 1;
                show = false;
            } else {
                setSpeedY(2);
            }
        }
    }


    public void setLocation(int newX, int newY) {
        x = newX;
        y = newY;
        setPosition(x, y);
    }
    public int randomItem;
    public int stateItem;
    public boolean show;
    private int x;
    private int y;
    public Random rand;
    private int speedX;
    private int speedY;
    public int randomIntItem;
    public Random randItem;

    /**
     * stateItem 1, the default, leaves Ship.stateFire unchanged. The respawn x runs from -width up
     * to WIDTH - 1 - width, so it can be off the left edge.
     */
    public void collide(Sprite sprite) {
        if (sprite.collidesWith(this, true)) {

            switch (stateItem) {
                case 2:
                    Ship.stateFire = stateItem;
                    break;

                case 3:
                    Ship.stateFire = stateItem;
                    break;
                case 4:
                    Ship.stateFire = stateItem;
                    break;
            }

            setSpeedY(0);
            setLocation(rand.nextInt(GameCore.WIDTH) - getWidth(), -50);
            randomIntItem = randItem.nextInt(5) + 1;
            show = false;
        }
    }
}
