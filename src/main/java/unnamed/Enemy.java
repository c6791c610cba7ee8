/*
 * An enemy sprite with several movement patterns: straight down, swoops that tilt after the top
 * fifth of the screen, side-to-side bouncing and a fast kamikaze dive. Shot methods take bullets
 * from eight arrays handed over by initBullet, so initBullet must run before any shot. Each shot
 * method fires only while its own shot clock is below zero, then reloads the clock. This class
 * only sets the clocks and never lowers them, so they start at 0 and must be brought below zero
 * for a shot to happen. playExplode sets the explosion's step sizes, and update plays the
 * explosion while hit is true.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy extends Sprite {

    public Enemy(String path, int frameWidth, int frameHeight) throws IOException {
        // Loads the image from the resource path, with frames of frameWidth by frameHeight.
        super(Image.createImage(path), frameWidth, frameHeight);
        shotClockEnemy1 = 0;
        shotClockEnemy2 = 0;
        shotClock3Enemy = 0;
        shotClockSpread = 0;
        shotClockSpread2 = 0;
        speedForward = 5;
        speedSwoop = 2;
        speedSwoopUp = 2;
        shotClock = 0;
        delay = 0;
        frame = 2;
        count = 0;
        tigerX = 0;
        tigerY = 0;
        shotClockEnemyTiger1 = 0;
        shotClockEnemyTiger2 = 0;
        shotClockEnemyTiger3 = 0;
        heliX = 0;
        heliY = 0;
        shotClockEnemyHeli = 0;
        shotClockEnemyHeli2 = 0;
        explodeDelayStep = 0;
        explodeFrameStep = 0;
        hit = false;
        // A final instance field assigned here, so health starts at 6 for every enemy.
        HEALTH_ENEMY_VALUE = 6;
        health = HEALTH_ENEMY_VALUE;
        speedKamiKaze = 25;
        // Math.sin works in radians, so sin(100) is about -0.506; -6 times that is about 3.04,
        // which truncates to 3 px of downward movement per bounce step.
        blueYSpeed1 = (int) (-6D * Math.sin(100D));
        blueYSpeed2 = (int) (-6D * Math.sin(100D));
        setFrame(0);
        live = false;
    }

    public void initBullet(Bullet bullets1[], Bullet bullets2[], Bullet bullets3[], Bullet bullets4[],
            Bullet bullets5[], Bullet bullets6[], Bullet bullets7[],
            Bullet bullets8[]) {
        this.bullets1 = bullets1;
           this.bullets2 = bullets2;
          this.bullets3 = bullets3;
          this.bullets4 = bullets4;
          this.bullets5 = bullets5;
          this.bullets6 = bullets6;
          this.bullets7 = bullets7;
          this.bullets8 = bullets8;
    }

    /**
     * Moves straight down by speedForward, which is 5 unless changed with setSpeed.
     */
    public void advanced() {
        move(0, speedForward);
    }

    /**
     * Above one fifth of the screen height it only descends. Below it, the sprite switches to
     * frame 2 and also drifts 3 px right per call; for example, with HEIGHT 320 the switch happens
     * once y passes 64.
     */
    public void advanced2() {
        if (getY() > GameCore.HEIGHT / 5) {
            setFrame(2);
            move(3, speedSwoop);
        } else {
            move(0, speedSwoop);
        }
    }

    /**
     * Mirror of advanced2: below HEIGHT/5 it uses frame 1 and drifts 3 px left per call.
     */
    public void advanced3() {
        if (getY() > GameCore.HEIGHT / 5) {
            setFrame(1);
            move(-3, speedSwoopUp);
        } else {
            move(0, speedSwoopUp);
        }
    }

    public void setSpeed(int speed) {
        speedForward = speed;
    }

    public void setSpeed2(int i) {
    }

    /**
     * xPos and yPos keep the spawn point only; move does not update them. The same holds for the
     * other setPositiong methods.
     */
    public void setPositiongEnemy1(int x, int y) {
        xPos = x;
        yPos = y;
        setPosition(xPos, yPos);
    }

    public void setPositiongEnemy2(int x, int y) {
        xPos2 = x;
        yPos2 = y;
        setPosition(xPos2, yPos2);
    }

    public void setPositiongEnemy3(int x, int y) {
        xPos3 = x;
        yPos3 = y;
        setPosition(xPos3, yPos3);
    }

    public void setPositiongEnemyTiger(int x, int y) {
        tigerX = x;
        tigerY = y;
        setPosition(tigerX, tigerY);
    }

    public void setPositiongEnemyHeli(int x, int y) {
        heliX = x;
        heliY = y;
        setPosition(heliX, heliY);
    }

    /**
     * Places bullet i from bullets1 and bullets2 side by side, 15 and 30 px right of the reference
     * pixel, and gives them the heli speed. Unlike the other shot methods it does not set active
     * or visibility. j and l are not used. Reloads the clock to 10.
     */
    public void shootBulletEnemyHeli(int i, int j, int speed, int l) {
        if (shotClockEnemyHeli < 0) {
            shotClockEnemyHeli = 10;
            bullets1[i].setPosition(getRefPixelX() + 15, getRefPixelY());
            bullets2[i].setPosition(getRefPixelX() + 30, getRefPixelY());
            bullets1[i].setSpeedEnemyHeli(speed);
            bullets2[i].setSpeedEnemyHeli(speed);
        }
    }

    /**
     * Same as shootBulletEnemyHeli but with bullets3 and bullets4 and its own clock.
     */
    public void shootBulletEnemyHeli2(int i, int j, int speed, int l) {
        if (shotClockEnemyHeli2 < 0) {
            shotClockEnemyHeli2 = 10;
            bullets3[i].setPosition(getRefPixelX() + 15, getRefPixelY());
            bullets4[i].setPosition(getRefPixelX() + 30, getRefPixelY());
            bullets3[i].setSpeedEnemyHeli(speed);
            bullets4[i].setSpeedEnemyHeli(speed);
        }
    }

    /**
     * Does nothing unless hit is true. Each call takes explodeDelayStep off delay; once delay
     * reaches 0 or less, frame moves on by explodeFrameStep and delay resets to 2. For example,
     * playExplode(1, 1) from frame 2 shows frames 3, 4, 5 and 6, three calls apart. Once frame
     * passes 5, it resets to 0, clears hit and hides the sprite. With a delay step of 0 the delay
     * stays at 2 after its first reset, so the frames stop advancing.
     */
    public void update() {
        if (hit) {
            delay -= explodeDelayStep;
            if (delay <= 0) {
                frame += explodeFrameStep;
                setFrame(frame);
                delay = 2;
                if (frame > 5) {
                    frame = 0;
                    setFrame(frame);
                    hit = false;
                    setVisible(false);
                }
            }
        }
    }

    /**
     * Only stores the step sizes; hit must also be set true for update to play the explosion.
     */
    public void playExplode(int delayStep, int frameStep) {
        explodeDelayStep = delayStep;
        explodeFrameStep = frameStep;
    }

    /**
     * Both bullets start at the same point. Only the two different speed setters split them apart.
     * j is unused.
     */
    public void shootBulletEnemyBaredHijau(int i, int j, int speed, int angle) {
        // Reloads to 50, a longer gap than the spread shots' 15. Bullets spawn at (x + 11, y + 25)
        // from the sprite's top-left corner.
        if (shotClockEnemy1 < 0) {
            shotClockEnemy1 = 50;
            bullets1[i].setPosition(getX() + 11, getY() + 25);
            bullets2[i].setPosition(getX() + 11, getY() + 25);
            bullets1[i].active = true;
            bullets2[i].active = true;
            bullets1[i].setVisible(true);
            bullets2[i].setVisible(true);
            bullets1[i].setSpeedBaredHijau(angle, speed);
            bullets2[i].setSpeedBaredHijau2(angle, speed);
        }
    }

    /**
     * Same pattern as shootBulletEnemyBaredHijau with bullets3 and bullets4 and shotClockEnemy2.
     */
    public void shootBulletEnemy2(int i, int j, int speed, int angle) {
        if (shotClockEnemy2 < 0) {
            shotClockEnemy2 = 50;
            bullets3[i].setPosition(getX() + 11, getY() + 25);
            bullets4[i].setPosition(getX() + 11, getY() + 25);
            bullets3[i].active = true;
            bullets4[i].active = true;
            bullets3[i].setVisible(true);
            bullets4[i].setVisible(true);
            bullets3[i].setSpeedBaredHijau(angle, speed);
            bullets4[i].setSpeedBaredHijau2(angle, speed);
        }
    }

    /**
     * Same pattern with bullets5 and bullets6, but it reloads to 15, so it fires more often.
     */
    public void shootBulletSpread(int i, int j, int speed, int angle) {
        if (shotClockSpread < 0) {
            shotClockSpread = 15;
            bullets5[i].setPosition(getX() + 11, getY() + 25);
            bullets6[i].setPosition(getX() + 11, getY() + 25);
            bullets5[i].active = true;
            bullets6[i].active = true;
            bullets5[i].setVisible(true);
            bullets6[i].setVisible(true);
            bullets5[i].setSpeedBaredHijau(angle, speed);
            bullets6[i].setSpeedBaredHijau2(angle, speed);
        }
    }

    /**
     * Same as shootBulletSpread with bullets7, bullets8 and their own clock.
     */
    public void shootBulletSpread2(int i, int j, int speed, int angle) {
        if (shotClockSpread2 < 0) {
            shotClockSpread2 = 15;
            bullets7[i].setPosition(getX() + 11, getY() + 25);
            bullets8[i].setPosition(getX() + 11, getY() + 25);
            bullets7[i].active = true;
            bullets8[i].active = true;
            bullets7[i].setVisible(true);
            bullets8[i].setVisible(true);
            bullets7[i].setSpeedBaredHijau(angle, speed);
            bullets8[i].setSpeedBaredHijau2(angle, speed);
        }
    }

    /**
     * Fires a single bullet from bullets1 with the tiger speed and reloads to 10. The three tiger
     * methods use bullets1, bullets2 and bullets3, each with its own clock; those arrays are also
     * used by the other shot methods.
     */
    public void shootBulletEnemyTiger(int i, int j, int speed, int l) {
        if (shotClockEnemyTiger1 < 0) {
            shotClockEnemyTiger1 = 10;
            bullets1[i].setPosition(getX() + 11, getY() + 25);
            bullets1[i].active = true;
            bullets1[i].setVisible(true);
            bullets1[i].setSpeedEnemyTiger(speed);
        }
    }

    public void shootBulletEnemyTiger2(int i, int j, int speed, int l) {
        if (shotClockEnemyTiger2 < 0) {
            shotClockEnemyTiger2 = 10;
            bullets2[i].setPosition(getX() + 11, getY() + 25);
            bullets2[i].active = true;
            bullets2[i].setVisible(true);
            bullets2[i].setSpeedEnemyTiger(speed);
        }
    }

    public void shootBulletEnemyTiger3(int i, int j, int speed, int l) {
        if (shotClockEnemyTiger3 < 0) {
            shotClockEnemyTiger3 = 10;
            bullets3[i].setPosition(getX() + 11, getY() + 25);
            bullets3[i].active = true;
            bullets3[i].setVisible(true);
            bullets3[i].setSpeedEnemyTiger(speed);
        }
    }

    /**
     * Bounces between x = 0 and WIDTH - 25 at 5 px per call, using frame 1 when heading left and
     * frame 2 when heading right; for example, with WIDTH 240 it turns back once x passes 215. The
     * vertical step stays at 3.
     */
    public void moveBlue1() {
        if (getX() > GameCore.WIDTH - 25) {
            blueXSpeed1 = -5;
            setFrame(1);
        } else if (getX() <= 0) {
            blueXSpeed1 = 5;
            setFrame(2);
        }
        move(blueXSpeed1, blueYSpeed1);
    }

    /**
     * Same edges as moveBlue1, but its speed starts at -5, so it begins moving left and mirrors
     * the first pattern.
     */
    public void moveBluee2() {
        if (getX() <= 0) {
            blueXSpeed2 = 5;
            setFrame(2);
        } else if (getX() > GameCore.WIDTH - 25) {
            blueXSpeed2 = -5;
            setFrame(1);
        }
        move(blueXSpeed2, blueYSpeed2);
    }

    /**
     * Dives 25 px per call, five times the default forward speed.
     */
    public void advancedKamiKaze() {
        move(0, speedKamiKaze);
    }
    /**
     * Each shot clock gates one shot method: it fires only below zero and reloads to that method's
     * fixed value.
     */
    public int shotClockEnemy1;
    public int shotClockEnemy2;
    public int shotClock3Enemy;
    public int shotClockSpread;
    public int shotClockSpread2;
    private int speedForward;
    private int speedSwoop;
    private int speedSwoopUp;
    public int xPos;
    public int yPos;
    public int xPos2;
    public int yPos2;
    public int xPos3;
    public int yPos3;
    public int shotClock;
    private Bullet bullets1[];
    private Bullet bullets2[];
    private Bullet bullets3[];
    private Bullet bullets4[];
    private Bullet bullets5[];
    private Bullet bullets6[];
    private Bullet bullets7[];
    private Bullet bullets8[];
    public boolean live;
    public boolean live2;
    private int blueXSpeed1 = 5;
    private int blueYSpeed1;
    private int blueXSpeed2 = -5;
    private int blueYSpeed2;
    public int delay;
    public int frame;
    public int count;
    private int tigerX;
    private int tigerY;
    public int shotClockEnemyTiger1;
    public int shotClockEnemyTiger2;
    public int shotClockEnemyTiger3;
    private int heliX;
    private int heliY;
    public int shotClockEnemyHeli;
    public int shotClockEnemyHeli2;
    private int explodeDelayStep;
    private int explodeFrameStep;
    public boolean hit;
    public final int HEALTH_ENEMY_VALUE;
    public int health;
    private int speedKamiKaze;
}
