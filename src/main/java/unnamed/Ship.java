/*
 * A player ship sprite that moves by the shared Ship.MOVE step within bounds, fires by arming
 * entries of up to four caller-supplied Bullet arrays, and blinks after being hit. Static fields
 * such as MOVE, LIFE, stateFire and blinkTimer are shared by every Ship. Each move method first
 * copies the sprite position into posX and posY through getXY, then tests the bounds. shoot fires
 * in modes 1 to 3 only while shotClock is negative and then sets it positive, so the caller must
 * lower it again before the next shot.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Ship extends Sprite {
    private int posX;
    private int posY;
    private int refY;
    private int maxY;
    public static int MOVE = 0;
    public static int LIFE = 3;
    public static int ATT = 0;
    public static int DEF = 0;
    public static int COIN = 0;
    public static int LEVEL = 1;
    public static int BOMB = 2;
    private int refX;
    private int maxX;    
    public int speedBullet = 10;
    public int shotClock = 0;
    public int shotClock2 = 0;
    public int shotClock3 = 0;
    private int angleLeft = 0;
    private int angleRight = 0;
    private Bullet[] bullets1;
    private Bullet[] bullets2;
    private Bullet[] bullets3;
    private Bullet[] bullets4;
    public static int stateFire = 1;
    public boolean die = false;
    /**
     * Static, so the blink countdown is shared by all Ship instances rather than kept per ship.
     */
    private static int blinkTimer = 30;
    private boolean blinkVisible = false;
    /**
     * Read only by getHPPercentage, which divides by 1000. For example, 1000 gives 1.0 and 250
     * gives 0.25.
     */
    private int hitPoints = 1000;
    private boolean hurt = false;
    public static boolean autoFire = true;
    public int delay = 0, frame = 2, count = 0;

    // Konstruktor sederhana, memakai satu set bullet saja
    public Ship(Image image, int width, int height,
                int maxWidth, int maxHeight, Bullet[] b1) {
        // The reference pixel is set at (width, height), the bottom-right corner of a frame.
        super(image, width, height);
        this.posX = width / 2;
        this.posY = width / 2;
        this.bullets1 = b1;
        // Empty arrays make the loops in updateBullets run zero times for bullets2 to bullets4.
        this.bullets2 = new Bullet[0];
        this.bullets3 = new Bullet[0];
        this.bullets4 = new Bullet[0];
        this.refX = width;
        this.refY = height;
        this.maxX = maxWidth;
        this.maxY = maxHeight;
        setFrame(0);
        defineReferencePixel(this.refX, this.refY);
    }

    // Konstruktor lengkap: 1 set bullet utama + tiga set bullet tambahan
    public Ship(Image image, int width, int height,
                int maxWidth, int maxHeight,
                Bullet[] b1, Bullet[] b2, Bullet[] b3, Bullet[] b4) {
        super(image, width, height);
        this.posX = width / 2;
        this.posY = width / 2;
        this.bullets1 = b1;
        this.bullets2 = b2;
        this.bullets3 = b3;
        this.bullets4 = b4;
        this.refX = width;
        this.refY = height;
        this.maxX = maxWidth;
        this.maxY = maxHeight;
        setFrame(0);
        defineReferencePixel(this.refX, this.refY);
    }

    public void initBullet(String bulletImagePath, int bulletWidth, int bulletHeight) {
    }

    public void advanced() {
    }

    public void moveLeft() {
        // The frame changes even when the bound check then blocks the move.
        setFrame(1);
        getXY();
        // The test uses the position before moving. For example, with MOVE 4 and posX 3, 3 - 4 is
        // not above 0, so the ship stays put.
        if (posX - Ship.MOVE > 0) {
            move(-Ship.MOVE, 0);
        }
    }

    public void moveRight() {
        setFrame(2);
        getXY();
        if (posX + Ship.MOVE < maxX) {
            move(Ship.MOVE, 0);
        }
    }

    public void moveUp() {
        getXY();
        if (posY - Ship.MOVE > 0) {
            move(0, (-Ship.MOVE));
        }
    }

    public void moveDown() {
        getXY();
        // Keeps 50 pixels clear of maxY. For example, with maxY 320, MOVE 4 and posY 267, the sum
        // 321 is not below 320, so the ship does not move.
        if (posY + Ship.MOVE + 50 < maxY) {
            move(0, Ship.MOVE);
        }
    }

    /**
     * index picks the slot armed in each array, and speedY goes to every bullet. angle is used in
     * modes 1 and 2, while mode 3 uses 0 and its own side angles.
     */
    public void shoot(int angle, int index, int speedAlt, int speedY) {
        switch (stateFire) {
            case 1:
                // Fires only while shotClock is below zero, then resets it to 5. The gap between
                // shots is therefore however many decrements it takes to go from 5 back below
                // zero.
                if (shotClock < 0) {
                    shotClock = 5;
                    bullets1[index].setPosition(getX() + 12, getY() - 15);
                    bullets1[index].active = true;
                    bullets1[index].setVisible(true);
                    bullets1[index].setSpeed(angle, speedY);
                }
                break;
            case 2:
                if (shotClock < 0) {
                    // Same as mode 1 but with a clock of 3 and a spawn point 5 pixels further
                    // left.
                    shotClock = 3;
                    bullets1[index].setPosition(getX() + 7, getY() - 15);
                    bullets1[index].active = true;
                    bullets1[index].setVisible(true);
                    bullets1[index].setSpeed(angle, speedY);
                }
                break;
            case 3:
                if (shotClock < 0) {
                    // The side bullets take angleLeft and angleRight as their angle, so the
                    // spread widens by a degree per shot and wraps at ±360.
                    angleLeft++;
                    angleRight--;
                    if (angleLeft >= 360) {
                        angleLeft = 0;
                    }
                    if (angleRight <= -360) {
                        angleRight = 0;
                    }
                    shotClock = 2;
                    bullets1[index].setPosition(getX() + 7, getY() - 15);
                    bullets2[index].setPosition(getX() + 10, getY() - 15);
                    bullets3[index].setPosition(getX() + 10, getY() - 15);
                    bullets1[index].active = true;
                    bullets1[index].setVisible(true);
                    bullets2[index].active = true;
                    bullets2[index].setVisible(true);
                    bullets3[index].active = true;
                    bullets3[index].setVisible(true);
                    bullets1[index].setSpeed(0, speedY);
                    bullets2[index].setSpeed(angleLeft, speedY);
                    bullets3[index].setSpeed(angleRight, speedY);
                }
                break;
            case 4:
                // Unlike the other modes, nothing checks shotClock here, so a bullet from bullets4
                // is armed on every call.
                shotClock = 1;
                bullets4[index].setPosition(getX() + 7, getY() - 10);
                bullets4[index].active = true;
                bullets4[index].setVisible(true);
                bullets4[index].setSpeed(0, speedY);
                break;
        }
    }
    public boolean isDestroyed() {
        return false;
    }

    public double getHPPercentage() {
        return hitPoints / 1000.0;
    }
    public void getXY() {
        posX = getX();
        posY = getY();
    }

    protected void animate() {
        // delay counts down, and each time it reaches 0 the frame advances and delay restarts at
        // 5. The frame counter goes back to 0 once it passes 5.
        delay--;
        if (delay <= 0) {
            frame++;
            setFrame(frame);
            delay = 5;
            if (frame > 5) {
                frame = 0;
            }
        }
    }

    protected void updateBullets() {
        // While die is set, visibility flips every call until blinkTimer runs out. The ship is
        // then shown again, die is cleared and the timer returns to 30. With LIFE at 0, only the
        // timer keeps counting down.
        if (die) {
            blinkTimer--;
            if (Ship.LIFE > 0) {
                if (blinkTimer > 0) {
                    blinkVisible = !blinkVisible;
                    setVisible(blinkVisible);
                } else {
                    blinkTimer = 30;
                    die = false;
                    setVisible(true);
                }
            }
        } else {
            // Only bullets2 to bullets4 are advanced here; bullets1 is not touched.
            for (int i = 0; i < bullets4.length; i++) {
                bullets4[i].advance();
            }

            for (int i = 0; i < bullets3.length; i++) {
                bullets3[i].advance();
            }

            for (int i = 0; i < bullets2.length; i++) {
                bullets2[i].advance();
            }
        }
    }
}
