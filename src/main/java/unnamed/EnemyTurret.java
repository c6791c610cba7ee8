/*
 * A Ship-based turret that aims at a target with a fast arctangent, moves within its own bounds,
 * cycles an animation and fires bullets from a shared array on a shot clock. Angles from
 * followPlayer and getAngle are kept in degrees in angle. updateBullets runs the blink after the
 * turret is hit, using the static LIFE and dieTimer, which every turret shares.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class EnemyTurret extends Ship {

    public EnemyTurret(Image image, int frameWidth, int frameHeight, int maxWidth, int maxHeight, Bullet bullets[]) {
        // Ship's limits get maxHeight for both width and height, so maxWidth only sets the
        // turret's own horizontal movement limit.
        super(image, frameWidth, frameHeight, maxHeight, maxHeight, bullets);
        blinkVisible2 = false;
        delay = 0;
        frame = 2;
        count = 0;
        angle = 0;
        HEALTH_TURRET = 100;
        this.bullet = bullets;
        turretX = 0;
        turretY = 0;
        health = HEALTH_TURRET;
        maxX2 = maxWidth;
        maxY2 = maxHeight;
        rand = new Random();
        // A reference pixel at (0, 0) makes getRefPixelX/Y equal getX/Y, so getAngle and
        // followPlayer measure from the same corner.
        defineReferencePixel(0, 0);
    }

    public void initBullet(Bullet bullets[]) {
        bullet = bullets;
    }

    // Fast approximation of atan2(y, x) in radians
    public double aTan2(double y, double x) {
        // The constants are pi/4 and 3pi/4. For example, y = x = 1 gives pi/4, so 45 degrees.
        double absY = Math.abs(y);
        double radians;
        // The ratio stays between -1 and 1, so radians falls in 0 to pi. For example, x = 0 and y
        // = 1 gives 0.785 + 0.785, about 1.571, or pi/2. With x and y both 0 the ratio is NaN, and
        // a cast of NaN to int gives 0.
        if (x >= 0.0D) {
            radians = 0.78539816339744828D - ((x - absY) / (x + absY)) * 0.78539816339744828D;
        } else {
            radians = 2.3561944901923448D - ((x + absY) / (absY - x)) * 0.78539816339744828D;
        }
        // The sign of y decides the half-plane, so the full result runs from -pi to pi.
        if (y < 0.0D) {
            return -radians;
        } else {
            return radians;
        }
    }

    /**
     * Moves only while the new x stays above 0. The step is the static speed of 7, which all
     * turrets share.
     */
    public void moveLeft() {
        setFrame(1);
        getXY();
        if (turretX - speed > 0) {
            move(-speed, 0);
        }
    }

    public void moveRight() {
        setFrame(2);
        getXY();
        if (turretX + speed < maxX2) {
            move(speed, 0);
        }
    }

    public void getXY() {
        turretX = getX();
        turretY = getY();
    }

    /**
     * Moves up only while the new y stays above 0. moveDown stops at maxY2 in the same way.
     */
    public void moveUp() {
        getXY();
        if (turretY - speed > 0) {
            move(0, -speed);
        }
    }

    public void moveDown() {
        getXY();
        if (turretY + speed < maxY2) {
            move(0, speed);
        }
    }

    /**
     * Advances one frame every 5 calls. After frame passes 5 it resets to 0, so the next frame
     * shown is 1.
     */
    protected final void animate() {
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

    /**
     * Handles the blink after the turret is hit, not bullets. While die is set and LIFE > 0, each
     * call toggles visibility until dieTimer runs out; then the sprite shows again, die clears and
     * the timer resets to 30. Because dieTimer is static, turrets blinking at once share one
     * countdown.
     */
    protected final void updateBullets() {
        if (die) {
            dieTimer--;
            if (LIFE > 0) {

                if (dieTimer > 0) {
                    blinkVisible2 = !blinkVisible2;
                    setVisible(blinkVisible2);
                } else {
                    dieTimer = 30;
                    die = false;
                    setVisible(true);
                }
            }
        }
    }

    /**
     * Fires only while the inherited shotClock is below zero, then reloads it to 15. Bullet j
     * spawns 50 px right of and below the corner. speedX is only stored; the bullet gets the angle
     * and speedY.
     */
    public void shoot(int angle, int j, int speedX, int speedY) {
        if (shotClock < 0) {
            index = j;
            shotClock = 15;
            bullet[j].setPosition(getX() + 50, getY() + 50);
            bullet[j].active = true;
            bullet[j].setVisible(true);
            xSpeed = speedX;
            ySpeed = speedY;
            bullet[j].setSpeed(angle, speedY);
        }
    }

    public void followPlayer(int targetX, int targetY) {
        // dx goes in as the y argument and dy as x, so 0 degrees points straight down. For
        // example, a target level to the right (dy = 0, dx > 0) gives 90. 57.2958 converts radians
        // to degrees before truncating to int.
        angle = (int) (aTan2(targetX - getX(), targetY - getY()) * 57.295779513082323D);
    }

    public int getAngle(int targetX, int targetY) {
        angle = (int) (aTan2(targetX - getRefPixelX(), targetY - getRefPixelY()) * 57.295779513082323D);
        return angle;
    }

    public void setRotation(int rotation) {
        angle = rotation;
    }
    public Bullet bullet[];
    private static int speed = 7;
    private int turretX;
    private int turretY;
    public static int LIFE = 3;
    private static int dieTimer = 30;
    private boolean blinkVisible2;
    public int delay;
    public int frame;
    public int count;
    private int maxX2;
    private int maxY2;
    private int angle;
    public int index;
    public int xSpeed;
    public int ySpeed;
    public Random rand;
    public int HEALTH_TURRET;
    public int health;
}
