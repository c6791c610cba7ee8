package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TestLoadImage extends Screen
{

    private CounterFlight cflight;
    private int timy;
    public int countBulletEnemy = 0;	// indeks bullet musuh yang akan ditembakkan
    private BitmapFont bitmapFont;
    public static int HEIGHT;	// tinggi game
    public BossSprite sBEnemy2;	// sprite boss
    public Bullet peluru[];
    public Bullet pelor[];
    public Bullet pelor2[];
    public Bullet pelor3[];
    public Bullet pelor4[];
    public Bullet pelor5[];
    public Bullet pelor6[];
    public Bullet pelor7[];
    public Bullet pelor8[];
    public Bullet bulRight[];
    public Bullet bulLeft[];
    public Bullet bulLaser[];
    public int NUM_BULLET_ENEMY;
    public Enemy enemy2[];
    public Enemy enemy3[];
    public Enemy enemyTiger[];
    public Enemy enemy;
    public int randomInt;
    public int randomPosKamKaze;
    public Random rand;
    public int yPos2;
    public int yPos3;
    public int xPosEnemyTiger;
    public int yPosEnemyTiger;
    public Ship ship;	// kelas ship
    private Image img;
    private Sprite imgSprite;
    public Enemy kamiKaze;	// musuh KamiKaze
    public Enemy kamiKaze2;	// musuh KamiKaze
    private int[] x;	// posisi x muncul untuk kamiKaze
    private int[] xx;	// posisi x muncul untuk kamiKaze2
    private int xxpos;
    private Image gambarTamabahan;
    private Sprite spSplosiMusuh;	// efek dari ledakan
    private int em;
    private boolean kedip;
    private boolean flag;

    // gerak, tembakan dan tabrakan musuh jenis Tiger
    private void updateEnemyTiger() {
        for (int i = 0; i < enemyTiger.length; i++) {
            enemyTiger[i].update();
            enemyTiger[i].advanced();
            checkEnemyHit(enemyTiger[i], spSplosiMusuh);
            if (!ship.die) {
                handleCollision(enemyTiger[i], ship);
            }
            // Which player bullet pools can hit depends on the fire mode. Modes 1 and 2 use only
            // peluru, mode 3 adds bulLeft and bulRight, mode 4 uses only bulLaser, and any other
            // value lets nothing hit.
            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
                        // Only bullets currently on screen are tested, so idle pool entries cannot
                        // score hits.
                        if (peluru[j].isAppear()) {
                            checkEnemyHit(enemyTiger[i], peluru[j]);
                        }
                    }
                    break;
                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            checkEnemyHit(enemyTiger[i], peluru[j]);
                        }
                    }
                    break;
                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            checkEnemyHit(enemyTiger[i], peluru[j]);
                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {
                            checkEnemyHit(enemyTiger[i], bulLeft[j]);
                        }
                    }
                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {
                            checkEnemyHit(enemyTiger[i], bulRight[j]);
                        }
                    }
                    break;
                case 4:
                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {
                            checkEnemyHit(enemyTiger[i], bulLaser[j]);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // countBulletEnemy cycles through 0 .. NUM_BULLET_ENEMY-1 and picks the enemy bullet slot
        // to fire next. It steps once per call, and updateGreenBared steps the same counter.
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }
        // musuh keluar layar bawah: munculkan lagi di atas, atau sembunyikan saat boss tampil
        if (enemyTiger[0].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                // The row restarts just above the screen. Because xPosEnemyTiger is increased
                // before it is used, the three Tigers land at x = 85, 120 and 155.
                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                for (int i = 0; i < enemyTiger.length; i++) {
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    // Health and visibility are reset here, so an enemy destroyed in the last pass
                    // comes back whole.
                    enemyTiger[i].health = 6;
                }
            } else {
                // Only enemyTiger[0] is hidden while the boss is up. Its y then stays past HEIGHT,
                // so this branch repeats on every later frame.
                enemyTiger[0].setVisible(false);
            }
            // Leaving the screen ends the wave. A new value in 0..4 picks the next wave in
            // updateLevelEnemies.
            randomInt = rand.nextInt(5);
        }
        if (!sBEnemy2.showBoss) {
            // Each Tiger has its own shot clock and fire method, and fires only while visible and
            // not marked hit.
            if (enemyTiger[0].isVisible() && !enemyTiger[0].hit) {
                enemyTiger[0].shotClockEnemyTiger1--;
                enemyTiger[0].shootBulletEnemyTiger(countBulletEnemy, 0, 14, 0);
            }
            if (enemyTiger[1].isVisible() && !enemyTiger[1].hit) {
                enemyTiger[1].shotClockEnemyTiger2--;
                enemyTiger[1].shootBulletEnemyTiger2(countBulletEnemy, 0, 14, 0);
            }
            if (enemyTiger[2].isVisible() && !enemyTiger[2].hit) {
                enemyTiger[2].shotClockEnemyTiger3--;
                enemyTiger[2].shootBulletEnemyTiger3(countBulletEnemy, 0, 14, 0);
            }
            for (int i = 0; i < pelor.length; i++) {
                pelor[i].advanceBulletEnemyTiger();
                for (int j = 0; j < enemyTiger.length; j++) {
                    // The player is tested once for each live Tiger, so one bullet may be checked
                    // up to three times in a frame. Once every Tiger is gone, these bullets no
                    // longer hurt the player.
                    if (enemyTiger[j].isVisible() && !enemyTiger[j].hit && !ship.die) {
                        checkPlayerHit(ship, pelor[i]);
                    }
                }
            }
            for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletEnemyTiger();
                for (int j = 0; j < enemyTiger.length; j++) {
                    if (enemyTiger[j].isVisible() && !enemyTiger[j].hit && !ship.die) {
                        checkPlayerHit(ship, pelor2[i]);
                    }
                }
            }
            for (int i = 0; i < pelor3.length; i++) {
                pelor3[i].advanceBulletEnemyTiger();
                for (int j = 0; j < enemyTiger.length; j++) {
                    if (enemyTiger[j].isVisible() && !enemyTiger[j].hit && !ship.die) {
                        checkPlayerHit(ship, pelor3[i]);
                    }
                }
            }
            return;
        }
        // During the boss all Tiger bullets are hidden. pelor2 and pelor3 are indexed by
        // pelor.length, so they must be at least as long as pelor.
        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
        }
    }

    // gerak musuh KamiKaze, muncul lagi di posisi acak setelah keluar layar
    private void updateKamiKaze() {
        kamiKaze.advancedKamiKaze();
        kamiKaze2.advancedKamiKaze();
        if (!ship.die) {
            handleCollision(kamiKaze, ship);
            handleCollision(kamiKaze2, ship);
        }
        // While the boss is shown, the pair is not brought back and simply keeps moving off
        // screen.
        if (kamiKaze.getY() > GameCore.HEIGHT && kamiKaze2.getY() > GameCore.HEIGHT && !sBEnemy2.showBoss) {
            // One index in 0..2 is used for both x and xx, so the two always spawn as a matching
            // pair. Both arrays need at least three entries.
            randomPosKamKaze = rand.nextInt(3);
            // Choosing a new randomInt here can switch the level to another wave once the pair is
            // off screen.
            randomInt = rand.nextInt(5);
            kamiKaze.setPositiongEnemyHeli(x[randomPosKamKaze], -40);
            kamiKaze2.setPositiongEnemyHeli(xx[randomPosKamKaze], -40);
        }
    }

    // gerak, tembakan dan tabrakan musuh jenis green bared (enemy2) dan spread (enemy3)
    private void updateGreenBared() {
        // This shares the bullet slot counter with updateEnemyTiger and wraps the same way.
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }
        // enemy3 is indexed by enemy2.length, so it must be at least as long as enemy2.
        for (int i = 0; i < enemy2.length; i++) {
            checkEnemyHit(enemy2[i], spSplosiMusuh);
            checkEnemyHit(enemy3[i], spSplosiMusuh);
            enemy2[i].advanced2();
            // The spread enemies start moving only after the first green enemy is lower than
            // HEIGHT - 220, which staggers the two groups.
            if (enemy2[0].getY() > HEIGHT - 220) {
                enemy3[i].advanced3();
            }
            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            checkEnemyHit(enemy2[i], peluru[j]);
                            checkEnemyHit(enemy3[i], peluru[j]);
                        }
                    }
                    break;
                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            checkEnemyHit(enemy2[i], peluru[j]);
                            checkEnemyHit(enemy3[i], peluru[j]);
                        }
                    }
                    break;
                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            checkEnemyHit(enemy2[i], peluru[j]);
                            checkEnemyHit(enemy3[i], peluru[j]);
                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {
                            checkEnemyHit(enemy2[i], bulLeft[j]);
                            checkEnemyHit(enemy3[i], bulLeft[j]);
                        }
                    }
                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {
                            checkEnemyHit(enemy2[i], bulRight[j]);
                            checkEnemyHit(enemy3[i], bulRight[j]);
                        }
                    }
                    break;
                case 4:
                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {
                            checkEnemyHit(enemy2[i], bulLaser[j]);
                            checkEnemyHit(enemy3[i], bulLaser[j]);
                        }
                    }
                    break;
                default:
                    break;
            }
            if (!ship.die) {
                handleCollision(enemy2[i], ship);
                handleCollision(enemy3[i], ship);
            }
        }
        // The wave ends when enemy3[1] passes the bottom. It is the last of the later-moving group
        // to go, so enemy3 needs at least two entries.
        if (enemy3[1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                // The enemies are stacked above the screen at y = -40 * (i + 1), which is -40 and
                // -80. Green enemies sit at x = 50 and spread enemies at x = 150.
                yPos2 = -40;
                yPos3 = -40;
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, (yPos2 * (i + 1)));
                    // Frame 0 is restored so an enemy shown at its frame-5 death image comes back
                    // looking alive.
                    enemy2[i].setFrame(0);
                    enemy2[i].setVisible(true);
                    enemy2[i].health = 6;
                    enemy2[1].hit = false;
                    enemy3[i].setPositiongEnemy2(150, (yPos3 * (i + 1)));
                    enemy3[i].setFrame(0);
                    enemy3[i].setVisible(true);
                    enemy3[i].health = 6;
                    enemy3[1].hit = false;
                }
            } else {
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setVisible(false);
                    enemy3[i].setVisible(false);
                }
            }
            randomInt = rand.nextInt(5);
        }
        // Enemies respawn at x = 50, so firing and bullet updates begin only after enemy2[0] has
        // moved right of its spawn column.
        if (enemy2[0].getX() > 50 && !sBEnemy2.showBoss) {
            if (enemy2[0].isVisible() && !enemy2[0].hit) {
                enemy2[0].shotClockEnemy1--;
                // The extra arguments differ from the Tiger calls, which use 14 and 0; these
                // shooters use 8 and 60.
                enemy2[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy2[1].isVisible() && !enemy2[1].hit) {
                enemy2[1].shotClockEnemy2--;
                enemy2[1].shootBulletEnemy2(countBulletEnemy, 0, 8, 60);
            }
            if (enemy3[0].isVisible() && !enemy3[0].hit) {
                enemy3[0].shotClockSpread--;
                enemy3[0].shootBulletSpread(countBulletEnemy, 0, 8, 60);
            }
            if (enemy3[1].isVisible() && !enemy3[1].hit) {
                enemy3[1].shotClockSpread2--;
                enemy3[1].shootBulletSpread2(countBulletEnemy, 0, 8, 60);
            }
            for (int i = 0; i < pelor.length; i++) {
                pelor[i].advanceBulletBaredHijau1();
                // Bullets past the bottom edge are hidden so they stop being drawn.
                if (pelor[i].getY() > HEIGHT) {
                    pelor[i].setVisible(false);
                }
                for (int j = 0; j < enemy2.length; j++) {
                    if (enemy2[j].isVisible() && !enemy2[j].hit && !ship.die) {
                        // pelor and pelor2 hurt the player only while at least one green enemy is
                        // alive. pelor3 to pelor8 are tested whenever the player is alive.
                        checkPlayerHit(ship, pelor[i]);
                    }
                }
            }
            for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletBaredHijau1();
                if (pelor2[i].getY() > HEIGHT) {
                    pelor2[i].setVisible(false);
                }
                for (int j = 0; j < enemy2.length; j++) {
                    if (enemy2[j].isVisible() && !enemy2[j].hit && !ship.die) {
                        checkPlayerHit(ship, pelor2[i]);
                    }
                }
            }
            for (int i = 0; i < pelor3.length; i++) {
                pelor3[i].advanceBulletEnemy2();
                if (pelor3[i].getY() > HEIGHT) {
                    pelor3[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor3[i]);
                }
            }
            for (int i = 0; i < pelor4.length; i++) {
                pelor4[i].advanceBulletEnemy2();
                if (pelor4[i].getY() > HEIGHT) {
                    pelor4[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor4[i]);
                }
            }
            for (int i = 0; i < pelor5.length; i++) {
                pelor5[i].advanceBulletEnemy2();
                if (pelor5[i].getY() > HEIGHT) {
                    pelor5[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor5[i]);
                }
            }
            for (int i = 0; i < pelor6.length; i++) {
                pelor6[i].advanceBulletEnemy2();
                if (pelor6[i].getY() > HEIGHT) {
                    pelor6[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor6[i]);
                }
            }
            for (int i = 0; i < pelor7.length; i++) {
                pelor7[i].advanceBulletEnemy2();
                if (pelor7[i].getY() > HEIGHT) {
                    pelor7[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor7[i]);
                }
            }
            for (int i = 0; i < pelor8.length; i++) {
                pelor8[i].advanceBulletEnemy2();
                if (pelor8[i].getY() > HEIGHT) {
                    pelor8[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor8[i]);
                }
            }
            return;
        }
        // This runs while the boss is up or before enemy2[0] has moved past x = 50, and it hides
        // every wave bullet. All eight pools are indexed by pelor.length and must be at least that
        // long.
        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
            pelor4[i].setVisible(false);
            pelor5[i].setVisible(false);
            pelor6[i].setVisible(false);
            pelor7[i].setVisible(false);
            pelor8[i].setVisible(false);
        }
    }

    // pemilihan random gelombang musuh sesuai level
    private void updateLevelEnemies() {
        switch (ResourceManager.level) {
            case 1:
                if (randomInt == 0) {
                    updateBasicWave();
                } else if (randomInt == 1) {
                    updateAlternateWave();
                } else if (randomInt == 2) {
                    updateMixedWave();
                } else if (randomInt == 3) {
                    updateBasicWave();
                } else if (randomInt == 4) {
                    updateMixedWave();
                }
                // The green and spread enemies are animated every frame whatever wave is active.
                // This keeps their hit or death frames advancing.
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    // A kill is counted on every update in which either enemy's frame equals 5.
                    // That is once per frame, not once per enemy.
                    if ((enemy2[i].getFrame() == 5) || (enemy3[i].getFrame() == 5)) {
                        ResourceManager.musuhMati++;
                    }
                }
                return;
            case 2:
                if (randomInt == 0) {
                    updateBasicWave();
                } else if (randomInt == 1) {
                    updateAlternateWave();
                } else if (randomInt == 2) {
                    updateMixedWave();
                } else if (randomInt == 3) {
                    updateAlternateWave();
                } else if (randomInt == 4) {
                    updateMixedWave();
                }
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    if ((enemy2[i].getFrame() == 5) || (enemy3[i].getFrame() == 5)) {
                        ResourceManager.musuhMati++;
                    }
                }
                return;
            case 3:
                if (randomInt == 0) {
                    updateEnemyTiger();
                } else if (randomInt == 1) {
                    updateGreenBared();
                } else if (randomInt == 2) {
                    updateEnemyTiger();
                } else if (randomInt == 3) {
                    updateBasicWave();
                } else if (randomInt == 4) {
                    updateHeavyWave();
                }
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    if ((enemy2[i].getFrame() == 5) || (enemy3[i].getFrame() == 5)) {
                        ResourceManager.musuhMati++;
                    }
                }
                return;
            // From level 4 on, the kamikaze and advanced waves join the pool, and easier waves
            // drop out.
            case 4:
                if (randomInt == 0) {
                    updateHeavyWave();
                } else if (randomInt == 1) {
                    updateKamiKaze();
                } else if (randomInt == 2) {
                    updateGreenBared();
                } else if (randomInt == 3) {
                    updateAdvancedWave();
                } else if (randomInt == 4) {
                    updateEnemyTiger();
                }
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    if ((enemy2[i].getFrame() == 5) || (enemy3[i].getFrame() == 5)) {
                        ResourceManager.musuhMati++;
                    }
                }
                return;
            case 5:
                if (randomInt == 0) {
                    updateGreenBared();
                } else if (randomInt == 1) {
                    updateKamiKaze();
                } else if (randomInt == 2) {
                    updateEnemyTiger();
                } else if (randomInt == 3) {
                    updateKamiKaze();
                } else if (randomInt == 4) {
                    updateAdvancedWave();
                }
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    if ((enemy2[i].getFrame() == 5) || (enemy3[i].getFrame() == 5)) {
                        ResourceManager.musuhMati++;
                    }
                }
                return;
            case 6:
                if (randomInt == 0) {
                    updateEnemyTiger();
                } else if (randomInt == 1) {
                    updateGreenBared();
                } else if (randomInt == 2) {
                    updateKamiKaze();
                } else if (randomInt == 3) {
                    updateAdvancedWave();
                } else if (randomInt == 4) {
                    updateBasicWave();
                }
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    if ((enemy2[i].getFrame() == 5) || (enemy3[i].getFrame() == 5)) {
                        ResourceManager.musuhMati++;
                    }
                }
                // This break has the same effect as the returns above, since nothing follows the
                // switch.
                break;
            default:
                break;
        }
    }
}
