package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Gameplay screen. It owns every sprite, bullet pool and enemy that a stage uses. setLevelAndReset
 * rebuilds their state in place rather than allocating new objects, so the pools must already be
 * created before a level starts.
 */
public class Ingame extends Screen{

    /**
     * Static screen height. It places the ship 75 pixels above the bottom edge on each reset, so
     * it must be set before the first setLevelAndReset call.
     */
    public static int HEIGHT;
    public int statePlay;
    public Item items;
    public ASMGameMap gameMap;
    public  int yPos2, yPos3 , xPosEnemyTiger, yPosEnemyTiger ;
    public  int xPosBlue, yPosBlue,  xPosBlue2, yPosBlue2;
    public int xBar = 64;
    public Image iJet;
    public Image iJet2;
    public Image iJet3;
    public Image[] iBEnemy;
    public Image iBullet2;
    public Enemy enemy;
    public Enemy[] enemy2;
    public Enemy[] enemy3;
    public Enemy[] enemyTiger;
    public Enemy enemyBlue;
    public Enemy enemyBlue2;
    public BossSprite sBEnemy2;
    public ASMSprite sExplode;
    public ASMSprite jetExplode;
    public Ship ship;
    public Bullet[] bulTurret;
    public Bullet[] bullLaserLeft;
    public Bullet[] bullLaserRight;
    public Bullet[] bulletLeft;
    public Bullet[] bulletCenter;
    public Bullet[] bulletRight;
    public Bullet[] bulletLeftTurret1;
    public Bullet[] bulletLeftTurret2;
    public Bullet[] bulletRightTurret1;
    public Bullet[] bulletRightTurret2;
    public Bullet[]pelor;
    public Bullet[]pelor2;
    public Bullet[]pelor3;
    public Bullet[]pelor4;
    public Bullet[]pelor5;
    public Bullet[]pelor6;
    public Bullet[]pelor7;
    public Bullet[]pelor8;
    public Bullet[] peluru;
    private int bossLife;
    public int count = 0;
    public int countBos = 0;
	public int countBulletEnemy = 0;
	public int countEnemyPesawat = 0;
	public EnemyTurret[] enemyTur;
	private int countBlue;
    public int randomInt;
    public  int yPos;
    public int countTime;

    private Image image;
    private Sprite blowSprite;
    private Sprite blinkSprite;

    private boolean bombUsed;
    private boolean bombActive;

    private int hitCounter;
    private int bossTimer;
    private int bossCountReset;

    private Dialogue dialogue;
    private boolean dialogueOpen;
    private boolean dialogueEnabled;
    private int readyCounter;
    
    /**
     * Resets the ship, pools, counters, dialogue and boss for the given stage, then loads its map.
     * Levels 1 to 7 have cases. Any other value only resets the ship and clears the purchase flag
     * at the end. Most static values touched here (Ship.BOMB, Ship.LIFE, Ship.stateFire,
     * Ship.autoFire, ResourceManager.level) are shared across the game, not per screen.
     */
    public void setLevelAndReset(int level) {

        int jetPlayer = ResourceManager.getJetPlayer();
        // The ship and both explosion sprites are reset before the level switch, so a restart
        // after death always shows a live ship whatever level is chosen.
        ship.die = false;
        ship.setVisible(true);
        jetExplode.setVisible(false);
        sExplode.setVisible(false);

        bombActive = false;
        bossTimer = 0;
        hitCounter = 0;

        xBar = 64;
        Ship.autoFire = true;

        // Jet image reload by player selection
        switch (jetPlayer) {
            case 1:
                if (iJet == null) {
                    iJet = CounterFlight.loadImage("/3.png");
                }
                ship.setImage(iJet, 32, 32);
                break;
            case 2:
                if (iJet2 == null) {
                    iJet2 = CounterFlight.loadImage("/2.png");
                }
                ship.setImage(iJet2, 32, 32);
                break;
            case 3:
                if (iJet3 == null) {
                    iJet3 = CounterFlight.loadImage("/1.png");
                }
                ship.setImage(iJet3, 32, 32);
                break;
        }

        // Frame 0 is selected after setImage, so the new 32x32 sheet always starts on its first
        // frame.
        ship.setFrame(0);

        switch (level) {
            case 1:
                // The local play state moves to 2 only when the shared state is 1. Otherwise
                // statePlay keeps whatever it held before this reset.
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }

                ResourceManager.level = 1;

                // ── Level 1 dialogue init ──
                dialogue.index = 0;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                readyCounter = 0;

                // Boss
                sBEnemy2.active = true;
                sBEnemy2.showBoss = false;
                sBEnemy2.showMinibos = false;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                if (!ResourceManager.isBuy) {
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }

                xBar = 64;
                bombUsed = false;
                blinkSprite.setVisible(false);

                // Enemy bullet pools are hidden so shots from the previous run do not carry over.
                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
                }
                // The eight pelor pools are walked with pelor's length, so pelor2 to pelor8 must
                // each be at least that long.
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
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }
                // All ship bullet pools are indexed with bulletCenter's length, so every one of
                // them must be at least that long. The laser bullets stay visible but are parked
                // at y = -40, above the top edge.
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(true);
                    bullLaserRight[i].setVisible(true);
                    bulletLeftTurret1[i].setVisible(false);
                    bulletLeftTurret2[i].setVisible(false);
                    bulletRightTurret1[i].setVisible(false);
                    bulletRightTurret2[i].setVisible(false);
                    bulletCenter[i].setPosition(0, -40);
                    bulletLeft[i].setPosition(0, -40);
                    bulletRight[i].setPosition(0, -40);
                    bullLaserLeft[i].setPosition(0, -40);
                    bullLaserRight[i].setPosition(0, -40);
                }

                // Single enemy starts 50 pixels above the top, at x = 100.
                yPos = -50;
                enemy.setPositiongEnemy1(100, yPos);

                yPos2 = -40;
                yPos3 = -40;
                // enemy3 is indexed with enemy2's length, so it must be at least as long. Enemies
                // are stacked off screen in two columns, x = 50 and x = 150, at y = -40, -80, -120
                // and so on.
                for (int i = 0; i < enemy2.length; i++) {
                    for (int j = 0; j < enemy2.length; j++) {
                        enemy2[j].setPositiongEnemy2(50, yPos2 * (j + 1));
                        enemy3[j].setPositiongEnemy2(150, yPos3 * (j + 1));
                        enemy2[j].setFrame(0);
                        enemy3[j].setFrame(0);
                    }
                }

                // Boss hit points for this level: 2500 for levels 1 and 2, 3000 for 3 and 4, 4000
                // for 5, and 5000 for 6.
                bossLife = 2500;
                count = 0;
                countBos = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                Ship.stateFire = 1;
                // Centres the ship horizontally. For example, a width of 240 with a 32 pixel ship
                // gives x = 104.
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                // The item pickup starts 50 pixels above the screen and moves in from there.
                items.setLocation(20 + items.getWidth(), -50);
                // Map loading reads ResourceManager.level, so it must follow the assignment of the
                // level above.
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                // The boss image is set before positioning because the position uses getHeight().
                // With the 103x59 frame the boss starts at y = -118, two frame heights above the
                // top.
                sBEnemy2.setImage(iBEnemy[0], 103, 59);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                enemy.setPosition(0, -60);
                // Ground turret starts 200 pixels above the screen and is shown for levels 1 and
                // 2.
                enemyTur[0].setPosition(0, -200);
                enemyTur[0].setVisible(true);

                break;

            case 2:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = 2;

                // ── Level 2 dialogue init ──
                dialogue.index = 3;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                readyCounter = 0;

                // Boss
                sBEnemy2.active = true;
                sBEnemy2.showBoss = false;
                sBEnemy2.showMinibos = false;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                if (!ResourceManager.isBuy) {
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }

                xBar = 64;
                bombUsed = false;
                blinkSprite.setVisible(false);

                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
                }
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }

                yPos = -50;
                enemy.setPositiongEnemy1(100, yPos);

                yPos2 = -40;
                yPos3 = -40;
                for (int i = 0; i < enemy2.length; i++) {
                    for (int j = 0; j < enemy2.length; j++) {
                        enemy2[j].setPositiongEnemy2(50, yPos2 * (j + 1));
                        enemy3[j].setPositiongEnemy2(150, yPos3 * (j + 1));
                        enemy2[j].setFrame(0);
                        enemy3[j].setFrame(0);
                    }
                }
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
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(true);
                    bullLaserRight[i].setVisible(true);
                    bulletLeftTurret1[i].setVisible(false);
                    bulletLeftTurret2[i].setVisible(false);
                    bulletRightTurret1[i].setVisible(false);
                    bulletRightTurret2[i].setVisible(false);
                    bulletCenter[i].setPosition(0, -40);
                    bulletLeft[i].setPosition(0, -40);
                    bulletRight[i].setPosition(0, -40);
                    bullLaserLeft[i].setPosition(0, -40);
                    bullLaserRight[i].setPosition(0, -40);
                }
                bossLife = 2500;
                count = 0;
                countBos = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                Ship.stateFire = 1;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                sBEnemy2.setImage(iBEnemy[0], 103, 59);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                enemy.setPosition(0, -60);
                enemyTur[0].setPosition(0, -200);
                enemyTur[0].setVisible(true);
                break;

            case 3:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 3 dialogue init ──
                dialogue.index = 6;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                readyCounter = 0;

                // Boss
                sBEnemy2.showBoss = false;
                sBEnemy2.showMinibos = false;
                sBEnemy2.active = true;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                bombUsed = false;
                if (!ResourceManager.isBuy) {
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }

                xBar = 64;
                blinkSprite.setVisible(false);
                blowSprite.setVisible(false);

                // Both helicopters get 6 hit points and fixed frames for this level: 2 for the
                // first, 1 for the second.
                enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
                enemyBlue.setFrame(2);
                enemyBlue.setVisible(true);
                enemyBlue.health = 6;

                enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
                enemyBlue2.setFrame(1);
                enemyBlue2.setVisible(true);
                enemyBlue2.health = 6;

                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
                }
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }

                yPos2 = -40;
                yPos3 = -40;
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                    enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
                    enemy2[i].setFrame(0);
                    enemy3[i].setFrame(0);
                }

                // Tigers are laid out in a row 40 pixels above the screen. x is advanced before
                // each placement, so they sit at 85, 120, 155 and so on, 35 pixels apart.
                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                for (int i = 0; i < enemyTiger.length; i++) {
                    xPosEnemyTiger += 35;
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger, yPosEnemyTiger);
                }
                // In this level only the centre, left, right and laser pools are reset. The turret
                // bullet pools keep their previous state.
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(true);
                    bullLaserRight[i].setVisible(true);
                    bulletCenter[i].setPosition(0, -40);
                    bulletLeft[i].setPosition(0, -40);
                    bulletRight[i].setPosition(0, -40);
                    bullLaserLeft[i].setPosition(0, -40);
                    bullLaserRight[i].setPosition(0, -40);
                }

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
                bossLife = 3000;
                count = 0;
                countBos = 0;
                countBlue = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                // Level 3 uses the 50x75 boss frame, so it starts one frame height above the top
                // at y = -75, instead of two heights as in the other levels.
                sBEnemy2.setImage(iBEnemy[1], 50, 75);
                sBEnemy2.setPosition(0, -sBEnemy2.getHeight());
                sBEnemy2.setVisible(true);

                enemy.setPosition(0, -60);
                enemyTur[0].setPosition(0, -200);
                // Level 3 hides the ground turret.
                enemyTur[0].setVisible(false);
                break;

            case 4:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                ResourceManager.level = level;
                randomInt = 0;

                // ── Level 4 dialogue init ──
                dialogue.index = 9;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                readyCounter = 0;

                // Boss
                sBEnemy2.showBoss = false;
                sBEnemy2.active = true;
                sBEnemy2.showMinibos = false;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                if (!ResourceManager.isBuy) {
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }
                xBar = 64;

                count = 0;
                countBos = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                countBlue = 0;

                blinkSprite.setVisible(false);
                blowSprite.setVisible(false);

                // Helicopter start points for levels 4 to 6: the first starts at x = -30, left of
                // the screen edge, and the second at x = 310. Both start above the top.
                yPosBlue = -20;
                xPosBlue = -30;
                xPosBlue2 = 310;
                yPosBlue2 = -60;

                enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
                enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);

                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                // Tigers are shown again with full health of 6, in the same 35 pixel spaced row
                // used in level 3.
                for (int i = 0; i < enemyTiger.length; i++) {
                    xPosEnemyTiger += 35;
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    enemyTiger[i].health = 6;
                }
                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
                }
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }

                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                    enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
                    enemy2[i].setFrame(0);
                    enemy3[i].setFrame(0);
                }
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    // From level 4 on, the laser pools are hidden. The side guns switch to the
                    // 12x12 iBullet2 image on every left and right bullet.
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                    bulletLeft[i].setImage(iBullet2, 12, 12);
                    bulletRight[i].setImage(iBullet2, 12, 12);
                    bulletCenter[i].setPosition(0, -40);
                    bulletLeft[i].setPosition(0, -40);
                    bulletRight[i].setPosition(0, -40);
                    bullLaserLeft[i].setPosition(0, -40);
                    bullLaserRight[i].setPosition(0, -40);
                }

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
                bossLife = 3000;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                // Levels 4 and 5 share the 62x75 boss frame, so the boss starts at y = -150.
                sBEnemy2.setImage(iBEnemy[3], 62, 75);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);


                break;

            case 5:

                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 5 dialogue init ──
                dialogue.index = 11;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                readyCounter = 0;

                // Boss
                sBEnemy2.showBoss = false;
                sBEnemy2.active = true;
                sBEnemy2.showMinibos = false;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                if (!ResourceManager.isBuy) {
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }
                xBar = 64;

                count = 0;
                countBos = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                countBlue = 0;

                blinkSprite.setVisible(false);
                blowSprite.setVisible(false);

                yPosBlue = -20;
                xPosBlue = -30;
                xPosBlue2 = 310;
                yPosBlue2 = -60;

                enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
                enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);

                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                for (int i = 0; i < enemyTiger.length; i++) {
                    xPosEnemyTiger += 35;
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    enemyTiger[i].health = 6;
                }

                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
                }
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }

                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                    enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
                    enemy2[i].setFrame(0);
                    enemy3[i].setFrame(0);
                }
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                    bulletLeft[i].setImage(iBullet2, 12, 12);
                    bulletRight[i].setImage(iBullet2, 12, 12);
                    bulletCenter[i].setPosition(0, -40);
                    bulletLeft[i].setPosition(0, -40);
                    bulletRight[i].setPosition(0, -40);
                    bullLaserLeft[i].setPosition(0, -40);
                    bullLaserRight[i].setPosition(0, -40);
                }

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
                // Level 5 boss has 4000 hit points.
                bossLife = 4000;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                sBEnemy2.setImage(iBEnemy[3], 62, 75);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                break;

            case 6:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 6 dialogue init ──
                dialogue.index = 16;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                readyCounter = 0;

                // Boss
                sBEnemy2.showBoss = false;
                sBEnemy2.active = true;
                sBEnemy2.showMinibos = false;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                if (!ResourceManager.isBuy) {
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }

                xBar = 64;
                count = 0;
                countBos = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                countBlue = 0;

                blinkSprite.setVisible(false);
                blowSprite.setVisible(false);

                yPosBlue = -20;
                xPosBlue = -30;
                xPosBlue2 = 310;
                yPosBlue2 = -60;

                enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
                enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);

                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                for (int i = 0; i < enemyTiger.length; i++) {
                    xPosEnemyTiger += 35;
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    enemyTiger[i].health = 6;
                }

                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
                }
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }

                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                    enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
                    enemy2[i].setFrame(0);
                    enemy3[i].setFrame(0);
                }
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                    bulletLeft[i].setImage(iBullet2, 12, 12);
                    bulletRight[i].setImage(iBullet2, 12, 12);
                    bulletCenter[i].setPosition(0, -40);
                    bulletLeft[i].setPosition(0, -40);
                    bulletRight[i].setPosition(0, -40);
                    bullLaserLeft[i].setPosition(0, -40);
                    bullLaserRight[i].setPosition(0, -40);
                }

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
                bossLife = 5000;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                // Level 6 uses the 67x81 boss frame, which places the boss at y = -162.
                sBEnemy2.setImage(iBEnemy[4], 67, 81);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                break;
            case 7:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 7 dialogue init ──
                dialogue.index = 20;
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                break;

        }
        // Cleared for every level value, so a purchased bomb and life carry-over applies to a
        // single reset only.
        ResourceManager.isBuy = false;
    }

}
