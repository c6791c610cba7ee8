package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen holding the ship, the two enemy columns and the bullet arrays both sides fire from.
 */
public class Ingame extends Screen {

    private int bossLife;
    private CounterFlight counterFlight;


    public static int HEIGHT;


    private BitmapFont bitmapFont;


    public int countBulletEnemy = 0;

    //enemy
    public BossSprite sBEnemy2;
    public Bullet[] peluru;

    public Bullet[] pelor;
    public Bullet[] pelor2;

    public Bullet[] pelor3;
    public Bullet[] pelor4;

    public Bullet[] pelor5;
    public Bullet[] pelor6;

    public Bullet[] pelor7;
    public Bullet[] pelor8;

    public Bullet[] bulRight;
    public Bullet[] bulLeft;
    public Bullet[] bulLaser;


    public int NUM_BULLET_ENEMY;
    public Enemy[] enemy2;
    public Enemy[] enemy3;
    public Enemy enemy;

    public int randomInt;
    public Random rand;

    public int yPos2;
    public int yPos3;
    public Ship ship;

    private Image image;
    private int[] kamiKazeXs;
    private int[] kamiKaze2XPos;

    private int colorBlinkTimer;
    private Image backgroundImage;

    private Sprite blinkSprite;


    private int blinkCount;
    private boolean bombUsed;
    private boolean bombActive;

    private int hitCounter;


    /**
     * Runs one frame of the attack wave in this order: player hits, ship collisions, wave respawn,
     * then enemy fire.
     */
    private void updateEnemyAttacks() {
        // countBulletEnemy cycles through 0 to NUM_BULLET_ENEMY - 1 and is passed as the first
        // argument of each shoot call. With NUM_BULLET_ENEMY = 3 it runs 1, 2, 0, 1, and so on.
        countBulletEnemy++;


        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }

        // enemy3 is read with the same index as enemy2, so it must be at least as long as enemy2.
        // Later code also reads index 1 of both, so each array needs two or more entries.
        for (int ranTemp = 0; ranTemp < enemy2.length; ranTemp++) {


            handleEnemyHit(enemy2[ranTemp], blinkSprite);
            handleEnemyHit(enemy3[ranTemp], blinkSprite);

            enemy2[ranTemp].advanced2();
            // enemy3 does not advance until the lead enemy2 passes HEIGHT - 220, so the second
            // column enters behind the first.
            if (enemy2[0].getY() > HEIGHT - 220) {
                enemy3[ranTemp].advanced3();
            }


            // Modes 1 and 2 both test only the peluru array. Only mode 3 adds the side bullets,
            // and only mode 4 uses the laser. Any other value means no player bullet is tested
            // this frame.
            switch (Ship.stateFire) {


                case 1:

                    for (int bT = 0; bT < peluru.length; bT++) {
                        if (peluru[bT].isAppear()) {
                            handleEnemyHit(enemy2[ranTemp], peluru[bT]);
                            handleEnemyHit(enemy3[ranTemp], peluru[bT]);

                        }
                    }
                    break;

                case 2:
                    for (int bT = 0; bT < peluru.length; bT++) {
                        if (peluru[bT].isAppear()) {
                            handleEnemyHit(enemy2[ranTemp], peluru[bT]);
                            handleEnemyHit(enemy3[ranTemp], peluru[bT]);

                        }
                    }
                    break;
                case 3:
                    for (int bT = 0; bT < peluru.length; bT++) {
                        if (peluru[bT].isAppear()) {
                            handleEnemyHit(enemy2[ranTemp], peluru[bT]);
                            handleEnemyHit(enemy3[ranTemp], peluru[bT]);

                        }
                    }
                    for (int bT = 0; bT < bulLeft.length; bT++) {
                        if (bulLeft[bT].isAppear()) {
                            handleEnemyHit(enemy2[ranTemp], bulLeft[bT]);
                            handleEnemyHit(enemy3[ranTemp], bulLeft[bT]);

                        }
                    }

                    for (int bT = 0; bT < bulRight.length; bT++) {
                        if (bulRight[bT].isAppear()) {
                            handleEnemyHit(enemy2[ranTemp], bulRight[bT]);

                            handleEnemyHit(enemy3[ranTemp], bulRight[bT]);

                        }
                    }
                    break;
                case 4:

                    for (int bT = 0; bT < bulLaser.length; bT++) {
                        if (bulLaser[bT].isAppear()) {
                            handleEnemyHit(enemy2[ranTemp], bulLaser[bT]);
                            handleEnemyHit(enemy3[ranTemp], bulLaser[bT]);

                        }
                    }
                    break;
                default:
                    break;
            }

            //collsion antara enemy dengan ship
            if (!ship.die) {
                // Body collisions are tested only while the ship is alive.
                handleCollisionHit(enemy2[ranTemp], ship);
                handleCollisionHit(enemy3[ranTemp], ship);

            }

        }


        // The whole wave resets only after the last enemy3 drops below HEIGHT. This is also the
        // only place in this class where a new pattern is drawn into randomInt.
        if (enemy3[enemy3.length - 1].getY() > HEIGHT) {

            if (!sBEnemy2.showBoss) {
                yPos2 = -40;
                yPos3 = -40;
                for (int ig = 0; ig < enemy2.length; ig++) {
                    // Each column is stacked above the top edge, 40 px apart: index 0 starts at y
                    // -40 and index 1 at -80. enemy2 uses x 50 and enemy3 uses x 150.
                    enemy2[ig].setPositiongEnemy2(50, (yPos2 * (ig + 1)));
                    enemy2[ig].setFrame(0);
                    enemy2[ig].setVisible(true);
                    enemy2[ig].health = enemy2[ig].fullHealth;
                    enemy2[1].hit = false;

                    enemy3[ig].setPositiongEnemy2(150, (yPos3 * (ig + 1)));
                    enemy3[ig].setFrame(0);
                    enemy3[ig].setVisible(true);
                    enemy3[ig].health = enemy3[ig].fullHealth;

                    enemy3[1].hit = false;

                }
            } else {
                // While the boss is shown, the wave is hidden instead of respawned, and the firing
                // block below is skipped as well.
                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].setVisible(false);
                    enemy3[ig].setVisible(false);
                }

            }

            // nextInt(5) yields 0 to 4, which matches the five branches of each level in
            // updateEnemyPatterns.
            randomInt = rand.nextInt(5);
        }

        // Enemies fire and their bullets move only while the lead enemy2 is right of x 50 and no
        // boss is shown. Otherwise every enemy bullet is hidden.
        if (enemy2[0].getX() > 50 && !sBEnemy2.showBoss) {
            if (enemy2[0].isVisible() && !enemy2[0].hit) {

                // The shot clock is decremented before the shoot call, on every frame the shooter
                // is visible and not hit.
                enemy2[0].shotClockEnemy1--;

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

            // The ship test for pelor and pelor2 runs once for each enemy2 member that is visible
            // and not hit, and only while the ship lives. If no member qualifies, these bullets
            // never touch the ship.
            for (int ic = 0; ic < pelor.length; ic++) {

                pelor[ic].advanceBulletBaredHijau1();
                // A bullet that has moved past the bottom edge is hidden.
                if (pelor[ic].getY() > HEIGHT) {
                    pelor[ic].setVisible(false);
                }

                for (int icd = 0; icd < enemy2.length; icd++) {
                    if (enemy2[icd].isVisible() && !enemy2[icd].hit && !ship.die) {

                        handleBulletHit(ship, pelor[ic]);
                    }
                }
            }

            for (int ic = 0; ic < pelor2.length; ic++) {

                pelor2[ic].advanceBulletBaredHijau1();
                if (pelor2[ic].getY() > HEIGHT) {
                    pelor2[ic].setVisible(false);
                }

                for (int icd = 0; icd < enemy2.length; icd++) {
                    if (enemy2[icd].isVisible() && !enemy2[icd].hit && !ship.die) {

                        handleBulletHit(ship, pelor2[ic]);

                    }
                }
            }

            for (int ic = 0; ic < pelor3.length; ic++) {

                pelor3[ic].advanceBulletEnemy2();
                if (pelor3[ic].getY() > HEIGHT) {
                    pelor3[ic].setVisible(false);
                }

                // pelor3 to pelor8 test the ship whenever it is alive, whatever state the enemies
                // are in.
                if (!ship.die) {

                    handleBulletHit(ship, pelor3[ic]);

                }
            }

            for (int ic = 0; ic < pelor4.length; ic++) {

                pelor4[ic].advanceBulletEnemy2();
                if (pelor4[ic].getY() > HEIGHT) {
                    pelor4[ic].setVisible(false);
                }

                if (!ship.die) {

                    handleBulletHit(ship, pelor4[ic]);

                }
            }

            for (int ic = 0; ic < pelor5.length; ic++) {

                pelor5[ic].advanceBulletEnemy2();
                if (pelor5[ic].getY() > HEIGHT) {
                    pelor5[ic].setVisible(false);
                }

                if (!ship.die) {

                    handleBulletHit(ship, pelor5[ic]);

                }
            }

            for (int ic = 0; ic < pelor6.length; ic++) {

                pelor6[ic].advanceBulletEnemy2();
                if (pelor6[ic].getY() > HEIGHT) {
                    pelor6[ic].setVisible(false);
                }

                if (!ship.die) {

                    handleBulletHit(ship, pelor6[ic]);

                }
            }

            for (int ic = 0; ic < pelor7.length; ic++) {

                pelor7[ic].advanceBulletEnemy2();
                if (pelor7[ic].getY() > HEIGHT) {
                    pelor7[ic].setVisible(false);
                }

                if (!ship.die) {

                    handleBulletHit(ship, pelor7[ic]);

                }
            }

            for (int ic = 0; ic < pelor8.length; ic++) {

                pelor8[ic].advanceBulletEnemy2();
                if (pelor8[ic].getY() > HEIGHT) {
                    pelor8[ic].setVisible(false);
                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor8[ic]);

                }
            }
        } else {
            // enemy bullets are hidden while the wave is not firing
            for (int ic = 0; ic < pelor.length; ic++) {
                // The loop is bounded by pelor.length but also clears pelor2 to pelor8 at the same
                // index, so every one of those arrays must be at least as long as pelor.
                pelor[ic].setVisible(false);
                pelor2[ic].setVisible(false);
                pelor3[ic].setVisible(false);
                pelor4[ic].setVisible(false);
                pelor5[ic].setVisible(false);
                pelor6[ic].setVisible(false);
                pelor7[ic].setVisible(false);
                pelor8[ic].setVisible(false);
            }

        }


    }

    /**
     * Runs the movement pattern that randomInt picks for the current level, then updates both
     * columns and counts kills. Levels outside 1 to 6 do nothing.
     */
    private void updateEnemyPatterns() {
        switch (ResourceManager.level) {
            case 1:

                // Repeated branches weight the draw. Here updateEnemy and updateEnemy3Group each
                // get 2 of 5 chances, and updateEnemy2Group gets 1 of 5.
                if (randomInt == 0) {
                    updateEnemy();
                } else if (randomInt == 1) {
                    updateEnemy2Group();
                } else if (randomInt == 2) {
                    updateEnemy3Group();
                } else if (randomInt == 3) {
                    updateEnemy();
                } else if (randomInt == 4) {
                    updateEnemy3Group();
                }

                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    // An index adds one to musuhMati when either its enemy2 or its enemy3 shows
                    // frame 5. If both show frame 5, it still adds only one.
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;

                    }
                }

                break;
            case 2:
                // In level 2, updateEnemy2Group and updateEnemy3Group each get 2 of 5 chances, and
                // updateEnemy gets 1 of 5.
                if (randomInt == 0) {
                    updateEnemy();
                } else if (randomInt == 1) {
                    updateEnemy2Group();
                } else if (randomInt == 2) {
                    updateEnemy3Group();
                } else if (randomInt == 3) {
                    updateEnemy2Group();
                } else if (randomInt == 4) {
                    updateEnemy3Group();
                }

                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;

                    }
                }

                break;
            case 3:
                // In level 3, updateEnemyTigerGroup gets 2 of 5 chances.
                if (randomInt == 0) {
                    updateEnemyTigerGroup();
                } else if (randomInt == 1) {
                    updateEnemyAttacks();
                } else if (randomInt == 2) {
                    updateEnemyTigerGroup();
                } else if (randomInt == 3) {
                    updateEnemy();
                } else if (randomInt == 4) {
                    updateEnemy2And3Group();
                }

                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;
                    }

                }

                break;
            case 4:
                if (randomInt == 0) {
                    updateEnemy2And3Group();
                } else if (randomInt == 1) {
                    updateKamiKazeGroup();
                } else if (randomInt == 2) {
                    updateEnemyAttacks();
                } else if (randomInt == 3) {
                    updateBlueEnemies();
                } else if (randomInt == 4) {
                    updateEnemyTigerGroup();
                }

                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;
                    }

                }

                break;
            case 5:
                // In level 5, updateKamiKazeGroup gets 2 of 5 chances.
                if (randomInt == 0) {
                    updateEnemyAttacks();
                } else if (randomInt == 1) {
                    updateKamiKazeGroup();
                } else if (randomInt == 2) {
                    updateEnemyTigerGroup();
                } else if (randomInt == 3) {
                    updateKamiKazeGroup();
                } else if (randomInt == 4) {
                    updateBlueEnemies();
                }

                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;
                    }

                }

                break;
            case 6:
                if (randomInt == 0) {
                    updateEnemyTigerGroup();
                } else if (randomInt == 1) {
                    updateEnemyAttacks();
                } else if (randomInt == 2) {
                    updateKamiKazeGroup();
                } else if (randomInt == 3) {
                    updateBlueEnemies();
                } else if (randomInt == 4) {
                    updateEnemy();
                }

                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;
                    }
                }

                break;
            default:
                break;
        }
    }
}
