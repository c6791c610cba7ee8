package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Gameplay screen that holds the enemy groups, their bullet arrays and the player's ship. Each
 * update method advances one group by one frame.
 */
public class Ingame extends Screen {
    private CounterFlight counterFlight;
    private int frameCounter;
    public int countBulletEnemy = 0;
    public int countEnemyPesawat = 0;
    private BitmapFont bitmapFont;
    /**
     * Bottom edge used by the off-screen tests for enemies and bullets.
     */
    public static int HEIGHT;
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
    /**
     * countBulletEnemy is kept below this value.
     */
    public int NUM_BULLET_ENEMY;
    public Enemy[] enemy2;
    public Enemy[] enemy3;
    public Enemy[] enemyTiger;
    public Enemy enemy;
    /**
     * Set to a new value from 0 to 4 whenever a group respawns.
     */
    public int randomInt;
    public int randomPosKamKaze;
    public Random rand;
    public int yPos2;
    public int yPos3;
    public int xPosEnemyTiger;
    public int yPosEnemyTiger;
    public Ship ship;
    private Image image;
    public Enemy kamiKaze;
    public Enemy kamiKaze2;
    /**
     * Read with the same index as kamiKaze2XPos, so the two arrays are used as pairs.
     */
    private int[] kamiKazeXs;
    private int[] kamiKaze2XPos;
    private int counter;
    private Image blinkImage;
    private Sprite blinkSprite;
    private int blinkCounter;
    private boolean blinkOn;

    
       /**
        * Moves the enemy2 column and tests it against the player's shots and the ship. It also
        * respawns the column after it leaves the screen and runs its bullets. It needs enemy2 to
        * hold at least two enemies, and pelor2 to pelor4 to be at least as long as pelor.
        */
       private void updateEnemy2Group(){
        // Cycles through 0 to NUM_BULLET_ENEMY - 1, one step per call. With NUM_BULLET_ENEMY of 5
        // it goes 1, 2, 3, 4, 0. Every shoot call below gets this value.
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }
        for (int i = 0; i < enemy2.length; i++) {
            handleEnemyHit(enemy2[i], blinkSprite);

            enemy2[i].advanced2();
            // Fire states 1 and 2 test only peluru, and 3 adds the left and right streams. State 4
            // tests only the laser, and any other value tests no player shots.
            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy2[i], peluru[j]);
                        }
                    }
                    break;

                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy2[i], peluru[j]);
                        }
                    }
                    break;

                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy2[i], peluru[j]);
                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {
                            handleEnemyHit(enemy2[i], bulLeft[j]);
                        }
                    }
                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {
                            handleEnemyHit(enemy2[i], bulRight[j]);
                        }
                    }
                    break;

                case 4:
                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {
                            handleEnemyHit(enemy2[i], bulLaser[j]);
                        }
                    }
                    break;

            }
            // Contact with the ship is skipped once the ship is dead.
            if (!ship.die) {
                handleCollisionHit(enemy2[i], ship);
            }
        }

        // the whole wave has left the screen: respawn it above the top unless the boss is shown
        if (enemy2[enemy2.length - 1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                yPos2 = -50;
                for (int i = 0; i < enemy2.length; i++) {
                    // The pre-decrement puts the first enemy at y -110, the next at -170, then
                    // -230, always at x 50. Each enemy sits 60 above the one before, so the last
                    // one is highest and leaves the screen last.
                    enemy2[i].setPositiongEnemy2(50, yPos2 -= 60);
                    enemy2[i].setFrame(0);
                    enemy2[i].setVisible(true);
                    enemy2[i].health = 6;
                    // This is inside the loop, so it counts one per enemy respawned. The enemy3
                    // wave counts one per wave.
                    countEnemyPesawat++;

                }
            } else {
                // While the boss is shown the wave is only hidden and keeps its position.
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setVisible(false);
                }
            }
            // Gets a new value from 0 to 4 each time this wave leaves the screen.
            randomInt = rand.nextInt(5);
        }


        // Shooting starts only once the lead enemy has moved right of its spawn x of 50, and it
        // stops while the boss is shown.
        if (enemy2[0].getX() > 50 && !sBEnemy2.showBoss) {
            if (enemy2[0].isVisible() && !enemy2[0].hit) {
                enemy2[0].shotClockEnemy1--;
                enemy2[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy2[1].isVisible() && !enemy2[1].hit) {
                enemy2[1].shotClockEnemy2--;
                enemy2[1].shootBulletEnemy2(countBulletEnemy, 0, 8, 60);
            }
            for (int i = 0; i < pelor.length; i++) {
                pelor[i].advanceBulletBaredHijau1();
                if (pelor[i].getY() > HEIGHT) {
                    pelor[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor[i]);
                }
            }

            for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletBaredHijau1();
                if (pelor2[i].getY() > HEIGHT) {
                    pelor2[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor2[i]);

                }
            }

            for (int i = 0; i < pelor3.length; i++) {
                pelor3[i].advanceBulletEnemy2();
                if (pelor3[i].getY() > HEIGHT) {
                    pelor3[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor3[i]);
                }
            }
            for (int i = 0; i < pelor4.length; i++) {
                pelor4[i].advanceBulletEnemy2();
                if (pelor4[i].getY() > HEIGHT) {
                    pelor4[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor4[i]);

                }
            }

        } else {
            // Uses pelor.length for all four arrays, so none of pelor2 to pelor4 may be shorter
            // than pelor.
            for (int i = 0; i < pelor.length; i++) {
                pelor[i].setVisible(false);
                pelor2[i].setVisible(false);
                pelor3[i].setVisible(false);
                pelor4[i].setVisible(false);

            }

        }
    }

    private void updateEnemy3Group() {
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }

        for (int i = 0; i < enemy3.length; i++) {
            handleEnemyHit(enemy3[i], blinkSprite);

            enemy3[i].advanced3();
            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy3[i], peluru[j]);
                        }
                    }
                    break;

                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy3[i], peluru[j]);
                        }
                    }
                    break;

                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy3[i], peluru[j]);
                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {
                            handleEnemyHit(enemy3[i], bulLeft[j]);
                        }
                    }
                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {
                            handleEnemyHit(enemy3[i], bulRight[j]);
                        }
                    }
                    break;

                case 4:
                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {
                            handleEnemyHit(enemy3[i], bulLaser[j]);
                        }
                    }
                    break;

            }
            if (!ship.die) {
                handleCollisionHit(enemy3[i], ship);
            }
        }

        // Unlike the enemy2 wave, this respawn does not check the boss flag.
        if (enemy3[enemy3.length - 1].getY() > HEIGHT) {
            yPos3 = -50;
            for (int i = 0; i < enemy3.length; i++) {
                // Same spacing as enemy2, y -110, -170, -230, but at x 150.
                enemy3[i].setPositiongEnemy2(150, yPos3 -= 60);
                enemy3[i].setFrame(0);
                enemy3[i].setVisible(true);
                enemy3[i].health = 6;

            }
            // Outside the loop, so one per wave.
            countEnemyPesawat++;
            randomInt = rand.nextInt(5);
        }


        // Shooting starts once the lead enemy is left of its spawn x of 150, and the boss flag
        // does not stop it.
        if (enemy3[0].getX() < 150) {
            if (enemy3[0].isVisible() && !enemy3[0].hit) {
                enemy3[0].shotClockEnemy1--;
                enemy3[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy3[1].isVisible() && !enemy3[1].hit) {
                // Here the shot is fired before its clock is decremented, the reverse of the other
                // shooters.
                enemy3[1].shootBulletEnemy2(countBulletEnemy, 0, 8, 60);
                enemy3[1].shotClockEnemy2--;

            }


            for (int i = 0; i < pelor.length; i++) {
                pelor[i].advanceBulletBaredHijau1();
                if (pelor[i].getY() > HEIGHT) {
                    pelor[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor[i]);
                }
            }
            for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletBaredHijau1();
                if (pelor2[i].getY() > HEIGHT) {
                    pelor2[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor2[i]);

                }
            }
            for (int i = 0; i < pelor3.length; i++) {
                pelor3[i].advanceBulletEnemy2();
                if (pelor3[i].getY() > HEIGHT) {
                    pelor3[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor3[i]);
                }
            }
            for (int i = 0; i < pelor4.length; i++) {
                pelor4[i].advanceBulletEnemy2();
                if (pelor4[i].getY() > HEIGHT) {
                    pelor4[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor4[i]);

                }
            }

        } else {
            for (int i = 0; i < pelor.length; i++) {
                pelor[i].setVisible(false);
                pelor2[i].setVisible(false);
                pelor3[i].setVisible(false);
                pelor4[i].setVisible(false);

            }

        }
    }

    /**
     * Runs both columns together, enemy3 at x 150 and enemy2 at x 50. The loop is bounded by
     * enemy3.length but also indexes enemy2, so enemy2 must be at least as long. pelor2 to pelor8
     * must be at least as long as pelor.
     */
    private void updateEnemy2And3Group() {
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }


        for (int i = 0; i < enemy3.length; i++) {
            handleEnemyHit(enemy3[i], blinkSprite);
            handleEnemyHit(enemy2[i], blinkSprite);

            enemy3[i].advanced3();
            // the second column only starts moving once the first has come far enough down
            if (enemy3[0].getY() > HEIGHT - 220) {
                // With HEIGHT of 320, enemy2 waits until enemy3[0] passes y 100.
                enemy2[i].advanced2();
            }


            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {


                            handleEnemyHit(enemy3[i], peluru[j]);

                            handleEnemyHit(enemy2[i], peluru[j]);

                        }
                    }
                    break;

                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {


                            handleEnemyHit(enemy3[i], peluru[j]);

                            handleEnemyHit(enemy2[i], peluru[j]);

                        }
                    }
                    break;

                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {


                            handleEnemyHit(enemy3[i], peluru[j]);

                            handleEnemyHit(enemy2[i], peluru[j]);

                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {


                            handleEnemyHit(enemy3[i], bulLeft[j]);

                            handleEnemyHit(enemy2[i], bulLeft[j]);

                        }
                    }
                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {


                            handleEnemyHit(enemy3[i], bulRight[j]);

                            handleEnemyHit(enemy2[i], bulRight[j]);

                        }
                    }
                    break;

                case 4:
                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {


                            handleEnemyHit(enemy3[i], bulLaser[j]);

                            handleEnemyHit(enemy2[i], bulLaser[j]);

                        }
                    }
                    break;

            }
            if (!ship.die) {
                handleCollisionHit(enemy3[i], ship);
                handleCollisionHit(enemy2[i], ship);

            }
        }

        // Only enemy2's last enemy is checked, so enemy3 is reset whenever enemy2 leaves, wherever
        // enemy3 is at that moment.
        if ( enemy2[enemy2.length - 1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {

                yPos2 = -40;
                yPos3 = -40;
                for (int i = 0; i < enemy2.length; i++) {
                    // The y is multiplied, not accumulated: -40, -80, -120. The spacing here is
                    // 40, and the two columns line up row by row.
                    enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                    enemy2[i].setFrame(0);
                    enemy2[i].setVisible(true);
                    enemy2[i].health = 6;
                    // Only the second enemy of each column has hit cleared, and the same
                    // assignment repeats on every pass.
                    enemy2[1].hit = false;

                    enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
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


        // The gate uses enemy3's x, though enemy2 also shoots inside it.
        if (enemy3[0].getX() < 150 && !sBEnemy2.showBoss) {
            if (enemy2[0].isVisible() && !enemy2[0].hit) {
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


            for (int i = 0; i < pelor.length; i++) {
                pelor[i].advanceBulletBaredHijau1();
                if (pelor[i].getY() > HEIGHT) {
                    pelor[i].setVisible(false);
                }

                // The ship is tested against this bullet once for each visible, unhit enemy2. That
                // is several times a frame while the column lives, and never once all are down or
                // hit.
                for (int j = 0; j < enemy2.length; j++) {

                    if (enemy2[j].isVisible() && !enemy2[j].hit && !ship.die) {
                        handleBulletHit(ship, pelor[i]);
                    }


                }
            }

            for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletBaredHijau1();
                if (pelor2[i].getY() > HEIGHT) {
                    pelor2[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor2[i]);

                }
            }

            for (int i = 0; i < pelor3.length; i++) {
                pelor3[i].advanceBulletEnemy2();
                if (pelor3[i].getY() > HEIGHT) {
                    pelor3[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor3[i]);
                }
            }
            for (int i = 0; i < pelor4.length; i++) {
                pelor4[i].advanceBulletEnemy2();
                if (pelor4[i].getY() > HEIGHT) {
                    pelor4[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor4[i]);

                }
            }


            for (int i = 0; i < pelor5.length; i++) {
                pelor5[i].advanceBulletEnemy2();
                if (pelor5[i].getY() > HEIGHT) {
                    pelor5[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor5[i]);
                }
            }
            for (int i = 0; i < pelor6.length; i++) {
                pelor6[i].advanceBulletEnemy2();
                if (pelor6[i].getY() > HEIGHT) {
                    pelor6[i].setVisible(false);

                }
                // Same per-shooter test as for pelor, this time counting the enemy3 column.
                for (int j = 0; j < enemy3.length; j++) {

                    if (enemy3[j].isVisible() && !enemy3[j].hit && !ship.die) {

                        handleBulletHit(ship, pelor6[i]);
                    }

                }
            }

            for (int i = 0; i < pelor7.length; i++) {
                pelor7[i].advanceBulletEnemy2();
                if (pelor7[i].getY() > HEIGHT) {
                    pelor7[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor7[i]);
                }
            }

            for (int i = 0; i < pelor8.length; i++) {
                pelor8[i].advanceBulletEnemy2();
                if (pelor8[i].getY() > HEIGHT) {
                    pelor8[i].setVisible(false);

                }
                if (!ship.die) {

                    handleBulletHit(ship, pelor8[i]);
                }
            }




        } else {
            // Hides all eight arrays by pelor.length.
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


    }

    /**
     * Tiger group: each tiger updates and moves, then ship contact is checked before the player's
     * shots. It needs at least three tigers, and pelor2 and pelor3 at least as long as pelor.
     */
    private void updateEnemyTigerGroup() {
        for (int i = 0; i < enemyTiger.length; i++) {
            enemyTiger[i].update();
            enemyTiger[i].advanced();
            handleEnemyHit(enemyTiger[i], blinkSprite);


            if (!ship.die) {
                handleCollisionHit(enemyTiger[i], ship);
            }
            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemyTiger[i], peluru[j]);
                        }
                    }
                    break;

                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemyTiger[i], peluru[j]);
                        }
                    }
                    break;

                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemyTiger[i], peluru[j]);
                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {
                            handleEnemyHit(enemyTiger[i], bulLeft[j]);
                        }
                    }
                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {
                            handleEnemyHit(enemyTiger[i], bulRight[j]);
                        }
                    }
                    break;

                case 4:
                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {
                            handleEnemyHit(enemyTiger[i], bulLaser[j]);
                        }
                    }
                    break;

            }
        }



        // The counter advances after the tigers move, not before as in the other groups.
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }



        // Respawn depends on the first tiger rather than the last.
        if (enemyTiger[0].getY() > HEIGHT) {

            if (!sBEnemy2.showBoss) {
                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;

                for (int i = 0; i < enemyTiger.length; i++) {
                    // The pre-increment puts the tigers at x 85, 120, 155, all at y -40 in one
                    // row.
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    enemyTiger[i].health = 6;
                }
             
            } else {

                // Only the first tiger is hidden while the boss is shown.
                enemyTiger[0].setVisible(false);

            }
            randomInt = rand.nextInt(5);
        }
      


        // The three shooters are fixed indices 0 to 2, each with its own clock and shoot method.
        if (!sBEnemy2.showBoss) {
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
               
                // As in the mixed group, the bullet is tested once per visible, unhit tiger, and
                // not at all once none remain.
                for (int j = 0; j < enemyTiger.length; j++) {

                    if (enemyTiger[j].isVisible() && !enemyTiger[j].hit && !ship.die) {

                        handleBulletHit(ship, pelor[i]);
                    }


                }
            }
            
             for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletEnemyTiger();
               
                for (int j = 0; j < enemyTiger.length; j++) {

                    if (enemyTiger[j].isVisible() && !enemyTiger[j].hit && !ship.die) {

                        handleBulletHit(ship, pelor2[i]);
                    }


                }
            }
                for (int i = 0; i < pelor3.length; i++) {
                pelor3[i].advanceBulletEnemyTiger();
               
                for (int j = 0; j < enemyTiger.length; j++) {

                    if (enemyTiger[j].isVisible() && !enemyTiger[j].hit && !ship.die) {

                        handleBulletHit(ship, pelor3[i]);
                    }


                }
            }


            
        } else {
            for (int i = 0; i < pelor.length; i++) {
                pelor[i].setVisible(false);
                pelor2[i].setVisible(false);
                pelor3[i].setVisible(false);


            }

        }


    }
    /**
     * Two kamikaze enemies that are checked only against the ship. No player shots are tested
     * here.
     */
    private void updateKamiKazeGroup() {
        kamiKaze.advancedKamiKaze();

        kamiKaze2.advancedKamiKaze();
        if (!ship.die) {
            handleCollisionHit(kamiKaze, ship);
            handleCollisionHit(kamiKaze2, ship);
        }
        // both have left the screen: send them in again from one of the preset x positions
        if (kamiKaze.getY() > GameCore.HEIGHT && kamiKaze2.getY() > GameCore.HEIGHT && !sBEnemy2.showBoss) {
            // A value of 0 to 2 indexes both position arrays, so each needs at least three
            // entries, and the same index picks the pair of starting xs. The respawn test above
            // uses GameCore.HEIGHT, not this class's HEIGHT.
            randomPosKamKaze = rand.nextInt(3);
            randomInt = rand.nextInt(5);
            // Both restart at y -40. While the boss is shown they stay below the screen.
            kamiKaze.setPositiongEnemyHeli(kamiKazeXs[randomPosKamKaze], -40);
            kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPos[randomPosKamKaze], -40);

        }
    }
}
