package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Player;

// Main gameplay screen: owns the layer stack, the player ship, enemies, turrets, the boss and all bullet pools.
public class Ingame extends Screen
{
    
    private CounterFlight counterFlight;
    private int bossLife;
    public int count;
    public int countBos;
    public int countBulletEnemy;
    public int countEnemyPesawat;
    public int xBar;
    public int xBarC;
    private BitmapFont bitmapFont;
    private BitmapFont textFont;
    private Image barImage;
    private Image enemyImage;
    public static int WIDTH;
    public static int HEIGHT;
    public Image iJet;
    public Image iJet2;
    public Image iJet3;
    public Image iEnemy1;
    public Image[] iBEnemy;
    public Image iExplode;
    public Image iItem;
    public Image iMusuh;
    public Image iBulletBos;
    public Image iBulletTurret;
    public Image iLaser;
    public Image iLaserPlayer;
    public Image gambarPelor;
    public Image iBullet;
    public Image iBullet2;
    public ASMSprite sJet;
    public ASMSprite[] sEnemy1;
    public ASMSprite sBEnemy1;
    public BossSprite sBEnemy2;
    public ASMSprite sExplode;
    public ASMSprite jetExplode;
    public ASMSprite sItem;
    public Item items;
    public Image bulletImages;
    public Image iBulletRoket;
    public LayerManager layerMan;
    public ASMGameMap gameMap;
    public ASMGameMap gameMap2;
    public TiledLayer terrain;
    public TiledLayer terrain2;
    public Player boomPlayer;
    public int MAX_ENEMY;
    public final int MILLIS_PER_TICK;
    public Bullet[] peluru;
    public Bullet[] bulletLeft;
    public Bullet[] bulletRight;
    public Bullet[] bulletCenter;
    public Bullet[] bulletLeftTurret1;
    public Bullet[] bulletLeftTurret2;
    public Bullet[] bulletRightTurret1;
    public Bullet[] bulletRightTurret2;
    public Bullet[] bullLaserLeft;
    public Bullet[] bullLaserRight;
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
    public final int NUM_BULLETS = 25;
    public int NUM_BULLET_ENEMY;
    public Image iEnemyTurret;
    public Image iEnemyTurDestroy;
    public EnemyTurret[] enemyTur;
    public Bullet[] bulTurret;
    public Bullet[] bulTurret1;
    public Bullet[] bulTurret2;
    public Bullet[] bulTurret3;
    public Bullet[] bulTurret4;
    public Enemy[] enemy2;
    public Enemy[] enemy3;
    public Enemy[] enemyTiger;
    public Enemy enemy;
    public Enemy enemyBlue;
    public Enemy enemyBlue2;
    public Enemy enemyHeli;
    public Enemy enemyHeli2;
    public int randomInt;
    public int randomPosKamKaze;
    public Random rand;
    public final String ENEMY_IMAGE = "/pesawat-5.png";
    public final int NUM_ENEMY2 = 4;
    public final int ENEMY_WIDTH = 32;
    public final int ENEMY_HEIGHT = 32;
    public final int NUM_ENEMY = 5;
    public final int NUM_ENEMY3 = 4;
    public final int HELI_WIDTH = 39;
    public final int HELI_HEIGHT = 54;
    public final String ENEMY_IMAGE2 = "/pesawat-11.png";
    public final String ENEMY_IMAGE3 = "/pesawat-9.png";
    public final String IMAGE_HELI = "/heli.png";
    public int yPos;
    public int yPos2;
    public int yPos3;
    public int xPosEnemyShit2;
    public int yPosEnemyShit2;
    public int xPosEnemyShit;
    public int yPosEnemyShit;
    public int xPosEnemyTiger;
    public int yPosEnemyTiger;
    public int xPosBlue;
    public int yPosBlue;
    public int xPosBlue2;
    public int yPosBlue2;
    public int xPosHeli;
    public int yPosHeli;
    public int xPosHeli2;
    public int yPosHeli2;
    public int statePlay;
    public int jetPlayer;
    public boolean isPlay;
    public String[] imgString;
    public Image[] imgJet;
    public Ship ship;
    public int countTime;
    private int countBlue;
    private int respawnTimer;
    private Image image;
    private Sprite blowSprite;
    public Enemy kamiKaze;
    public Enemy kamiKaze2;
    // Spawn columns for the two kamikaze enemies.
    private int[] kamiKazeXs;
    private int[] kamiKaze2XPos;
    private int blinkTimer;
    private Image backgroundImage;
    private Sprite blinkSprite;
    private int blinkCount;
    private boolean bombUsed;
    private boolean bombActive;
    private int hitCounter;
    private int bossTimer;
    private int playerLives;
    private Record saveRecord;
    public int svHiscr;
    private Sprite background;
    private Image backgroundImage2;
    private Sprite[] explosionSprites;
    private Image medalImage;
    private int animFrame;
    private Image cachedImage;
    private Image cachedImage2;
    private int bossCountReset;
    private Sprite helperSprite;
    private int frameCount;
    public boolean clearmision;
    public Image imgCredit;
    public Image missionclear;
    private Dialogue dialogue;
    private final UtilFont utilFont;
    private boolean dialogueOpen;
    public static int intro;
    public static int indexY;
    private Sprite fusionSprite;
    private int fusionFrame;
    private Image banner;
    private boolean dialogueEnabled;
    private int delayCounter;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private int readyCounter;
    private boolean fastScroll;
    public boolean isShop;
    private boolean menuSelected;
    // Per-language image paths.
    private String[] textMenuPaths;
    private String[] titleNames;
    private Sprite extraSprite;
    
    public Ingame(final CounterFlight newGameInstance, final int n, final GameCanvas canvasInstance) {
        this.count = 0;
        this.countBos = 0;
        this.countBulletEnemy = 0;
        this.countEnemyPesawat = 0;
        this.xBar = 64;
        this.xBarC = 0;
        this.MAX_ENEMY = 5;
        this.MILLIS_PER_TICK = 50;
        this.NUM_BULLET_ENEMY = 5;
        this.randomInt = 0;
        this.randomPosKamKaze = 0;
        this.yPos = -100;
        this.yPos2 = -100;
        this.yPos3 = -100;
        this.xPosEnemyShit2 = 80;
        this.yPosEnemyShit2 = -40;
        this.xPosEnemyShit = 80;
        this.yPosEnemyShit = -60;
        this.xPosEnemyTiger = 50;
        this.yPosEnemyTiger = -40;
        this.xPosBlue = -30;
        this.yPosBlue = -20;
        this.xPosBlue2 = 310;
        this.yPosBlue2 = -60;
        this.xPosHeli = -40;
        this.yPosHeli = 0;
        // Derived from the screen width at construction, so it starts 40 px beyond the right edge;
        // with WIDTH 240 that is 280.
        this.xPosHeli2 = GameCore.WIDTH + 40;
        this.yPosHeli2 = 0;
        this.statePlay = 2;
        this.isPlay = true;
        // Same three paths as ENEMY_IMAGE, ENEMY_IMAGE2 and ENEMY_IMAGE3.
        this.imgString = new String[] { "/pesawat-5.png", "/pesawat-11.png", "/pesawat-9.png" };
        this.imgJet = new Image[3];
        this.countTime = 0;
        this.countBlue = 0;
        this.respawnTimer = 0;
        this.kamiKazeXs = new int[] { 5, 80, 120 };
        this.kamiKaze2XPos = new int[] { 140, 180, 210 };
        this.blinkTimer = 0;
        this.blinkCount = 0;
        this.bombUsed = false;
        this.bombActive = false;
        this.bossTimer = 0;
        this.playerLives = 2;
        this.saveRecord = new Record();
        this.explosionSprites = new Sprite[5];
        this.animFrame = 0;
        this.cachedImage = null;
        this.bossCountReset = 0;
        this.frameCount = 0;
        this.clearmision = false;
        this.dialogueOpen = true;
        this.fusionSprite = null;
        this.fusionFrame = 0;
        this.dialogueEnabled = false;
        this.delayCounter = 0;
        this.flagFour = false;
        this.readyCounter = 0;
        this.fastScroll = false;
        this.isShop = false;
        this.menuSelected = false;
        // Both arrays list languages in the same order, five entries, so a language index must
        // stay within 0 to 4.
        this.textMenuPaths = new String[] { "/textmenu-id.png", "/textmenu-en.png", "/textmenu-gr.png", "/textmenu-spain.png", "/textmenu-pr.png" };
        this.titleNames = new String[] { "/warning-id.png", "/warning-en.png", "/warning-gr.png", "/warning-spain.png", "/warning-pr.png" };
        this.counterFlight = newGameInstance;
        // Static, so each new Ingame overwrites the size for every user. It has to be set before
        // startLevel, since ship, boss and turret placement read it.
        WIDTH = GameCore.WIDTH;
        HEIGHT = GameCore.HEIGHT;
        // Static as well; startLevel sets it back to the screen height.
        Ingame.indexY = GameCore.HEIGHT;
        this.bitmapFont = new BitmapFont("/font.fnt");
        // The font has to load before Dialogue is built, since Dialogue receives it.
        this.textFont = this.bitmapFont.getFont(1);
        this.utilFont = new UtilFont();
        this.dialogue = new Dialogue(this.textFont, this.utilFont);
        this.dialogue.setIndex();
        // Placeholder only; startLevel replaces it before anything is appended.
        this.layerMan = new LayerManager();
    }
    
    // Resets the counters, rebuilds the layer stack and bullet pools, then applies the given level.
    private void startLevel(final int n) {
        this.dialogue.index = 0;
        this.dialogueOpen = true;
        Ingame.indexY = GameCore.HEIGHT;
        this.bossLife = 2500;
        this.count = 0;
        this.countBos = 0;
        this.countTime = 0;
        this.bossCountReset = 0;
        this.countBulletEnemy = 0;
        this.countEnemyPesawat = 0;
        // A fresh LayerManager drops every layer appended on earlier calls. Append order sets draw
        // order: index 0 is drawn on top, so what is appended first covers what follows.
        this.layerMan = new LayerManager();
        try {
            (this.gameMap = new ASMGameMap(GameCore.HEIGHT)).loadMap(1);
            this.terrain = this.gameMap.getTerrain();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The 25 here must match NUM_BULLETS and the 25 in the initSprites loop, or that loop
        // indexes past the end.
        this.peluru = new Bullet[25];
        this.bulletLeft = new Bullet[25];
        this.bulletRight = new Bullet[25];
        this.bulletCenter = new Bullet[25];
        this.bulLeft = new Bullet[25];
        this.bulRight = new Bullet[25];
        this.bulLaser = new Bullet[25];
        this.bulletLeftTurret1 = new Bullet[25];
        this.bulletLeftTurret2 = new Bullet[25];
        this.bulletRightTurret1 = new Bullet[25];
        this.bulletRightTurret2 = new Bullet[25];
        this.bullLaserLeft = new Bullet[25];
        this.bullLaserRight = new Bullet[25];
        // All enemy and turret pools take their length from NUM_BULLET_ENEMY (5), the same bound
        // the filling loop in initSprites uses.
        this.pelor = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor2 = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor3 = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor4 = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor5 = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor6 = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor7 = new Bullet[this.NUM_BULLET_ENEMY];
        this.pelor8 = new Bullet[this.NUM_BULLET_ENEMY];
        this.bulTurret = new Bullet[this.NUM_BULLET_ENEMY];
        this.bulTurret1 = new Bullet[this.NUM_BULLET_ENEMY];
        this.bulTurret2 = new Bullet[this.NUM_BULLET_ENEMY];
        this.bulTurret3 = new Bullet[this.NUM_BULLET_ENEMY];
        this.bulTurret4 = new Bullet[this.NUM_BULLET_ENEMY];
        // The order matters: the pool arrays above must exist before initEnemies hands them to
        // each enemy, and initEnemies creates rand, which initSprites needs for turret placement.
        this.initEnemies();
        this.initSprites();
        // terrain is appended last, so it sits at the highest index and is drawn beneath every
        // sprite.
        this.layerMan.append(this.terrain);
        try {
            this.setLevelAndReset(n);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    
    private void initEnemies() {
        // Created once and reused across levels.
        if (this.rand == null) {
            this.rand = new Random();
        }
        // Yields 0 to 4.
        this.randomInt = this.rand.nextInt(5);
        // Enemies are built only once per Ingame, while enemy is still null; later calls only
        // reroll randomInt.
        if (this.enemy == null) {
            this.enemy = new Enemy("/pesawat-5.png", 32, 32);
            // Transform 1 is Sprite.TRANS_MIRROR_ROT180, a vertical flip.
            this.enemy.setTransform(1);
            this.enemy.setPositiongEnemy1(100, this.yPos);
            this.layerMan.append(this.enemy);
            // Every plane shares the same eight enemy pools, which are still empty here;
            // initSprites fills their slots afterwards.
            this.enemy.initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            this.enemy2 = new Enemy[4];
            int i = 0;
            while (i < this.enemy2.length) {
                this.enemy2[i] = new Enemy("/pesawat-11.png", 32, 32);
                this.enemy2[i].setTransform(1);
                // Stacks the wave above the screen: yPos2 is -100, so y is -100, -200, -300, -400.
                this.enemy2[i].setPositiongEnemy2(50, this.yPos2 * (i + 1));
                this.layerMan.append(this.enemy2[i]);
                this.enemy2[i].setVisible(true);
                this.enemy2[i].initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
                ++i;
            }
            this.enemy3 = new Enemy[4];
            for (int j = 0; j < this.enemy3.length; ++j) {
                this.enemy3[j] = new Enemy("/pesawat-11.png", 32, 32);
                this.enemy3[j].setTransform(1);
                this.enemy3[j].setPositiongEnemy3(150, this.yPos3 * (j + 1));
                this.layerMan.append(this.enemy3[j]);
                this.enemy3[j].setVisible(true);
                this.enemy3[j].initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            }
            (this.kamiKaze = new Enemy("/pesawat-9.png", 32, 32)).setTransform(1);
            // A y of minus its own height places it just above the top edge, out of view. kamiKaze
            // starts in column 5 (index 0) and kamiKaze2 in column 210 (index 2).
            this.kamiKaze.setPositiongEnemyHeli(this.kamiKazeXs[0], -this.kamiKaze.getHeight());
            this.kamiKaze.setFrame(0);
            this.layerMan.append(this.kamiKaze);
            this.kamiKaze.setVisible(true);
            (this.kamiKaze2 = new Enemy("/pesawat-9.png", 32, 32)).setTransform(1);
            this.kamiKaze2.setPositiongEnemyHeli(this.kamiKaze2XPos[2], -this.kamiKaze2.getHeight());
            this.kamiKaze2.setFrame(0);
            this.layerMan.append(this.kamiKaze2);
            this.kamiKaze2.setVisible(true);
            this.enemyTiger = new Enemy[4];
            for (int k = 0; k < this.enemyTiger.length; ++k) {
                this.enemyTiger[k] = new Enemy("/pesawat-5.png", 32, 32);
                this.enemyTiger[k].setTransform(1);
                // The += moves the field itself, so x becomes 85, 120, 155, 190 from a start of
                // 50.
                this.enemyTiger[k].setPositiongEnemyTiger(this.xPosEnemyTiger += 35, this.yPosEnemyTiger);
                this.layerMan.append(this.enemyTiger[k]);
                this.enemyTiger[k].setVisible(true);
                this.enemyTiger[k].initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            }
            (this.enemyBlue = new Enemy("/pesawat-9.png", 32, 32)).setTransform(1);
            // xPosEnemyShit goes from 80 to 115; enemyBlue2 below lands on the same x but 20 px
            // lower (y -40 against -60).
            this.enemyBlue.setPositiongEnemy3(this.xPosEnemyShit += 35, this.yPosEnemyShit);
            this.layerMan.append(this.enemyBlue);
            this.enemyBlue.setVisible(true);
            this.enemyBlue.initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            (this.enemyBlue2 = new Enemy("/pesawat-9.png", 32, 32)).setTransform(1);
            this.enemyBlue2.setPositiongEnemy3(this.xPosEnemyShit2 += 35, this.yPosEnemyShit2);
            this.layerMan.append(this.enemyBlue2);
            this.enemyBlue2.setVisible(true);
            this.enemyBlue2.initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
        }
    }
    
    private void initSprites() {
        // backgroundImage doubles as the flag that all images and pools below have already been
        // built.
        if (this.backgroundImage == null) {
            CounterFlight.loadImage("/bomb_hud.png");
            this.barImage = CounterFlight.loadImage("/live_hud.png");
            this.enemyImage = CounterFlight.loadImage("/live_hud0.png");
            this.imgCredit = CounterFlight.loadImage("/credits.png");
            this.backgroundImage = CounterFlight.loadImage("/special_bomb_new.png");
            // 164×207 frames; both overlay sprites start hidden and are appended before the
            // bullets, so they draw over them.
            this.blinkSprite = new Sprite(this.backgroundImage, 164, 207);
            this.blinkSprite.setVisible(false);
            this.layerMan.append(this.blinkSprite);
            this.image = CounterFlight.loadImage("/blow.png");
            this.blowSprite = new Sprite(this.image, 100, 150);
            this.blowSprite.setVisible(false);
            this.layerMan.append(this.blowSprite);

            this.iBullet2 = CounterFlight.loadImage("/red_bom_1.png");
            this.bulletImages = CounterFlight.loadImage("/peluru-sprite-1.png");
            this.iBulletBos = CounterFlight.loadImage("/peluru-turet-atas.png");
            this.iBulletTurret = CounterFlight.loadImage("/peluru-an.png");
            this.iLaser = CounterFlight.loadImage("/laser.png");
            this.iBullet = CounterFlight.loadImage("/peluru-sprite-baru.png");
            this.gambarPelor = CounterFlight.loadImage("/peluru-sprite-kiri-kanan.png");
            this.iItem = CounterFlight.loadImage("/item.png");

            this.items = new Item(this.iItem, 48, 24);
            this.layerMan.append(this.items);
            // x is 20 plus the item's width; y -50 starts it above the screen.
            this.items.setLocation(20 + this.items.getWidth(), -50);
            // Five slots per enemy pool, all sharing the turret bullet image; every pooled bullet
            // starts hidden.
            for (int dialogueIndex = 0; dialogueIndex < this.NUM_BULLET_ENEMY; ++dialogueIndex) {
                this.pelor[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor[dialogueIndex]);
                this.pelor[dialogueIndex].setVisible(false);
                this.pelor2[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor2[dialogueIndex]);
                this.pelor2[dialogueIndex].setVisible(false);
                this.pelor3[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor3[dialogueIndex]);
                this.pelor3[dialogueIndex].setVisible(false);
                this.pelor4[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor4[dialogueIndex]);
                this.pelor4[dialogueIndex].setVisible(false);
                this.bulTurret[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret[dialogueIndex]);
                this.bulTurret[dialogueIndex].setVisible(false);
                this.pelor5[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor5[dialogueIndex]);
                this.pelor5[dialogueIndex].setVisible(false);
                this.pelor6[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor6[dialogueIndex]);
                this.pelor6[dialogueIndex].setVisible(false);
                this.pelor7[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor7[dialogueIndex]);
                this.pelor7[dialogueIndex].setVisible(false);
                this.pelor8[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor8[dialogueIndex]);
                this.pelor8[dialogueIndex].setVisible(false);
                this.bulTurret1[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret1[dialogueIndex]);
                this.bulTurret1[dialogueIndex].setVisible(false);
                this.bulTurret2[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret2[dialogueIndex]);
                this.bulTurret2[dialogueIndex].setVisible(false);
                this.bulTurret3[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret3[dialogueIndex]);
                this.bulTurret3[dialogueIndex].setVisible(false);
                this.bulTurret4[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret4[dialogueIndex]);
                this.bulTurret4[dialogueIndex].setVisible(false);
            }
            // Player, boss and boss turret pools, 25 slots each.
            for (int dialogueIndex = 0; dialogueIndex < 25; ++dialogueIndex) {
                this.peluru[dialogueIndex] = new Bullet(this.bulletImages, 8, 9);
                this.layerMan.append(this.peluru[dialogueIndex]);
                this.peluru[dialogueIndex].setVisible(false);
                this.bulLeft[dialogueIndex] = new Bullet(this.gambarPelor, 8, 8);
                this.layerMan.append(this.bulLeft[dialogueIndex]);
                this.bulLeft[dialogueIndex].setVisible(false);
                this.bulRight[dialogueIndex] = new Bullet(this.gambarPelor, 8, 8);
                this.layerMan.append(this.bulRight[dialogueIndex]);
                this.bulRight[dialogueIndex].setVisible(false);
                this.bulLaser[dialogueIndex] = new Bullet(this.iLaser, 16, 16);
                this.layerMan.append(this.bulLaser[dialogueIndex]);
                this.bulLaser[dialogueIndex].setVisible(false);
                this.bulletLeft[dialogueIndex] = new Bullet(this.iBulletBos, 16, 16);
                this.layerMan.append(this.bulletLeft[dialogueIndex]);
                this.bulletLeft[dialogueIndex].setVisible(false);
                this.bulletRight[dialogueIndex] = new Bullet(this.iBulletBos, 16, 16);
                this.layerMan.append(this.bulletRight[dialogueIndex]);
                this.bulletRight[dialogueIndex].setVisible(false);
                this.bulletCenter[dialogueIndex] = new Bullet(this.iBulletBos, 16, 16);
                this.layerMan.append(this.bulletCenter[dialogueIndex]);
                this.bulletCenter[dialogueIndex].setVisible(false);
                this.bulletLeftTurret1[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.bulletLeftTurret2[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.bulletRightTurret1[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.bulletRightTurret2[dialogueIndex] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulletLeftTurret1[dialogueIndex]);
                this.layerMan.append(this.bulletLeftTurret2[dialogueIndex]);
                this.layerMan.append(this.bulletRightTurret1[dialogueIndex]);
                this.layerMan.append(this.bulletRightTurret2[dialogueIndex]);
                this.bulletLeftTurret1[dialogueIndex].setVisible(false);
                this.bulletLeftTurret2[dialogueIndex].setVisible(false);
                this.bulletRightTurret1[dialogueIndex].setVisible(false);
                this.bulletRightTurret2[dialogueIndex].setVisible(false);
                this.bullLaserLeft[dialogueIndex] = new Bullet(this.iLaser, 16, 16);
                this.layerMan.append(this.bullLaserLeft[dialogueIndex]);
                this.bullLaserLeft[dialogueIndex].setVisible(false);
                this.bullLaserRight[dialogueIndex] = new Bullet(this.iLaser, 16, 16);
                this.layerMan.append(this.bullLaserRight[dialogueIndex]);
                this.bullLaserRight[dialogueIndex].setVisible(false);

            }
            // Values 1 to 3 pick the jet image; any other value creates no ship and leaves
            // this.ship unset.
            switch (ResourceManager.getJetPlayer()) {
                case 1: {
                    this.iJet = CounterFlight.loadImage("/3.png");
                    this.ship = new Ship(this.iJet, 32, 32, Ingame.WIDTH, Ingame.HEIGHT, this.peluru, this.bulLeft, this.bulRight, this.bulLaser);
                    // Horizontally centred and 75 px above the bottom edge; on a 240×320 screen
                    // that is (120, 245).
                    this.ship.setPosition(Ingame.WIDTH / 2, Ingame.HEIGHT - 75);
                    // The ship is appended after the bullets, so bullets draw over it.
                    this.layerMan.append(this.ship);
                    break;
                }
                case 2: {
                    this.iJet2 = CounterFlight.loadImage("/2.png");

                    this.ship = new Ship(this.iJet2, 32, 32, Ingame.WIDTH, Ingame.HEIGHT, this.peluru, this.bulLeft, this.bulRight, this.bulLaser);
                    this.ship.setPosition(Ingame.WIDTH / 2, Ingame.HEIGHT - 75);
                    this.layerMan.append(this.ship);
                    break;
                }
                case 3: {
                    this.iJet3 = CounterFlight.loadImage("/1.png");
                    this.ship = new Ship(this.iJet3, 32, 32, Ingame.WIDTH, Ingame.HEIGHT, this.peluru, this.bulLeft, this.bulRight, this.bulLaser);
                    this.ship.setPosition(Ingame.WIDTH / 2, Ingame.HEIGHT - 75);
                    this.layerMan.append(this.ship);
                    break;
                }
                default: {
                    break;
                }
            }
            this.iExplode = CounterFlight.loadImage("/ledakan.png");
            this.iEnemy1 = CounterFlight.loadImage("/pesawat-5.png");
            this.sEnemy1 = new ASMSprite[this.MAX_ENEMY];
            for (int dialogueIndex = 0; dialogueIndex < this.MAX_ENEMY; ++dialogueIndex) {
                this.sEnemy1[dialogueIndex] = new ASMSprite(this.iEnemy1, 32, 32, Ingame.WIDTH, Ingame.HEIGHT);
                this.sEnemy1[dialogueIndex].setMode(1);
            }
            this.iBEnemy = new Image[5];
            for (int dialogueIndex = 0; dialogueIndex < this.iBEnemy.length; ++dialogueIndex) {
                // Builds the paths "/bos0.png" to "/bos4.png".
                this.iBEnemy[dialogueIndex] = CounterFlight.loadImage(new StringBuffer().append("/bos").append(dialogueIndex).append(".png").toString());
            }
            // Only image index 2 ("/bos2.png") is used for the boss, cut into 244×102 frames. The
            // boss gets its own center, left, right, turret and laser pools.
            this.sBEnemy2 = new BossSprite(this.iBEnemy[2], 244, 102, Ingame.WIDTH, Ingame.HEIGHT, this.blowSprite, this.bulletCenter, this.bulletLeft, this.bulletRight, this.bulletLeftTurret1, this.bulletLeftTurret2, this.bulletRightTurret1, this.bulletRightTurret2, this.bullLaserLeft, this.bullLaserRight);
            // Starts hidden above the screen until the fight begins.
            this.sBEnemy2.setPosition(5, -50);
            this.sBEnemy2.setVisible(false);
            this.layerMan.append(this.sBEnemy2);
            this.sBEnemy2.shotClock = 15;
            this.sExplode = new ASMSprite(this.iExplode, 32, 32, Ingame.WIDTH, Ingame.HEIGHT);
            this.jetExplode = new ASMSprite(this.iExplode, 32, 32, Ingame.WIDTH, Ingame.HEIGHT);
            this.iEnemyTurret = CounterFlight.loadImage("/land_new.png");
            this.iEnemyTurDestroy = CounterFlight.loadImage("/land_new_hancur.png");
            this.enemyTur = new EnemyTurret[1];
            for (int dialogueIndex = 0; dialogueIndex < this.enemyTur.length; ++dialogueIndex) {
                this.enemyTur[dialogueIndex] = new EnemyTurret(this.iEnemyTurret, 98, 100, Ingame.WIDTH, Ingame.HEIGHT, this.bulTurret);
                // nextInt(Ingame.WIDTH) throws IllegalArgumentException unless WIDTH is positive.
                // With one turret, index 0 zeroes both random terms, so it lands at (its width,
                // minus its height), yet rand is still advanced twice.
                this.enemyTur[dialogueIndex].setPosition((this.rand.nextInt(Ingame.WIDTH) - 20) * dialogueIndex + this.enemyTur[dialogueIndex].getWidth(), -this.rand.nextInt(Ingame.WIDTH) * dialogueIndex - this.enemyTur[dialogueIndex].getHeight());
                // Turrets are appended after the boss, so the boss draws over them.
                this.layerMan.append(this.enemyTur[dialogueIndex]);
            }
            this.enemyTur[0].initBullet(this.bulTurret);
        }
    }

}
