package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Per-frame gameplay logic for the player ship, the enemies, the turrets and the boss. Positions
 * are tested against the static WIDTH and HEIGHT.
 */
public class Ingame
extends Screen {
    
    private CounterFlight counterFlight;
    private int bossLife;
    /**
     * Auto-fire index passed to ship.shoot; it runs 1..24 and then 0.
     */
    public int count = 0;
    public int countBos = 0;
    public int countBulletEnemy = 0;
    public int countEnemyPesawat = 0;
    public int xBar = 64;
    private BitmapFont primaryFont;
    private BitmapFont secondaryFont;
    private Image barImage;
    /**
     * WIDTH and HEIGHT are the screen bounds for off-screen tests and turret respawn. Both must be
     * positive because they reach Random.nextInt.
     */
    public static int WIDTH;
    public static int HEIGHT;
    public Image iBullet;
    public BossSprite sBEnemy2;
    public ASMSprite sExplode;
    public ASMSprite jetExplode;
    public Image bulletImages;
    public LayerManager layerMan;
    public Bullet[] peluru;
    public Bullet[] bulletLeft;
    public Bullet[] bulletRight;
    public Bullet[] bulletCenter;
    public Bullet[] bullLaserLeft;
    public Bullet[] bullLaserRight;
    public Bullet[] pelor;
    public Bullet[] pelor2;
    public Bullet[] pelor3;
    public Bullet[] pelor4;
    public Bullet[] bulRight;
    public Bullet[] bulLeft;
    public Bullet[] bulLaser;
    public int NUM_BULLET_ENEMY;
    public Image iEnemyTurret;
    public EnemyTurret[] enemyTur;
    public Enemy enemy;
    public Enemy enemyBlue;
    public Enemy enemyBlue2;
    public int randomInt;
    public Random rand;
    public int yPos;
    public int xPosBlue;
    public int yPosBlue;
    public int xPosBlue2;
    public int yPosBlue2;
    public Ship ship;
    private int stateTimer;
    private int frameTimer;
    private Image image;
    private Sprite blowSprite;
    private int[] jetX1;
    private int[] jetX2;
    private Sprite blinkSprite;

    /**
     * Runs the boss only while showBoss is set: fire phases, bullet movement and hits, and the
     * damage and death thresholds.
     */
    private void updateBossPhase() {
        if (this.sBEnemy2.showBoss) {
            this.sBEnemy2.setVisible(true);
            // Boss fire cycle: while the boss is alive and not in the laser phase (3), it patrols
            // and is forced into the spread phase (2) every frame. Once it reaches phase 3 it
            // stays there until countLaser passes 1000. At zero life neither step runs, so
            // stateFire keeps its last value.
            if (this.sBEnemy2.stateFire != 3 && this.bossLife > 0) {
                this.sBEnemy2.patrol();
                this.sBEnemy2.stateFire = 2;
            }
            switch (this.sBEnemy2.stateFire) {
                case 2: {
                    int i2 = 0;
                    // This one loop hides both laser pools, so bullLaserRight must be at least as
                    // long as bullLaserLeft or the index overflows.
                    while (i2 < this.bullLaserLeft.length) {
                        this.bullLaserLeft[i2].setVisible(false);
                        this.bullLaserRight[i2].setVisible(false);
                        ++i2;
                    }
                    this.sBEnemy2.countLaser = 0;
                    // The spread phase lasts until shootStateLaser reaches 0; the laser phase then
                    // starts on the next frame. Laser bullets are hidden and countLaser is cleared
                    // on every spread frame.
                    if (this.sBEnemy2.shootStateLaser > 0) {
                        this.sBEnemy2.shootStateLaser--;
                    } else {
                        this.sBEnemy2.stateFire = 3;
                    }
                    int i3 = 0;
                    while (i3 < this.bulletCenter.length) {
                        if (this.bulletCenter[i3].isAppear()) {
                            this.bulletCenter[i3].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bulletCenter[i3]);
                            }
                        }
                        ++i3;
                    }
                    int i4 = 0;
                    while (i4 < this.bulletLeft.length) {
                        if (this.bulletLeft[i4].isAppear()) {
                            this.bulletLeft[i4].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bulletLeft[i4]);
                            }
                        }
                        ++i4;
                    }
                    int i5 = 0;
                    while (i5 < this.bulletRight.length) {
                        if (this.bulletRight[i5].isAppear()) {
                            this.bulletRight[i5].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bulletRight[i5]);
                            }
                        }
                        ++i5;
                    }
                    break;
                }
                case 3: {
                    int i6 = 0;
                    while (i6 < this.bulletCenter.length) {
                        this.bulletCenter[i6].setVisible(false);
                        ++i6;
                    }
                    int i7 = 0;
                    while (i7 < this.bulletLeft.length) {
                        this.bulletLeft[i7].setVisible(false);
                        ++i7;
                    }
                    int i8 = 0;
                    while (i8 < this.bulletRight.length) {
                        this.bulletRight[i8].setVisible(false);
                        ++i8;
                    }
                    int i9 = 0;
                    // The right lasers use the left pool's length here too, and only the left
                    // lasers advance countLaser.
                    while (i9 < this.bullLaserLeft.length) {
                        if (this.bullLaserLeft[i9].isAppear()) {
                            this.bullLaserLeft[i9].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bullLaserLeft[i9]);
                                // countLaser grows once per visible left laser per frame while the
                                // ship is alive, so it counts laser updates, not frames. Past 1000
                                // the boss goes back to spread fire for 100 frames, the length of
                                // shootStateLaser's countdown.
                                if (this.sBEnemy2.countLaser < 1000) {
                                    this.sBEnemy2.countLaser++;
                                } else {
                                    this.sBEnemy2.stateFire = 2;
                                    this.sBEnemy2.shootStateLaser = 100;
                                }
                            }
                        }
                        if (this.bullLaserRight[i9].isAppear()) {
                            this.bullLaserRight[i9].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bullLaserRight[i9]);
                            }
                        }
                        ++i9;
                    }
                    break;
                }
            }
            // Once the jet explosion reaches frame 3 it is taken out of the layer manager. Later
            // calls ask to remove it again.
            if (this.jetExplode.getFrame() >= 3) {
                this.layerMan.remove(this.jetExplode);
            }
            this.sBEnemy2.shotClock--;
            this.sBEnemy2.shotClock2--;
            this.sBEnemy2.shotClock3--;
            this.countBos++;
            // countBos runs 1..24 and then 0, so shootBos cycles through 25 index values.
            if (this.countBos > 24) {
                this.countBos = 0;
            }
            this.sBEnemy2.shootBos(0, this.countBos, 0, -8);
            // At or below 1400 life the boss switches to its damaged look, frame 1 with the
            // explosion animation. patrol runs a second time this frame whenever it already ran
            // above.
            if (this.bossLife > 0 && this.bossLife <= 1400) {
                this.sBEnemy2.stateLife = 1;
                this.sBEnemy2.animateExplosion();
                this.sBEnemy2.patrol();
                this.sBEnemy2.setFrame(1);
            }
            if (this.bossLife <= 0) {
                // Any exception from the stage change is printed and dropped, so the frame carries
                // on.
                try {
                    this.updateBossStage();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Same steps as updateBossPhase, line for line.
     */
    private void updateBossPhaseAlt() {
        if (this.sBEnemy2.showBoss) {
            this.sBEnemy2.setVisible(true);
            if (this.sBEnemy2.stateFire != 3 && this.bossLife > 0) {
                this.sBEnemy2.patrol();
                this.sBEnemy2.stateFire = 2;
            }
            switch (this.sBEnemy2.stateFire) {
                case 2: {
                    int i4 = 0;
                    while (i4 < this.bullLaserLeft.length) {
                        this.bullLaserLeft[i4].setVisible(false);
                        this.bullLaserRight[i4].setVisible(false);
                        ++i4;
                    }
                    this.sBEnemy2.countLaser = 0;
                    if (this.sBEnemy2.shootStateLaser > 0) {
                        this.sBEnemy2.shootStateLaser--;
                    } else {
                        this.sBEnemy2.stateFire = 3;
                    }
                    int i5 = 0;
                    while (i5 < this.bulletCenter.length) {
                        if (this.bulletCenter[i5].isAppear()) {
                            this.bulletCenter[i5].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bulletCenter[i5]);
                            }
                        }
                        ++i5;
                    }
                    int i6 = 0;
                    while (i6 < this.bulletLeft.length) {
                        if (this.bulletLeft[i6].isAppear()) {
                            this.bulletLeft[i6].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bulletLeft[i6]);
                            }
                        }
                        ++i6;
                    }
                    int i7 = 0;
                    while (i7 < this.bulletRight.length) {
                        if (this.bulletRight[i7].isAppear()) {
                            this.bulletRight[i7].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bulletRight[i7]);
                            }
                        }
                        ++i7;
                    }
                    break;
                }
                case 3: {
                    int i8 = 0;
                    while (i8 < this.bulletCenter.length) {
                        this.bulletCenter[i8].setVisible(false);
                        ++i8;
                    }
                    int i9 = 0;
                    while (i9 < this.bulletLeft.length) {
                        this.bulletLeft[i9].setVisible(false);
                        ++i9;
                    }
                    int i10 = 0;
                    while (i10 < this.bulletRight.length) {
                        this.bulletRight[i10].setVisible(false);
                        ++i10;
                    }
                    int i11 = 0;
                    while (i11 < this.bullLaserLeft.length) {
                        if (this.bullLaserLeft[i11].isAppear()) {
                            this.bullLaserLeft[i11].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bullLaserLeft[i11]);
                                if (this.sBEnemy2.countLaser < 1000) {
                                    this.sBEnemy2.countLaser++;
                                } else {
                                    this.sBEnemy2.stateFire = 2;
                                    this.sBEnemy2.shootStateLaser = 100;
                                }
                            }
                        }
                        if (this.bullLaserRight[i11].isAppear()) {
                            this.bullLaserRight[i11].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bullLaserRight[i11]);
                            }
                        }
                        ++i11;
                    }
                    break;
                }
            }
            if (this.jetExplode.getFrame() >= 3) {
                this.layerMan.remove(this.jetExplode);
            }
            this.sBEnemy2.shotClock--;
            this.sBEnemy2.shotClock2--;
            this.sBEnemy2.shotClock3--;
            this.countBos++;
            if (this.countBos > 24) {
                this.countBos = 0;
            }
            this.sBEnemy2.shootBos(0, this.countBos, 0, -8);
            if (this.bossLife > 0 && this.bossLife <= 1400) {
                this.sBEnemy2.stateLife = 1;
                this.sBEnemy2.animateExplosion();
                this.sBEnemy2.patrol();
                this.sBEnemy2.setFrame(1);
            }
            if (this.bossLife <= 0) {
                try {
                    this.updateBossStage();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Moves each turret down one pixel a frame, shoots at the ship, and tests hits in both
     * directions. Turrets that pass HEIGHT respawn above the screen.
     */
    private void updateEnemyTurrets() {
        int i2 = 0;
        while (i2 < this.enemyTur.length) {
            // Bullets update even for turrets below the screen, including those held there while
            // the boss shows.
            this.enemyTur[i2].updateBullets();
            if (this.enemyTur[i2].getY() > HEIGHT) {
                // turrets that left the screen respawn above it unless the boss is showing
                if (!this.sBEnemy2.showBoss) {
                    // Respawn x falls in -50..WIDTH-51. Respawn y stacks turrets above the screen
                    // by index. For example, with rand 100, i2 = 2 and height 40, y = -240. Turret
                    // 0 always reappears at -height. WIDTH and HEIGHT must be positive for
                    // Random.nextInt.
                    this.enemyTur[i2].setPosition(this.rand.nextInt(WIDTH) - 50, -this.rand.nextInt(HEIGHT) * i2 - this.enemyTur[i2].getHeight());
                    this.enemyTur[i2].move(0, 0);
                    this.enemyTur[i2].setImage(this.iEnemyTurret, 98, 100);
                    this.enemyTur[i2].health = this.enemyTur[i2].HEALTH_TURRET;
                }
            } else {
                this.enemyTur[i2].move(0, 1);
                this.enemyTur[i2].shotClock--;
                this.enemyTur[i2].index++;
                // The index is bumped before use and wraps to 0..NUM_BULLET_ENEMY-1.
                if (this.enemyTur[i2].index > this.NUM_BULLET_ENEMY - 1) {
                    this.enemyTur[i2].index = 0;
                }
                int angle = this.enemyTur[i2].getAngle(this.ship.getX(), this.ship.getY());
                // A turret with no health stops shooting and ignores blinkSprite. Its bullets
                // still fly and hit, and player shots are still tested against it.
                if (this.enemyTur[i2].health > 0) {
                    this.enemyTur[i2].shoot(angle, this.enemyTur[i2].index, 0, 7);
                    this.turretHit(this.enemyTur[i2], this.blinkSprite);
                }
                int i3 = 0;
                while (i3 < this.enemyTur[i2].bullet.length) {
                    this.enemyTur[i2].bullet[i3].nextFrame();
                    this.enemyTur[i2].bullet[i3].advance();
                    // Turret bullets are checked against the ship even while ship.die is set,
                    // unlike the other enemy bullets in this class.
                    this.handleBulletHit(this.ship, this.enemyTur[i2].bullet[i3]);
                    ++i3;
                }
                // Ship fire modes: 1 and 2 use peluru, 3 adds bulLeft and bulRight, and 4 uses
                // bulLaser alone.
                switch (Ship.stateFire) {
                    case 1: {
                        int i4 = 0;
                        while (i4 < this.peluru.length) {
                            if (this.peluru[i4].isAppear()) {
                                this.turretHit(this.enemyTur[i2], this.peluru[i4]);
                            }
                            ++i4;
                        }
                        break;
                    }
                    case 2: {
                        int i5 = 0;
                        while (i5 < this.peluru.length) {
                            if (this.peluru[i5].isAppear()) {
                                this.turretHit(this.enemyTur[i2], this.peluru[i5]);
                            }
                            ++i5;
                        }
                        break;
                    }
                    case 3: {
                        int i6 = 0;
                        while (i6 < this.peluru.length) {
                            if (this.peluru[i6].isAppear()) {
                                this.turretHit(this.enemyTur[i2], this.peluru[i6]);
                            }
                            ++i6;
                        }
                        int i7 = 0;
                        while (i7 < this.bulLeft.length) {
                            if (this.bulLeft[i7].isAppear()) {
                                this.turretHit(this.enemyTur[i2], this.bulLeft[i7]);
                            }
                            ++i7;
                        }
                        int i8 = 0;
                        while (i8 < this.bulRight.length) {
                            if (this.bulRight[i8].isAppear()) {
                                this.turretHit(this.enemyTur[i2], this.bulRight[i8]);
                            }
                            ++i8;
                        }
                        break;
                    }
                    case 4: {
                        int i9 = 0;
                        while (i9 < this.bulLaser.length) {
                            if (this.bulLaser[i9].isAppear()) {
                                this.turretHit(this.enemyTur[i2], this.bulLaser[i9]);
                            }
                            ++i9;
                        }
                        break;
                    }
                }
            }
            ++i2;
        }
    }

    /**
     * Updates the player's shots against the boss, runs auto-fire and handles the ship's death.
     * updateBullets runs last, after the death check.
     */
    private void updatePlayerBullets() {
        this.handleSpriteHit(this.sBEnemy2, this.blinkSprite);
        switch (Ship.stateFire) {
            case 1: {
                int i2 = 0;
                while (i2 < this.peluru.length) {
                    // The bullet image is reassigned every frame from the current mode: 8x9 frames
                    // in mode 1 and 18x19 in modes 2 and 3.
                    this.peluru[i2].setImage(this.bulletImages, 8, 9);
                    if (this.peluru[i2].isAppear()) {
                        this.peluru[i2].advance();
                        this.handleSpriteHit(this.sBEnemy2, this.peluru[i2]);
                        // A bullet leaving the top removes sExplode from the layer manager, not
                        // the bullet itself.
                        if (this.peluru[i2].getY() < 0) {
                            this.layerMan.remove(this.sExplode);
                        }
                    }
                    ++i2;
                }
                break;
            }
            case 2: {
                int i3 = 0;
                while (i3 < this.peluru.length) {
                    this.peluru[i3].setImage(this.iBullet, 18, 19);
                    if (this.peluru[i3].isAppear()) {
                        this.peluru[i3].advance();
                        this.handleSpriteHit(this.sBEnemy2, this.peluru[i3]);
                        if (this.peluru[i3].getY() < 0) {
                            this.layerMan.remove(this.sExplode);
                        }
                    }
                    ++i3;
                }
                break;
            }
            case 3: {
                // Modes 3 and 4 set speedBullet to 15. Modes 1 and 2 never reset it, so it keeps
                // whatever value it last had.
                this.ship.speedBullet = 15;
                int i4 = 0;
                while (i4 < this.peluru.length) {
                    this.peluru[i4].setImage(this.iBullet, 18, 19);
                    if (this.peluru[i4].isAppear()) {
                        this.peluru[i4].advance();
                        this.handleSpriteHit(this.sBEnemy2, this.peluru[i4]);
                        if (this.peluru[i4].getY() < 0) {
                            this.layerMan.remove(this.sExplode);
                        }
                    }
                    ++i4;
                }
                int i5 = 0;
                // Side bullets are only hit-tested here; this method does not advance them.
                while (i5 < this.bulLeft.length) {
                    if (this.bulLeft[i5].isAppear()) {
                        this.handleSpriteHit(this.sBEnemy2, this.bulLeft[i5]);
                        if (this.bulLeft[i5].getY() < 0) {
                            this.layerMan.remove(this.sExplode);
                        }
                    }
                    ++i5;
                }
                int i6 = 0;
                while (i6 < this.bulRight.length) {
                    if (this.bulRight[i6].isAppear()) {
                        this.handleSpriteHit(this.sBEnemy2, this.bulRight[i6]);
                        if (this.bulRight[i6].getY() < 0) {
                            this.layerMan.remove(this.sExplode);
                        }
                    }
                    ++i6;
                }
                break;
            }
            case 4: {
                this.ship.speedBullet = 15;
                int i7 = 0;
                while (i7 < this.bulLaser.length) {
                    if (this.bulLaser[i7].isAppear()) {
                        this.handleSpriteHit(this.sBEnemy2, this.bulLaser[i7]);
                        if (this.bulLaser[i7].getY() < 0) {
                            this.layerMan.remove(this.sExplode);
                        }
                    }
                    ++i7;
                }
                int i8 = 0;
                while (i8 < this.peluru.length) {
                    // Mode 4 fires only lasers, so the main bullet pool is hidden on every frame
                    // it is active.
                    this.peluru[i8].setVisible(false);
                    ++i8;
                }
                break;
            }
        }
        if (Ship.autoFire) {
            this.count++;
            if (this.count > 24) {
                this.count = 0;
            }
            this.ship.shoot(0, this.count, 0, this.ship.speedBullet);
            this.ship.shotClock--;
        }
        // At zero life the bar and LIFE are clamped to 0, and the death animation and
        // resetPositions run every frame. Game over fires only once the ship's frame passes 5.
        if (Ship.LIFE <= 0) {
            this.xBar = 0;
            Ship.LIFE = 0;
            this.ship.animate();
            this.resetPositions();
            if (this.ship.getFrame() > 5) {
                this.counterFlight.showGameOverScreen();
                nullIngame();
            }
        }
        this.ship.updateBullets();
    }

    /**
     * Moves the two blue enemies, tests hits with the ship and its shots, and respawns them as a
     * pair. Their bullets are cleared while the boss shows.
     */
    private void updateBlueEnemies() {
        this.enemyBlue.moveBlue1();
        this.enemyBlue2.moveBluee2();
        this.enemyBlue.update();
        this.enemyBlue2.update();
        this.handleEnemyHit(this.enemyBlue, this.blinkSprite);
        this.handleEnemyHit(this.enemyBlue2, this.blinkSprite);
        this.countBulletEnemy++;
        if (!this.ship.die) {
            this.handleCollisionHit(this.enemyBlue, this.ship);
            this.handleCollisionHit(this.enemyBlue2, this.ship);
        }
        switch (Ship.stateFire) {
            case 1: {
                int i2 = 0;
                while (i2 < this.peluru.length) {
                    if (this.peluru[i2].isAppear()) {
                        this.handleEnemyHit(this.enemyBlue, this.peluru[i2]);
                        this.handleEnemyHit(this.enemyBlue2, this.peluru[i2]);
                    }
                    ++i2;
                }
                break;
            }
            case 2: {
                int i3 = 0;
                while (i3 < this.peluru.length) {
                    if (this.peluru[i3].isAppear()) {
                        this.handleEnemyHit(this.enemyBlue, this.peluru[i3]);
                        this.handleEnemyHit(this.enemyBlue2, this.peluru[i3]);
                    }
                    ++i3;
                }
                break;
            }
            case 3: {
                int i4 = 0;
                while (i4 < this.peluru.length) {
                    if (this.peluru[i4].isAppear()) {
                        this.handleEnemyHit(this.enemyBlue, this.peluru[i4]);
                        this.handleEnemyHit(this.enemyBlue2, this.peluru[i4]);
                    }
                    ++i4;
                }
                int i5 = 0;
                while (i5 < this.bulLeft.length) {
                    if (this.bulLeft[i5].isAppear()) {
                        this.handleEnemyHit(this.enemyBlue, this.bulLeft[i5]);
                        this.handleEnemyHit(this.enemyBlue2, this.bulLeft[i5]);
                    }
                    ++i5;
                }
                int i6 = 0;
                while (i6 < this.bulRight.length) {
                    if (this.bulRight[i6].isAppear()) {
                        this.handleEnemyHit(this.enemyBlue, this.bulRight[i6]);
                        this.handleEnemyHit(this.enemyBlue2, this.bulRight[i6]);
                    }
                    ++i6;
                }
                break;
            }
            case 4: {
                int i7 = 0;
                while (i7 < this.bulLaser.length) {
                    if (this.bulLaser[i7].isAppear()) {
                        this.handleEnemyHit(this.enemyBlue, this.bulLaser[i7]);
                        this.handleEnemyHit(this.enemyBlue2, this.bulLaser[i7]);
                    }
                    ++i7;
                }
                break;
            }
        }
        // countBulletEnemy is also advanced by updateEnemy, and each call moves it by one. It is
        // wrapped before use, so the shot index stays in 0..NUM_BULLET_ENEMY-1.
        if (this.countBulletEnemy > this.NUM_BULLET_ENEMY - 1) {
            this.countBulletEnemy = 0;
        }
        if (this.enemyBlue.isVisible() && !this.enemyBlue.hit) {
            this.enemyBlue.shotClockEnemy1--;
            this.enemyBlue.shootBulletEnemyBaredHijau(this.countBulletEnemy, 0, 8, 60);
        }
        if (this.enemyBlue2.isVisible() && !this.enemyBlue2.hit) {
            this.enemyBlue2.shotClockEnemy2--;
            this.enemyBlue2.shootBulletEnemy2(this.countBulletEnemy, 0, 8, 60);
        }
        // The pair respawns only when both blue enemies have passed the bottom edge. While the
        // boss shows, they are hidden instead.
        if (this.enemyBlue.getY() > HEIGHT && this.enemyBlue2.getY() > HEIGHT) {
            if (!this.sBEnemy2.showBoss) {
                this.yPosBlue = -this.enemyBlue.getHeight();
                this.xPosBlue = -this.enemyBlue.getWidth();
                this.xPosBlue2 = GameCore.WIDTH + this.enemyBlue.getWidth();
                // Unary minus binds before the shift, so this is -2 * height. A height of 30 gives
                // -60, one sprite height above the first enemy. Both enemies are sized from
                // enemyBlue, and x uses GameCore.WIDTH, not this class's WIDTH.
                this.yPosBlue2 = -this.enemyBlue.getHeight() << 1;
                this.enemyBlue.setPositiongEnemyHeli(this.xPosBlue, this.yPosBlue);
                this.enemyBlue.setFrame(2);
                this.enemyBlue.setVisible(true);
                this.enemyBlue.health = 6;
                this.enemyBlue2.setPositiongEnemyHeli(this.xPosBlue2, this.yPosBlue2);
                this.enemyBlue2.setFrame(1);
                this.enemyBlue2.setVisible(true);
                this.enemyBlue2.health = 6;
                this.countEnemyPesawat++;
            } else {
                this.enemyBlue.setVisible(false);
                this.enemyBlue2.setVisible(false);
            }
            // randomInt is re-rolled to 0..4 whether or not the pair respawned.
            this.randomInt = this.rand.nextInt(5);
        }
        if (!this.sBEnemy2.showBoss) {
            int i8 = 0;
            while (i8 < this.pelor.length) {
                this.pelor[i8].advanceBulletBaredHijau1();
                if (this.pelor[i8].getY() > HEIGHT) {
                    this.pelor[i8].setVisible(false);
                }
                // pelor and pelor2 only hurt the ship while enemyBlue is visible and not hit. Once
                // their shooter is hit, bullets still in flight keep moving but stop being
                // checked.
                if (this.enemyBlue.isVisible() && !this.enemyBlue.hit && !this.ship.die) {
                    this.handleBulletHit(this.ship, this.pelor[i8]);
                }
                ++i8;
            }
            int i9 = 0;
            while (i9 < this.pelor2.length) {
                this.pelor2[i9].advanceBulletBaredHijau1();
                if (this.pelor2[i9].getY() > HEIGHT) {
                    this.pelor2[i9].setVisible(false);
                }
                if (this.enemyBlue.isVisible() && !this.enemyBlue.hit && !this.ship.die) {
                    this.handleBulletHit(this.ship, this.pelor2[i9]);
                }
                ++i9;
            }
            int i10 = 0;
            while (i10 < this.pelor3.length) {
                this.pelor3[i10].advanceBulletBaredHijau1();
                if (this.pelor3[i10].getY() > HEIGHT) {
                    this.pelor3[i10].setVisible(false);
                }
                // pelor3 and pelor4 are tied to enemyBlue2 in the same way.
                if (this.enemyBlue2.isVisible() && !this.enemyBlue2.hit && !this.ship.die) {
                    this.handleBulletHit(this.ship, this.pelor3[i10]);
                }
                ++i10;
            }
            int i11 = 0;
            while (i11 < this.pelor4.length) {
                this.pelor4[i11].advanceBulletBaredHijau1();
                if (this.pelor4[i11].getY() > HEIGHT) {
                    this.pelor4[i11].setVisible(false);
                }
                if (this.enemyBlue2.isVisible() && !this.enemyBlue2.hit && !this.ship.die) {
                    this.handleBulletHit(this.ship, this.pelor4[i11]);
                }
                ++i11;
            }
        } else {
            int i12 = 0;
            // pelor.length bounds all four pools, so pelor2, pelor3 and pelor4 must be at least as
            // long.
            while (i12 < this.pelor.length) {
                this.pelor[i12].setVisible(false);
                this.pelor2[i12].setVisible(false);
                this.pelor3[i12].setVisible(false);
                this.pelor4[i12].setVisible(false);
                ++i12;
            }
        }
    }

    /**
     * Same flow as updateBlueEnemies for the single plain enemy. It fires only while the boss is
     * hidden.
     */
    private void updateEnemy() {
        this.enemy.update();
        this.enemy.advanced();
        this.handleEnemyHit(this.enemy, this.blinkSprite);
        this.countBulletEnemy++;
        if (this.countBulletEnemy > this.NUM_BULLET_ENEMY - 1) {
            this.countBulletEnemy = 0;
        }
        switch (Ship.stateFire) {
            case 1: {
                int i2 = 0;
                while (i2 < this.peluru.length) {
                    if (this.peluru[i2].isAppear()) {
                        this.handleEnemyHit(this.enemy, this.peluru[i2]);
                    }
                    ++i2;
                }
                break;
            }
            case 2: {
                int i3 = 0;
                while (i3 < this.peluru.length) {
                    if (this.peluru[i3].isAppear()) {
                        this.handleEnemyHit(this.enemy, this.peluru[i3]);
                    }
                    ++i3;
                }
                break;
            }
            case 3: {
                int i4 = 0;
                while (i4 < this.peluru.length) {
                    if (this.peluru[i4].isAppear()) {
                        this.handleEnemyHit(this.enemy, this.peluru[i4]);
                    }
                    ++i4;
                }
                int i5 = 0;
                while (i5 < this.bulLeft.length) {
                    if (this.bulLeft[i5].isAppear()) {
                        this.handleEnemyHit(this.enemy, this.bulLeft[i5]);
                    }
                    ++i5;
                }
                int i6 = 0;
                while (i6 < this.bulRight.length) {
                    if (this.bulRight[i6].isAppear()) {
                        this.handleEnemyHit(this.enemy, this.bulRight[i6]);
                    }
                    ++i6;
                }
                break;
            }
            case 4: {
                int i7 = 0;
                while (i7 < this.bulLaser.length) {
                    if (this.bulLaser[i7].isAppear()) {
                        this.handleEnemyHit(this.enemy, this.bulLaser[i7]);
                    }
                    ++i7;
                }
                break;
            }
        }
        // The plain enemy always respawns at (100, -50) with 6 health. The count of enemy waves
        // grows by one.
        if (this.enemy.getY() > HEIGHT) {
            if (!this.sBEnemy2.showBoss) {
                this.yPos = -50;
                this.enemy.setPositiongEnemy1(100, this.yPos);
                this.enemy.setVisible(true);
                this.enemy.health = 6;
                this.countEnemyPesawat++;
                this.randomInt = this.rand.nextInt(5);
            } else {
                this.enemy.setVisible(false);
            }
        }
        if (!this.ship.die) {
            this.handleCollisionHit(this.enemy, this.ship);
        }
        if (!this.sBEnemy2.showBoss) {
            if (this.enemy.isVisible() && !this.enemy.hit) {
                this.enemy.shotClockEnemy1--;
                this.enemy.shootBulletEnemyBaredHijau(this.countBulletEnemy, 0, 15, 60);
            }
            // pelor and pelor2 are also advanced in updateBlueEnemies. Here they are not hidden
            // when they pass HEIGHT.
            int i8 = 0;
            while (i8 < this.pelor.length) {
                this.pelor[i8].advanceBulletBaredHijau1();
                if (!this.ship.die) {
                    this.handleBulletHit(this.ship, this.pelor[i8]);
                }
                ++i8;
            }
            int i9 = 0;
            while (i9 < this.pelor2.length) {
                this.pelor2[i9].advanceBulletBaredHijau1();
                if (!this.ship.die) {
                    this.handleBulletHit(this.ship, this.pelor2[i9]);
                }
                ++i9;
            }
        } else {
            int i10 = 0;
            // pelor2 must be at least as long as pelor.
            while (i10 < this.pelor.length) {
                this.pelor[i10].setVisible(false);
                this.pelor2[i10].setVisible(false);
                ++i10;
            }
        }
    }
}
