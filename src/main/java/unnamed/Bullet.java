package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A pooled shot. The shooter places it, sets active and visible, then gives its speed; every
 * advance moves it by that speed, whichever setter stored it, since the enemies share their pools.
 * A bullet that leaves the screen is no longer live.
 */
public class Bullet extends Sprite {

    public boolean active;
    private int speedX;
    private int speedY;

    public Bullet(Image image, int frameWidth, int frameHeight) {
        super(image, frameWidth, frameHeight);
    }

    /**
     * speed is signed: above 0 the bullet flies up the screen, below 0 down. angle is in degrees:
     * 0 fires straight, any other value leans the shot to the side by the sine of the angle.
     */
    public void setSpeed(int angle, int speed) {
        // The cast truncates toward zero, and abs makes the lean follow only the angle's sign. For
        // example, speed -6 at 90 degrees gives speedX 6 and speedY 6.
        speedX = (int) (Math.abs(speed) * Math.sin(Math.toRadians(angle)));
        // Screen y grows downward, so a positive speed moves up.
        speedY = -speed;
    }

    /**
     * The left shot of an enemy pair: angle degrees below the horizontal, down the screen.
     */
    public void setSpeedBaredHijau(int angle, int speed) {
        // Negated to go left. For example, speed 5 at angle 0 gives speedX -5 and speedY 0.
        speedX = -(int) (speed * Math.cos(Math.toRadians(angle)));
        speedY = (int) (speed * Math.sin(Math.toRadians(angle)));
    }

    /**
     * The right shot of an enemy pair, mirroring setSpeedBaredHijau.
     */
    public void setSpeedBaredHijau2(int angle, int speed) {
        setSpeedBaredHijau(angle, speed);
        // Only x is mirrored; y stays as computed.
        speedX = -speedX;
    }

    /**
     * Straight down the screen.
     */
    public void setSpeedEnemyTiger(int speed) {
        speedX = 0;
        speedY = speed;
    }

    public void setSpeedEnemyHeli(int speed) {
        setSpeedEnemyTiger(speed);
    }

    public void advance() {
        // An inactive bullet does not move, even while still visible.
        if (!active) {
            return;
        }
        move(speedX, speedY);
        // Dropped only once it is wholly past an edge; a bullet partly on screen stays live.
        if (getY() + getHeight() < 0 || getY() > GameCore.HEIGHT || getX() + getWidth() < 0 || getX() > GameCore.WIDTH) {
            active = false;
            setVisible(false);
        }
    }

    public void advanceBulletBaredHijau1() {
        advance();
    }

    public void advanceBulletEnemy2() {
        advance();
    }

    public void advanceBulletEnemyTiger() {
        advance();
    }

    /**
     * Whether the bullet is live on screen: fired, not hidden since, and not gone off screen.
     */
    public boolean isAppear() {
        return active && isVisible();
    }
}
