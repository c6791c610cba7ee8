/*
 * Runs one play session of a vertical shooter. render is the entry point: in its banner state it
 * allocates the bullet pools, calls spawnEnemies and then loadImages, and resets the level with
 * setLevelAndReset. After that, update advances one frame of player fire, enemy waves, the turret
 * and the boss. Every sprite lives in one LayerManager, and all wave enemies share the same small
 * bullet pools, so hiding or parking a pool affects every shooter that uses it. Hits feed shared
 * numbers: bossLife, the xBar health bar, and static fields on Ship and ResourceManager for lives,
 * bombs, fire mode, score, coins and level. A level ends by timer or when updateStage sees the
 * beaten boss rise off screen; both paths call setLevelAndReset for the next level and raise
 * clearmision so render shows a summary before the map and dialogue.
 */
package unnamed;
import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Player;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.PersistableManager;

/**
 * Screen for one play session that owns the LayerManager, the shared bullet pools and every enemy,
 * boss and turret sprite. The images and sprites are built in loadImages and spawnEnemies, not in
 * the constructor.
 * <p>
 * This is the in-game screen. It handles keys, hit checks, item drops, the hit shake and sprite
 * resets.
 * <p>
 * Game screen driven by statePlay: 0 draws the running level with its HUD, 1 shows a banner and
 * rebuilds the level after a delay, 2 shows the mission-clear summary or the map and dialogue
 * between levels. Any other value draws nothing.
 * <p>
 * Touch input depends on statePlay as well: only values 0 and 2 are acted on, and 1 only blocks
 * the bomb button.
 */
public class TestLoadImage extends Screen {
    /**
     * The host object. Every screen change made here (pause, shop, game over, win), plus vibration
     * and suspend and resume, goes through it.
     */
    private CounterFlight counterFlight;
    /**
     * At 50 ms a tick there are 20 ticks a second. If frames run at that rate, the 80-frame banner
     * wait lasts 4 seconds and a 2000-frame level timer lasts 100 seconds.
     */
    public final int MILLIS_PER_TICK = 50; 
    
    /**
     * These are static copies of GameCore's size, so every instance shares them. The constructor
     * overwrites them.
     * Width of screen.
     */
    public static int WIDTH = 0;
    /** Height of screen */
    // tinggi game
    public static int HEIGHT = 0;
    // Boss life: above 1400 first phase, 1..1400 second phase, 0 or less defeated
    private int bossLife;
    /**
     * Loaded from the font file in the constructor. Only the font taken from it below is used for
     * drawing.
     */
    private BitmapFont font;
    /**
     * Font 1 from the loaded set. All text in render and the Dialogue instance share it.
     */
    private BitmapFont bitmapFont;
    
    // === COUNTER & STATISTIK ===
    public int count = 0;
    /**
     * Slot index 0..24 for boss shots. It is stepped once or twice per boss frame and passed to
     * shootBos. The player's slot counter, count, wraps the same way in updatePlayer.
     */
    public int countBos = 0;
    // indeks bullet musuh yang akan ditembakkan
    public int countBulletEnemy = 0;
    /**
     * Counts enemy respawns. Levels 1 and 2 update the turret only once it exceeds 4. Each enemy2
     * ship adds one on respawn, so a single enemy2 respawn reaches 4 and any later respawn brings
     * in the turret.
     */
    public int countEnemyPesawat = 0;
    
    /**
     * The filled life bar. render clips it to xBar pixels wide over barBackground, so its visible
     * length shrinks as damage lowers xBar.
     */
    private Image overlayImage;
    /**
     * The empty bar, drawn first under the clipped overlay.
     */
    private Image barBackground;
    /**
     * health bar.
     * 64 is also the value every level setup writes back, so the bar starts from the same point in
     * each level.
     */
    public int xBar = 64;
    public int xBarC = 0;
    

    // === ASSET & SPRITE ===
    public Image iJet;
    public Image iJet2;
    public Image iJet3;
    public Image iEnemy1;
    /**
     * Boss images bos0..bos4. Level setups pick entry 0 for levels 1 and 2, 1 for level 3, 3 for
     * levels 4 and 5, and 4 for level 6, each with its own frame size.
     */
    public Image[] iBEnemy;
    /**
     * One sheet with 32 by 32 frames, shared by sExplode and jetExplode.
     */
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

    //Sprite Var
    public ASMSprite sJet;
    public ASMSprite[] sEnemy1; // Array musuh
    public ASMSprite sBEnemy1;
    // sprite boss
    public BossSprite sBEnemy2;
    /**
     * Explosion placed on the boss by checkBulletHit. Neither it nor jetExplode is appended in
     * loadImages. Hit handlers insert them at index 1, and the update loops remove them once their
     * frame reaches 3.
     */
    public ASMSprite sExplode;
    /**
     * Explosion for shots that hit the player, for rams and for turret hits.
     */
    public ASMSprite jetExplode;
    
    public ASMSprite sItem;
    /**
     * The single power-up drop. Kill handlers choose a new drop only while items.show is false, so
     * no new drop is rolled while one is on show.
     */
    public Item items;
    
    /**
     * Sheet for the player's basic shot, with 8 by 9 frames. updatePlayer puts peluru back on it
     * every frame in fire mode 1.
     */
    public  Image bulletImages;
    public  Image iBulletRoket;

    
    /**
     * Holds every sprite and the terrain. In MIDP, index 0 is drawn on top and append adds at the
     * bottom, so load order sets draw order. render replaces this instance on the first level
     * start, before anything is appended.
     */
    public LayerManager layerMan;
   
    /**
     * Built and loaded with map 1 during render's first start. Each level setup then calls
     * loadLevel with the new level.
     */
    public ASMGameMap gameMap, gameMap2;
    /**
     * terrain is appended after every sprite in the first build, so it is the bottom layer and
     * everything draws over it.
     */
    public TiledLayer terrain, terrain2;
    
    /**
     * Explosion sound. It starts on hits only when ResourceManager.music is set, and any exception
     * from start is caught and printed so the hit still counts.
     */
    public Player boomPlayer;
    /**
     * Length of the sEnemy1 array built in loadImages.
     */
    public int MAX_ENEMY = 5;
    
    /**
     * peluru holds the player's main shots. bulletLeft, bulletRight and bulletCenter hold the
     * boss's side and centre shots. All are NUM_BULLETS long, allocated in render and filled in
     * loadImages.
     */
    public Bullet[] peluru,bulletLeft,bulletRight,bulletCenter;
    /**
     * Boss turret and laser pools, also NUM_BULLETS long, handed to the BossSprite constructor so
     * the boss fires into them.
     */
    public Bullet[] bulletLeftTurret1,bulletLeftTurret2,bulletRightTurret1,bulletRightTurret2,bullLaserLeft,bullLaserRight;
    
    /**
     * pelor to pelor8 are the enemy pools of NUM_BULLET_ENEMY slots, shared by every wave enemy.
     * bulLeft, bulRight and bulLaser are the player's side and laser shots, given to the Ship
     * constructor.
     */
    public Bullet[] pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8,bulRight,bulLeft, bulLaser;
    /**
     * 25 slots, matching the 0..24 wrap of count and countBos, so every slot index handed to
     * ship.shoot or shootBos exists.
     */
    public final int NUM_BULLETS = 25; 
    /**
     * Five slots. countBulletEnemy wraps after NUM_BULLET_ENEMY - 1, which is 4. The value must
     * not be negative when render allocates the pools.
     */
    public int NUM_BULLET_ENEMY = 5;
    
    /**
     * Intact and destroyed turret images, both with 98 by 100 frames. checkTurretHit swaps to the
     * destroyed one at zero health, and the turret respawn swaps back.
     */
    public Image iEnemyTurret, iEnemyTurDestroy;
    /**
     * Holds one turret. Its position formulas multiply the random parts by the index, so index 0
     * always gets a fixed start and a predictable respawn height.
     */
    public EnemyTurret[] enemyTur;
    public Bullet[] bulTurret, bulTurret1, bulTurret2, bulTurret3, bulTurret4;
    
    /**
     * enemy2 and enemy3 are the four-ship columns at x 50 and x 150. enemyTiger is a row of four
     * that crosses the screen together.
     */
    public Enemy[] enemy2, enemy3, enemyTiger;
    /**
     * enemy is the single basic ship. enemyBlue and enemyBlue2 are the pair moved by
     * updateAdvancedWave.
     */
    public Enemy enemy, enemyBlue, enemyBlue2;
    public Enemy enemyHeli, enemyHeli2;
   
    /**
     * Chooses the wave that updateLevelEnemies runs. Each wave redraws it in 0..4 when it
     * respawns, so a new wave type starts only after the current one has left the screen. Level
     * setups set it to 0.
     */
    public int randomInt = 0;
	/**
	 * Index 0..2 used for both kamikaze position tables at once.
	 */
	public int randomPosKamKaze = 0;
    /**
     * Created lazily by spawnEnemies. loadImages, the level setups and all respawn code use it, so
     * spawnEnemies must run first.
     */
    public Random rand;
   
    // Musuh Pesawat 
    public final String ENEMY_IMAGE = "/pesawat-5.png";
    public final int NUM_ENEMY2 = 4;
    /**
     * Frame size for every wave enemy built from the plane images.
     */
    public final int ENEMY_WIDTH = 32;
    public final int ENEMY_HEIGHT = 32;
    
    public final int NUM_ENEMY = 5;

    public final int NUM_ENEMY3 = 4;
    public final int HELI_WIDTH = 39;
    public final int HELI_HEIGHT = 54;
    
    public final String ENEMY_IMAGE2 = "/pesawat-11.png";    
    public final String ENEMY_IMAGE3 = "/pesawat-9.png";
    public final String IMAGE_HELI = "/heli.png";
    
    // === POSISI ENEMY ===
    public int yPos = -100;
    /**
     * yPos2 and yPos3 are base y values for the two columns, and placement multiplies them by
     * index + 1. With the start value of -100, the ships sit at -100, -200, -300 and -400, stacked
     * above the screen.
     */
    public int yPos2 = -100;
    public int yPos3 = -100;
    
    /**
     * Start x for enemyBlue2. spawnEnemies adds 35 before use, so it is placed at 115, the same x
     * as enemyBlue.
     */
    public int xPosEnemyShit2 = 80;
    public int yPosEnemyShit2 = -40;
    
    /**
     * Start x for enemyBlue, raised to 115 the same way, but placed at y -60 against enemyBlue2's
     * -40.
     */
    public int xPosEnemyShit = 80;
    public int yPosEnemyShit = -60;
    
    /**
     * Start x for the Tiger row. spawnEnemies and each reset add 35 before every placement and
     * leave the field at 190, so any reset must first set it back to 50.
     */
    public int xPosEnemyTiger = 50;
    public int yPosEnemyTiger = -40;
    
    /**
     * enemyBlue starts left of the screen and enemyBlue2 right of it. The level 4 to 6 setups
     * restore these values.
     */
    public int xPosBlue = -30;
    public int yPosBlue = -20;
    
    /**
     * 310 is 140 + 170, the value the level setups reset to.
     */
    public int xPosBlue2 = 140 + 170;
    public int yPosBlue2 = -60;
    
    public int xPosHeli = -40;
    public int yPosHeli = 0;
    
    /**
     * Read from GameCore.WIDTH when the instance is built, before the constructor body runs.
     */
    public int xPosHeli2 = GameCore.WIDTH + 40;
    public int yPosHeli2 = 0;
    
    
    /**
     * Starts at 2, the map and dialogue state, so a new session opens on the level map.
     */
    public int statePlay = 2;
            
    public int jetPlayer = 0;
    /**
     * update runs gameplay only while this is true. Pause and the level 3 to 6 setups clear it;
     * render sets it again when a level's dialogue ends.
     */
    public boolean isPlay = true;
    
    public String[] imgString = {ENEMY_IMAGE, ENEMY_IMAGE2, ENEMY_IMAGE3};
    public Image[] imgJet = new Image[3];

    // kelas ship
    public Ship ship;    
	
    // === VARIABEL LOGIKA ===
    public int countTime = 0;
    /**
     * Frames since the last special boss shot. The boss update methods share it, each with its own
     * limit.
     */
    private int countSpecial = 0;
    /**
     * Animation steps taken by the current bomb. The bomb ends when this passes 20.
     */
    private int blinkCount = 0;
    /**
     * blowSprite is a hidden sprite handed to the boss. updateStage floats it up with the boss
     * during most defeat exits.
     */
    private Image blowImage;
    private Sprite blowSprite;
    // musuh KamiKaze
    public Enemy kamiKaze; 
    /**
     * The kamikaze ships get no bullet pools, so they can hurt the player only by collision.
     */
    public Enemy kamiKaze2; 
    /**
     * Candidate x positions for the kamikaze enemies. The first spawn uses index 0 and index 2;
     * a respawn picks one index for both.
     */
    private int[] kamiKazeXPositions = {5, 80, 120};
    private int[] kamiKaze2XPositions = {140, 180, 210};
    /**
     * Counts render frames on the map up to 6 before the dialogue is drawn.
     */
    private int dialogueTimer = 0; 
    /**
     * Besides holding the bomb image, this serves as loadImages' once-only flag.
     */
    private Image bombImage;
    /**
     * The bomb overlay. Its hit tests run every frame, but a MIDP collision needs both sprites
     * visible, so it deals damage only while it is shown.
     */
    private Sprite blinkSprite;
    private int backgroundYPos = 0;
    // for  check status button bomb true or false
    private boolean blinkOn = false;
    // for shaking screen
    private boolean shaking = false;
    /**
     * Frames into the current shake. shakelayer resets it after 28.
     */
    private int shakeCounter;
	/**
	 * Passed to layerMan.paint as the x origin in render state 0.
	 */
	private int shakeOffset = 0;
    /**
     * With a step of 2 the offset swings between -2 and 2.
     */
    private int shakeStep = 2;
    /**
     * One record, reused by every save.
     */
    private Record saveRecord = new Record();
    public int svHiscr;
    /**
     * Map background. It is inserted at index 0 when the map is built and removed by clearSprites.
     */
    private Sprite bgSprite;
    /**
     * Also serves as the flag that the map sprites exist: render builds them while this is null,
     * and clearSprites sets it back to null.
     */
    private Image mapImage;
    /**
     * Map markers with frames 0, 1, 2, 2 and 2. Entries 0 and 1 mark the current level and are
     * shown in turn by update; entries 2 to 4 are revealed as the level rises.
     */
    private Sprite[] medalSprites = new Sprite[5];
    private Image cachedImage;
    /**
     * Cycles through 1..6. Entry 0 shows at counts 1 and 2 and entry 1 at counts 3 to 5. Count 6
     * resets to 0 without a change, so entry 1 is visible for four updates of every six.
     */
    private int animFrameCounter = 0;
    /**
     * Loaded lazily by render state 0 and dropped by nullIngame, so they are reloaded after every
     * pause.
     */
    private Image hudScoreImage = null;
    private Image hudPanelImage;
    /**
     * Counts alongside countTime and drives the warning banner and the fly-up at the end of timed
     * levels. The warning loops set it back, so it can run behind countTime.
     */
    private int countTimeWarning = 0;
    /**
     * Created on the first warning frame and removed by clearSprites when the boss appears.
     */
    private Sprite warningSprite;
    /**
     * Counts banner frames in render state 1. The level is built when it reaches 80.
     */
    private int clearTimer = 0;
    /**
     * Makes render state 2 show the mission summary. The next confirm clears it, resets the kill
     * count and opens the shop.
     */
    public boolean clearmision = false;
    public Image imgCredit;
    public Image missionclear;
    /**
     * Holds the current message index. Each level has its own index range, and the confirm
     * handlers close the dialogue at the end of that range.
     */
    private Dialogue dialogue;
    private final UtilFont utilFont;
    /**
     * While true, the map state draws the dialogue. Once it is cleared, render reads
     * dialogue.index to start the level or show the win screen.
     */
    private boolean dialogueActive = true;
    /**
     * 0 while the level 1 intro text scrolls and 1 afterwards. It is static, so it survives new
     * instances of this screen.
     */
    public static int intro = 0;
    /**
     * y position of the intro text. It starts at HEIGHT and moves up until it reaches -150.
     */
    public static int indexY;
    /**
     * Level 6 fusion animation, created on demand and removed by clearSprites.
     */
    private Sprite fusionSprite = null;
    private int fusionCount = 0;
    private Image bannerImage;
    /**
     * Set after the map has been shown for a while. Key and touch input advance the dialogue only
     * while it is set.
     */
    private boolean dialogueEnabled = false;
    private int delayCounter = 0; 
    /**
     * Touch movement flags. pointerPressed sets them and pointerReleased clears them, and update
     * moves the ship each frame while they are set.
     */
    private boolean isMoveLeft;
    private boolean isMoveRight;
    private boolean isMoveUp;
    private boolean isGameClear = false;
    /**
     * Counts render frames 0..21 at the start of a level. render draws the ready text until it
     * passes 20, and update waits for 20 before running gameplay.
     */
    private int readyCounter = 0;
    /**
     * Set while a pointer is held during the intro, so the scroll moves 5 px per frame instead of
     * 1.
     */
    private boolean introFast = false;

    public boolean isShop = false;

    /**
     * Drawn in render state 1. The confirm handlers load it when a dialogue ends, and clearSprites
     * drops it.
     */
    private Image banner;
    private boolean introKeyPressed;
    /**
     * Starts at 0, so the first bomb update steps the animation at once; after that it steps every
     * 3 updates.
     */
    private int blinkTimer;
    private Image extraImage;
    private CounterFlight cflight;
    private int timy;
    private Image img;
    private Sprite imgSprite;
    private int[] x;	// posisi x muncul untuk kamiKaze
    private int[] xx;	// posisi x muncul untuk kamiKaze2
    private int xxpos;
    private Image gambarTamabahan;
    private Sprite spSplosiMusuh;	// efek dari ledakan
    private int em;
    private boolean kedip;
    private boolean flag;
    private boolean stateFlag;
    private boolean isMoveDown;
    private int gameOverTimer;
    private Image medalImage;
    private boolean isDown;

    /**
     * Copies the screen size and prepares the fonts and dialogue. No sprite or game image is made
     * here; render's banner state builds the level later.
     */
    public TestLoadImage(CounterFlight counterFlight, int state, GameCanvas gc) {
        this.counterFlight = counterFlight;
		// These static copies are overwritten by each new instance, so all instances see the
		// latest size.
		WIDTH = GameCore.WIDTH;
        HEIGHT = GameCore.HEIGHT;		
        // The intro text starts at the bottom edge and scrolls up from there.
        indexY = HEIGHT;		
        
        font = new BitmapFont("/font.fnt");
        bitmapFont = font.getFont(1);
        utilFont = new UtilFont();
        dialogue = new Dialogue(bitmapFont,utilFont);
        
        // render replaces this manager on the first level start, before any sprite is appended, so
        // nothing should be added to it here.
        layerMan = new LayerManager();
	}	
        
	/**
	 * This runs its body only once. The enemy == null check guards it, so later calls only draw a
	 * new randomInt in the range 0 to 4. The pelor arrays must already exist; render calls
	 * loadImages after this to fill them, and every enemy here keeps the same arrays.
	 */
	private void spawnEnemies(int type) throws IOException {
        // Initialize the Random object if it hasn't been initialized yet
        if (rand == null) {
            // Created only once. Later calls reuse the same generator, so the sequence of wave
            // choices continues across calls.
            rand = new Random();
        }
        // Drawn on every call, including calls that skip the body, so the first wave is random in
        // 0..4.
        randomInt = rand.nextInt(5);
        if (enemy == null) {
            enemy = new Enemy(ENEMY_IMAGE, ENEMY_WIDTH, ENEMY_HEIGHT);
            // Mirroring and then rotating by 180 degrees flips the sprite vertically, so these
            // ships face down the screen.
            enemy.setTransform(Sprite.TRANS_MIRROR_ROT180);
            // With yPos still at its start value of -100, the ship begins above the screen.
            enemy.setPositiongEnemy1(100, yPos);              
            layerMan.append(enemy);
            // Every wave enemy gets the same eight pools, so their shots share slots.
            // countBulletEnemy chooses the slot each frame.
            enemy.initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);                    
        
            // Inisialisasi sprite musuh untuk format ke-2
            enemy2 = new Enemy[NUM_ENEMY2];
            for (int i = 0; i < enemy2.length; i++) {
                enemy2[i] = new Enemy(ENEMY_IMAGE2, ENEMY_WIDTH, ENEMY_HEIGHT);
                enemy2[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // With yPos2 at -100 the four ships sit at -100, -200, -300 and -400, one above
                // the other.
                enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                layerMan.append(enemy2[i]);
                enemy2[i].setVisible(true);
                enemy2[i].initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            }        
            // Inisialisasi sprite musuh untuk format ke-3
            enemy3 = new Enemy[NUM_ENEMY3];
            for (int i = 0; i < enemy3.length; i++) {
                // The right column uses the same plane image as the left one.
                enemy3[i] = new Enemy(ENEMY_IMAGE2, ENEMY_WIDTH, ENEMY_HEIGHT);
                enemy3[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                enemy3[i].setPositiongEnemy3(150, yPos3 * (i + 1));
                layerMan.append(enemy3[i]);
                enemy3[i].setVisible(true);
                enemy3[i].initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            }
            // Initialize Kamikaze enemy
            kamiKaze = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            kamiKaze.setTransform(Sprite.TRANS_MIRROR_ROT180);
            // kamiKaze starts one sprite height above the top at table entry 0 (x 5). kamiKaze2
            // below uses entry 2 (x 210).
            kamiKaze.setPositiongEnemyHeli(kamiKazeXPositions[0], -kamiKaze.getHeight());
            kamiKaze.setFrame(0);
            layerMan.append(kamiKaze);
            kamiKaze.setVisible(true);
                        
            kamiKaze2 = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            kamiKaze2.setTransform(Sprite.TRANS_MIRROR_ROT180);
            kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPositions[2], -kamiKaze2.getHeight());
            kamiKaze2.setFrame(0);
            layerMan.append(kamiKaze2);
            kamiKaze2.setVisible(true);
            
            enemyTiger = new Enemy[4];
            for (int i = 0; i < enemyTiger.length; i++) {
                enemyTiger[i] = new Enemy(ENEMY_IMAGE, ENEMY_WIDTH, ENEMY_HEIGHT);
                enemyTiger[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // The += runs before each call and leaves the field at 190 when the loop ends.
                // Later resets set it back to 50 first.
                enemyTiger[i].setPositiongEnemyTiger(xPosEnemyTiger+=35, yPosEnemyTiger);
                layerMan.append(enemyTiger[i]);
                enemyTiger[i].setVisible(true);
                enemyTiger[i].initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            }
            
            // The blue pair is created here for updateAdvancedWave. The level 3 to 6 setups move
            // it to its start points left and right of the screen.
            enemyBlue = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            enemyBlue.setTransform(Sprite.TRANS_MIRROR_ROT180);
            enemyBlue.setPositiongEnemy3(xPosEnemyShit+=35, yPosEnemyShit);
            layerMan.append(enemyBlue);
            enemyBlue.setVisible(true);
            enemyBlue.initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            
            enemyBlue2 = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            enemyBlue2.setTransform(Sprite.TRANS_MIRROR_ROT180);
            enemyBlue2.setPositiongEnemy3(xPosEnemyShit2+=35, yPosEnemyShit2);
            layerMan.append(enemyBlue2);
            enemyBlue2.setVisible(true);
            enemyBlue2.initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
        }           
    }  
        
    /**
     * Loads every image and builds the pools, the player ship, the boss and the turret.
     * bombImage is the once-only sentinel. It is set near the top, so if a load above it
     * throws, the next call tries again from the start. rand must already exist, because
     * spawnEnemies is the method that creates it.
     */
    private void loadImages() {        
            // Everything below runs once per instance. Later calls reload nothing, so image
            // changes after the first load must be made elsewhere, as setLevelAndReset does for
            // the jet.
            if (bombImage == null) {
                // Load gambar HUD
                CounterFlight.loadImage("/bomb_hud.png");
                overlayImage = CounterFlight.loadImage("/live_hud.png");
                barBackground = CounterFlight.loadImage("/live_hud0.png");
                
                imgCredit = CounterFlight.loadImage("/credits.png");
                missionclear = CounterFlight.loadImage("/mission-clear.png");
                
                bombImage = CounterFlight.loadImage("/special_bomb_new.png");
                // Frames are 164 by 207. The sprite stays hidden until a bomb is launched.
                blinkSprite = new Sprite(bombImage, 164, 207);
                blinkSprite.setVisible(false); // Hide the image initially
                // Appended after the enemies from spawnEnemies, so it is drawn beneath them but
                // above everything appended later in this method.
                layerMan.append(blinkSprite); // Add to the layer manager
                
                blowImage = CounterFlight.loadImage("/blow.png");
                blowSprite = new Sprite(blowImage, 100, 150);
                blowSprite.setVisible(false); // Hide the image initially
                layerMan.append(blowSprite); // Add to the layer manager
                
                iBullet2 = CounterFlight.loadImage("/red_bom_1.png");
                bulletImages = CounterFlight.loadImage("/peluru-sprite-1.png");
                iBulletBos = CounterFlight.loadImage("/peluru-turet-atas.png");
                iBulletTurret = CounterFlight.loadImage("/peluru-an.png");
                iLaser = CounterFlight.loadImage("/laser.png");
                iBullet = CounterFlight.loadImage("/peluru-sprite-baru.png");
                gambarPelor = CounterFlight.loadImage("/peluru-sprite-kiri-kanan.png");
                
                iItem = CounterFlight.loadImage("/item.png");

                // Frames are 48 by 24. The level setups move the item back above the screen.
                items = new Item(iItem, 48, 24);
                layerMan.append(items);
                // x falls in -30..WIDTH - 31 and y -50 puts the item above the screen. WIDTH must
                // be positive for nextInt.
                items.setLocation(rand.nextInt(WIDTH) - 30, -50);
                
                // Thirteen enemy-side pools get NUM_BULLET_ENEMY slots each, all with the 8 by 8
                // turret shot image. They are appended and hidden so nothing shows until a shooter
                // activates a slot.
                for (int i = 0; i < NUM_BULLET_ENEMY; i++) {
                    pelor[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor[i]);
                    pelor[i].setVisible(false);
                    
                    pelor2[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor2[i]);
                    pelor2[i].setVisible(false);
                
                    pelor3[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor3[i]);
                    pelor3[i].setVisible(false);
                    
                    pelor4[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor4[i]);
                    pelor4[i].setVisible(false);
                    
                    bulTurret[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(bulTurret[i]);
                    bulTurret[i].setVisible(false);
                    
                    pelor5[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor5[i]);
                    pelor5[i].setVisible(false);
                    
                    pelor6[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor6[i]);
                    pelor6[i].setVisible(false);
                
                    pelor7[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor7[i]);
                    pelor7[i].setVisible(false);
                    
                    pelor8[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(pelor8[i]);
                    pelor8[i].setVisible(false);
                    
                    bulTurret1[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(bulTurret1[i]);
                    bulTurret1[i].setVisible(false);
                    
                    bulTurret2[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(bulTurret2[i]);
                    bulTurret2[i].setVisible(false);
                    
                    bulTurret3[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(bulTurret3[i]);
                    bulTurret3[i].setVisible(false);
                    
                    bulTurret4[i] = new Bullet(iBulletTurret, 8, 8);
                    layerMan.append(bulTurret4[i]);
                    bulTurret4[i].setVisible(false);
                }
                // Peluru pemain dan boss
                for (int i = 0; i < NUM_BULLETS; i++) {
                    
                    // Thirteen player and boss pools get NUM_BULLETS slots each. Boss pools use 16
                    // by 16 frames; player pools use 8 by 8 or 8 by 9.
                    peluru[i] = new Bullet(bulletImages, 8, 9);
                    layerMan.append(peluru[i]);
                    peluru[i].setVisible(false);
                    
                    bulLeft[i] = new Bullet(gambarPelor, 8, 8);
                    layerMan.append(bulLeft[i]);
                    bulLeft[i].setVisible(false);
                    
                    bulRight[i] = new Bullet(gambarPelor, 8, 8);
                    layerMan.append(bulRight[i]);
                    bulRight[i].setVisible(false);
                    
                    bulLaser[i] = new Bullet(iLaser, 16, 16);
                    layerMan.append(bulLaser[i]);
                    bulLaser[i].setVisible(false);
                    
                    bulletLeft[i] = new Bullet(iBulletBos, 16, 16);
                    layerMan.append(bulletLeft[i]);
                    bulletLeft[i].setVisible(false);
                    
                    bulletRight[i] = new Bullet(iBulletBos, 16, 16);
                    layerMan.append(bulletRight[i]);
                    bulletRight[i].setVisible(false);
                    
                    bulletCenter[i] = new Bullet(iBulletBos, 16, 16);
                    layerMan.append(bulletCenter[i]);
                    bulletCenter[i].setVisible(false);

                    // The four boss turret pools are built, appended and hidden in three groups.
                    // The result is the same as for the other pools.
                    bulletLeftTurret1[i] = new Bullet(iBulletTurret, 8, 8);
                    bulletLeftTurret2[i] = new Bullet(iBulletTurret, 8, 8);
                    bulletRightTurret1[i] = new Bullet(iBulletTurret, 8, 8);
                    bulletRightTurret2[i] = new Bullet(iBulletTurret, 8, 8);
                    
                    layerMan.append(bulletLeftTurret1[i]);
                    layerMan.append(bulletLeftTurret2[i]);
                    layerMan.append(bulletRightTurret1[i]);
                    layerMan.append(bulletRightTurret2[i]);
                    
                    bulletLeftTurret1[i].setVisible(false);
                    bulletLeftTurret2[i].setVisible(false);
                    bulletRightTurret1[i].setVisible(false);
                    bulletRightTurret2[i].setVisible(false);
                
                    // The laser pools use the 16 by 16 laser image. The level 1 to 3 setups make
                    // them visible but park them above the view.
                    bullLaserLeft[i] = new Bullet(iLaser, 16, 16);
                    layerMan.append(bullLaserLeft[i]);
                    bullLaserLeft[i].setVisible(false);
                    
                    bullLaserRight[i] = new Bullet(iLaser, 16, 16);
                    layerMan.append(bullLaserRight[i]);
                    bullLaserRight[i].setVisible(false);
                    
                }
                
				// Menggambarkan jet dan buat objek sprite jet 
                switch (ResourceManager.getJetPlayer()) {
                    // getJetPlayer must return 1, 2 or 3 here. ship is created only in these
                    // cases, and later code uses it without a null check.
                    case 1:
                    iJet = CounterFlight.loadImage("/3.png");
                    // The ship gets the four player pools and the screen size. This call puts its
                    // left edge at the screen centre; the level setups later centre it by
                    // subtracting half its width.
                    ship = new Ship(iJet, 32, 32, WIDTH, HEIGHT, peluru, bulLeft, bulRight ,bulLaser);
                    ship.setPosition(WIDTH / 2, HEIGHT-75);
                    // MOVE, ATT and DEF are static on Ship, so every user sees the chosen jet's
                    // values. ATT sets damage per hit. DEF lowers damage taken: a bullet costs 30
                    // - DEF bar points, which is 30 for this jet, 27 for jet 2 and 26 for jet 3.
                    Ship.MOVE = 4;
                    Ship.ATT = 4;
                    Ship.DEF = 0;
                    layerMan.append(ship);
                    break;
                
                    case 2:
                        iJet2 = CounterFlight.loadImage("/2.png");
                        ship = new Ship(iJet2, 32,32, WIDTH, HEIGHT, peluru, bulLeft, bulRight, bulLaser);
                        ship.setPosition(WIDTH / 2, HEIGHT-75);
                        Ship.MOVE = 5;
                        Ship.ATT = 4;
                        Ship.DEF = 3;
                        layerMan.append(ship);
                    break;
                
                    case 3:
                        iJet3 = CounterFlight.loadImage("/1.png");
                        ship = new Ship(iJet3, 32, 32, WIDTH, HEIGHT, peluru, bulLeft, bulRight, bulLaser);
                        ship.setPosition(WIDTH / 2, HEIGHT-75);
                        layerMan.append(ship);
                        Ship.MOVE = 5;
                        Ship.ATT = 5;
                        Ship.DEF = 4;
                    break;
                }           
                iExplode = CounterFlight.loadImage("/ledakan.png");
                iEnemy1 = CounterFlight.loadImage(ENEMY_IMAGE);
                sEnemy1 = new ASMSprite[MAX_ENEMY];
                for (int i = 0; i < MAX_ENEMY; i++) {
                    sEnemy1[i] = new ASMSprite(iEnemy1, ENEMY_WIDTH, ENEMY_HEIGHT, WIDTH, HEIGHT);
                    sEnemy1[i].setSpeed(1);
                }
                
                // Gambar boss
                iBEnemy = new Image[5];
                for (int i = 0; i < iBEnemy.length; i++) {
                    iBEnemy[i] = CounterFlight.loadImage("/bos"+ i +".png");
                }
                
                // Inisialisasi enemy jenis boss 2
                sBEnemy2 = new BossSprite(iBEnemy[2], 244, 102, WIDTH, HEIGHT,
                blowSprite, bulletCenter, bulletLeft, bulletRight,
                bulletLeftTurret1, bulletLeftTurret2, bulletRightTurret1, bulletRightTurret2,
                bullLaserLeft, bullLaserRight);
                // The boss is built once, with image 2 and every boss pool. Each level setup swaps
                // its image and frame size, so this first image matters only until a setup runs.
                sBEnemy2.setPosition(5, -50);
                sBEnemy2.setVisible(false);
                layerMan.append(sBEnemy2);
                // First shot delay. The boss update methods count shot clocks down every frame.
                sBEnemy2.shotClock= 15;
                
                // Not appended here. The hit handlers insert these at index 1 when they are
                // needed.
                sExplode = new ASMSprite(iExplode, 32, 32, WIDTH, HEIGHT);
                jetExplode = new ASMSprite(iExplode, 32, 32, WIDTH, HEIGHT);
                
                // turret
                iEnemyTurret = CounterFlight.loadImage("/land_new.png");
                iEnemyTurDestroy = CounterFlight.loadImage("/land_new_hancur.png");
                // One turret. With i = 0 the random terms in its position are multiplied by zero,
                // so it lands at x 98 and y -100 (its own width and minus its height), though two
                // random values are still drawn.
                enemyTur = new EnemyTurret[1];
                for (int i = 0; i < enemyTur.length; i++) {
                    enemyTur[i] = new EnemyTurret(iEnemyTurret, 98, 100, WIDTH, HEIGHT, bulTurret);
                    enemyTur[i].setPosition((rand.nextInt(WIDTH) - 20)*i + enemyTur[i].getWidth(), -rand.nextInt(WIDTH)*i - enemyTur[i].getHeight());
                    layerMan.append(enemyTur[i]);
                }
                // The turret's pool is handed over again after the constructor has already
                // received it.
                enemyTur[0].initBullet(bulTurret);
            }
    }

/**
 * Resets what every level shares: the ship is alive, the bar is full, the jet image matches the
 * current choice and the frame is 0. It then runs the setup for levels 1 to 7; any other level
 * gets only this shared reset. loadImages must have run first, because ship, items, the boss and
 * the pools are used without null checks.
 */
public void setLevelAndReset(int level) {
    System.out.println(" set level and reset coy");
    
    // Load jet player sesuai pilihan
    int jetPlayer = ResourceManager.getJetPlayer();
    // Clearing die lets the hit checks guarded by !ship.die run again.
    ship.die = false;
    
    xBar = 64;
    
    switch (jetPlayer) {
        case 1:
            // loadImages loads only the image of the jet chosen at that time, so a different
            // choice gets its image loaded here on first use.
            if (iJet == null) iJet = CounterFlight.loadImage("/3.png");
            ship.setImage(iJet, 32, 32);
            break;
        case 2:
            if (iJet2 == null) iJet2 = CounterFlight.loadImage("/2.png");
            ship.setImage(iJet2, 32, 32);
            break;
        case 3:
            if (iJet3 == null) iJet3 = CounterFlight.loadImage("/1.png");
            ship.setImage(iJet3, 32, 32);
            break;
    }
    ship.setFrame(0);

    switch (level) {
        case 1:
            setupLevel1();
            break;
        case 2:
            setupLevel2();
            break;
        case 3:
            setupLevel3();
            break;
        case 4:
            setupLevel4();
            break;
        case 5:
            setupLevel5();
            break;
        case 6:
            setupLevel6();
            break;
        case 7:
            setupLevel7();
            break;
    }
}

/**
 * Level 1
 * statePlay 2 jika ResourceManager.statePlay 1
 * dialogue 0
 * MINIBOS not active
 * not blink
 * life player = 3
 */
private void setupLevel1() {
    // During render's first build ResourceManager.statePlay is still 0, so statePlay is left alone
    // and render then sets it to 0 to start play. On later resets it is 1, so the map and dialogue
    // show first.
    if (ResourceManager.statePlay == 1) {
        statePlay = 2;
    }
    ResourceManager.level = 1;
    // Initialize dialogue system for Level 1
    dialogue.index = 0;
    dialogueActive = true;
    dialogue.muncul = 0;
    dialogueEnabled = false;
    readyCounter = 0;
    
    // The boss is active but not shown. showBoss turns on later, from the level timer or the
    // fusion sequence.
    sBEnemy2.active=true;
    sBEnemy2.showBoss = false;
    sBEnemy2.showMinibos = false;
    sBEnemy2.stateLife=0;
    sBEnemy2.stateFire=1;
    
    // Reset variables game
    Ship.BOMB = 2;
    xBar = 64;
    Ship.LIFE = 3;
    blinkOn = false;
    blinkSprite.setVisible(false);
    ship.setVisible(true);
    
    // All player shots are hidden so none carry over from the previous level.
    for (int i = 0; i < peluru.length; i++)
		peluru[i].setVisible(false);	
    for (int i = 0; i < bulTurret.length; i++)
    	bulTurret[i].setVisible(false);
    for (int i = 0; i < bulletCenter.length; i++) {
		this.bulletCenter[i].setVisible(false);		
		this.bulletLeft[i].setVisible(false);
		this.bulletRight[i].setVisible(false);
		this.bulletLeft[i].setImage(iBulletBos, 16, 16);
		this.bulletRight[i].setImage(iBulletBos, 16, 16);
		// The lasers are made visible but moved below to (0, -40), above the view, where they
		// cannot reach the ship.
		this.bullLaserLeft[i].setVisible(true);
		this.bullLaserRight[i].setVisible(true);
		this.bulletLeftTurret1[i].setVisible(false);
		this.bulletLeftTurret2[i].setVisible(false);
		this.bulletRightTurret1[i].setVisible(false);
		this.bulletRightTurret2[i].setVisible(false);
		this.bulletCenter[i].setPosition(0, -40);
		this.bulletLeft[i].setPosition(0, -40);
		this.bulletRight[i].setPosition(0, -40);
		this.bullLaserLeft[i].setPosition(0, -40);
		this.bullLaserRight[i].setPosition(0, -40);
		
	}
	
	 	// Base y for the basic enemy, 50 px above the top.
	 	yPos =-50; 		
		enemy.setPositiongEnemy1(100, yPos);
		
		 	yPos2 =-40; 		
			yPos3 =-40; 	
			// Both loops run over enemy2.length, so enemy3 must be at least that long. The outer
			// loop repeats the same placement, and the right column uses the enemy2 placement
			// method at x 150. With -40 the ships sit at -40, -80, -120 and -160.
			for (int i = 0; i < enemy2.length; i++)
				for (int k = 0; k < enemy2.length; k++)
				{
					enemy2[k].setPositiongEnemy2(50, yPos2 * (k + 1));
					enemy3[k].setPositiongEnemy2(150, yPos3 * (k + 1));
				}		
			
			// Phase two starts at 1400, so 1100 damage ends phase one. At ATT 4 that is 275
			// ordinary hits.
			bossLife = 2500;

		count = 0;
		countBos = 0;
		countTime = 0;
		countTimeWarning=0;
		countBulletEnemy = 0;
		countEnemyPesawat = 0;
		// Fire mode 1 is the basic single shot.
		Ship.stateFire=1;
        // Reset posisi dan komponen lain sesuai level 1
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Map data follows ResourceManager.level, which was set at the top of this method.
        gameMap.loadLevel(ResourceManager.level);
        
        sBEnemy2.setFrame(0);
        // The level 1 boss uses image 0 with 103 by 59 frames.
        sBEnemy2.setImage(iBEnemy[0], 103, 59);
        // Minus twice the 59 px height puts the boss at y -118, well above the view.
        sBEnemy2.setPosition(0,  sBEnemy2.getHeight()*(-1*2));
        sBEnemy2.setVisible(true);
        
        // Atur posisi dan visibilitas musuh dan turret sesuai level 1.
        enemy.setPosition(0, -60);
        // The turret starts 200 px above the top and visible. It scrolls in once turret updates
        // begin.
        enemyTur[0].setPosition(0, -200);
        enemyTur[0].setVisible(true);
}
    		
/**
 * Level 2
 * statePlay 2 jika ResourceManager.statePlay 1
 * dialogue 3
 * MINIBOS not active
 * not blink
 * life player = 3
 */
private void setupLevel2() {
	// Same rule as level 1: switch to the map only after the first build has finished.
	if (ResourceManager.statePlay == 1) {
        statePlay = 2;
    }
	// Level 2's first wave is the basic one, until a wave respawn redraws randomInt.
	randomInt = 0;
    ResourceManager.level = 2;
    // Initialize dialogue system for Level 2
    dialogue.index = 3;
    dialogueActive = true;
    dialogue.muncul = 0;
    dialogueEnabled = false;
    readyCounter = 0;
    sBEnemy2.active=true;
    sBEnemy2.showBoss = false;
    sBEnemy2.showMinibos = false;
    sBEnemy2.stateLife=0;
    sBEnemy2.stateFire=1;
    // Reset variables game
    Ship.BOMB = 2;
    xBar = 64;
    Ship.LIFE = 3;
    blinkOn = false;
    blinkSprite.setVisible(false);
    for (int i = 0; i < peluru.length; i++)
		peluru[i].setVisible(false);	
    for (int i = 0; i < bulTurret.length; i++)
    	bulTurret[i].setVisible(false);
    
	 	yPos =-50; 		
		enemy.setPositiongEnemy1(100, yPos);
		
		 	yPos2 =-40; 		
			yPos3 =-40; 	
			for (int i = 0; i < enemy2.length; i++)
				for (int k = 0; k < enemy2.length; k++)
				{
					enemy2[k].setPositiongEnemy2(50, yPos2 * (k + 1));
					enemy3[k].setPositiongEnemy2(150, yPos3 * (k + 1));
				}
		
			
			for (int i = 0; i < bulletCenter.length; i++) {
				this.bulletCenter[i].setVisible(false);		
				this.bulletLeft[i].setVisible(false);
				this.bulletRight[i].setVisible(false);
				this.bulletLeft[i].setImage(iBulletBos, 16, 16);
				this.bulletRight[i].setImage(iBulletBos, 16, 16);
				this.bullLaserLeft[i].setVisible(true);
				this.bullLaserRight[i].setVisible(true);
				this.bulletLeftTurret1[i].setVisible(false);
				this.bulletLeftTurret2[i].setVisible(false);
				this.bulletRightTurret1[i].setVisible(false);
				this.bulletRightTurret2[i].setVisible(false);
				this.bulletCenter[i].setPosition(0, -40);
				this.bulletLeft[i].setPosition(0, -40);
				this.bulletRight[i].setPosition(0, -40);
				this.bullLaserLeft[i].setPosition(0, -40);
				this.bullLaserRight[i].setPosition(0, -40);
				
			}
			// Same 2500 as level 1, so again 1100 damage before phase two.
			bossLife = 2500;

		count = 0;
		countBos = 0;
		countTime = 0;
		countTimeWarning=0;
		countBulletEnemy = 0;
		countEnemyPesawat = 0;
		Ship.stateFire=1;
        // Reset posisi dan komponen lain sesuai level 2
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        gameMap.loadLevel(ResourceManager.level);
        
        
        sBEnemy2.setFrame(0);
        // Same boss image and placement as level 1.
        sBEnemy2.setImage(iBEnemy[0], 103, 59);
        sBEnemy2.setPosition(0,  sBEnemy2.getHeight()*(-1*2));
        sBEnemy2.setVisible(true);
        
        // Atur posisi dan visibilitas musuh dan turret sesuai level 2.
        enemy.setPosition(0, -60);
        enemyTur[0].setPosition(0, -200);
        enemyTur[0].setVisible(true);
}
    
/**
 * Level 3
 * statePlay 2 on
 * dialogue 6
 * MINIBOS not active
 * not blink
 * life player = 3
 */
    private void setupLevel3() {
        // Set without the ResourceManager.statePlay check that levels 1 and 2 use, so the map
        // always shows first.
        statePlay = 2; // Update statePlay
        randomInt = 0;
        ResourceManager.level = 3;
        // Level 3's messages run from 6 until the dialogue closes at 9.
        dialogue.index = 6;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueEnabled=false;
        readyCounter = 0;
        // Pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.showMinibos = false;
        sBEnemy2.active =true;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        // Gameplay stays frozen until the dialogue ends and render sets isPlay again.
        isPlay = false;
        blinkOn = false;
        
        // Inisialisasi ulang BOMB dan LIFE
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Processing umum
        blinkSprite.setVisible(false);
        blowSprite.setVisible(false);
        
        // Enemy blue pada posisi yang tersimpan
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue.setFrame(2);
        enemyBlue.setVisible(true);
        // Full health, so the pair can be shot down again this level.
        enemyBlue.health = enemyBlue.HEALTH_ENEMY_VALUE;

        // Enemy blue2 pada posisi yang tersimpan
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        enemyBlue2.setFrame(1);
        enemyBlue2.setVisible(true);
        enemyBlue2.health = enemyBlue2.HEALTH_ENEMY_VALUE;
        
        // Reset jalur peluru
        for (int i = 0; i < peluru.length; i++) peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++) bulTurret[i].setVisible(false);
        
        // Posisi awal musuh tipe 2 dan 3
        yPos2 = -40;
        yPos3 = -40;
        // The same staggered columns as levels 1 and 2, without the repeated outer loop.
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
        }
        
        // Posisi awal musuh tiger
        yPosEnemyTiger = -40;
        // Set back before the loop, because each placement adds 35 first.
        xPosEnemyTiger = 50;
        for (int i = 0; i < enemyTiger.length; i++) {
            enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
        }
        
        // Set bullet
        for (int i = 0; i < bulletCenter.length; i++) {
            bulletCenter[i].setVisible(false);
            bulletLeft[i].setVisible(false);
            bulletRight[i].setVisible(false);
            bulletLeft[i].setImage(iBulletBos, 16, 16);
            bulletRight[i].setImage(iBulletBos, 16, 16);
            bullLaserLeft[i].setVisible(true);
            bullLaserRight[i].setVisible(true);
            bulletCenter[i].setPosition(0, -40);
            bulletLeft[i].setPosition(0, -40);
            bulletRight[i].setPosition(0, -40);
            bullLaserLeft[i].setPosition(0, -40);
            bullLaserRight[i].setPosition(0, -40);
        }
        
        // Sembunyikan semua pelor
        for (int i = 0; i < pelor.length; i++) {
            // Every enemy pool is hidden at the start, so no enemy shot carries over.
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
            pelor4[i].setVisible(false);
            pelor5[i].setVisible(false);
            pelor6[i].setVisible(false);
            pelor7[i].setVisible(false);
            pelor8[i].setVisible(false);
        }
        
        // Reset state musuh dan status permainan
        bossLife = 3000;
        // The chained assignment zeroes all seven counters in one statement, evaluated right to
        // left.
        count = countBos = countSpecial = countTime = countTimeWarning = countBulletEnemy = countEnemyPesawat = 0;
        
        // Set posisi player pesawat dan game item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        
        // Background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // The level 3 boss uses image 1 with 50 by 75 frames, placed one height (75 px) above the
        // top.
        sBEnemy2.setImage(iBEnemy[1], 50, 75);
        sBEnemy2.setPosition(0, -sBEnemy2.getHeight());
        sBEnemy2.setVisible(true);
        
        // Posisi dan visibilitas Enemy
        enemy.setPosition(0, -60);
        enemyTur[0].setPosition(0, -200);
        // The turret is hidden here. Level 3's update does not call the turret logic.
        enemyTur[0].setVisible(false);
    }

    /**
     * Level 4
     * statePlay 2 on
     * dialogue 9
     * MINIBOS not active
     * life player = 3
     */
    private void setupLevel4() {
        // Level 4 sets statePlay to 2 directly, with no check on ResourceManager.statePlay.
        ResourceManager.level = 4;
        // Set variabel umum
        randomInt = 0;
        // Level 4's messages run from 9 until the dialogue closes at 11.
        dialogue.index = 9;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueEnabled=false;
        readyCounter = 0;
        statePlay = 2;
        // pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.active =true;
        sBEnemy2.showMinibos = false;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;

        // BOMB serta LIFE Inisialisasi ulang 
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Reset counter
        count = 0;
        countBos = 0;
        countTime = 0;
        countTimeWarning = 0;
        countBulletEnemy = 0;
        countEnemyPesawat = 0;
        countSpecial = 0;
        // Sembunyikan sprite
        blinkSprite.setVisible(false);
        blowSprite.setVisible(false);
        // Mengatur ulang posisi heli musuh harus di luar bingkai.
        yPosBlue = -20;
        xPosBlue = -30;
        xPosBlue2 = 310;
        yPosBlue2 = -60;
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        // Update posisi awal macan
		yPosEnemyTiger = -40;
		xPosEnemyTiger = 50;
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
			enemyTiger[i].setVisible(true);
			// Health is reset so the Tigers can be hit again.
			enemyTiger[i].health = enemyTiger[i].HEALTH_ENEMY_VALUE;
		}
        // reset musuh dan juga bullet
        for (int i = 0; i < peluru.length; i++)
            peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++)
            bulTurret[i].setVisible(false);
        // yPos2 and yPos3 are not reset here, so these columns reuse the values from the last
        // level 1 to 3 setup, or their start value of -100.
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
        }
        for (int i = 0; i < bulletCenter.length; i++) {
            bulletCenter[i].setVisible(false);
            bulletLeft[i].setVisible(false);
            bulletRight[i].setVisible(false);
            // Levels 4 to 6 hide the boss lasers, whereas levels 1 to 3 park them visible.
            bullLaserLeft[i].setVisible(false);
            bullLaserRight[i].setVisible(false);
            
            // The side bullets switch to iBullet2 with 12x12 frames; levels 1 to 3 set iBulletBos
            // back.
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
        // The boss life rises with the level: 2500 for levels 1 and 2, 3000 for levels 3 and 4,
        // 4000 for level 5 and 5000 for level 6.
        bossLife = 3000;
        // Atur ulang posisi pesawat dan item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Set background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // Image 3 with 62 by 75 frames. Minus twice 75 puts the boss at y -150.
        sBEnemy2.setImage(iBEnemy[3], 62, 75);
        sBEnemy2.setPosition(0, sBEnemy2.getHeight() * (-1 * 2));
        sBEnemy2.setVisible(true);
    }

    /**
     * Level 5
     * statePlay 2 on
     * dialogue 11
     * MINIBOS not active
     * life player = 3
     */
    private void setupLevel5() {
        ResourceManager.level = 5;
        // Set variabel umum lain nya
        randomInt = 0;
        // Level 5's messages run from 11 until the dialogue closes at 16.
        dialogue.index = 11;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueEnabled=false;
        readyCounter = 0;
        statePlay = 2;
        // pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.active =true;
        sBEnemy2.showMinibos = false;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;

        // BOMB serta LIFE Inisialisasi ulang 
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Reset counter
        count = 0;
        countBos = 0;
        countTime = 0;
        countTimeWarning = 0;
        countBulletEnemy = 0;
        countEnemyPesawat = 0;
        countSpecial = 0;
        // Sembunyikan sprite
        blinkSprite.setVisible(false);
        blowSprite.setVisible(false);
        // Mengatur ulang posisi heli musuh harus di luar bingkai.
        yPosBlue = -20;
        xPosBlue = -30;
        xPosBlue2 = 310;
        yPosBlue2 = -60;
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        // Update posisi awal macan
		yPosEnemyTiger = -40;
		xPosEnemyTiger = 50;
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
			enemyTiger[i].setVisible(true);
			enemyTiger[i].health = enemyTiger[i].HEALTH_ENEMY_VALUE;
		}
        // reset musuh dan juga bullet
        for (int i = 0; i < peluru.length; i++)
            peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++)
            bulTurret[i].setVisible(false);
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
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
        // 2600 damage before phase two.
        bossLife = 4000;
        // Atur ulang posisi pesawat dan item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Set background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // The same boss image and frame size as level 4.
        sBEnemy2.setImage(iBEnemy[3], 62, 75);
        sBEnemy2.setPosition(0, sBEnemy2.getHeight() * (-1 * 2));
        sBEnemy2.setVisible(true);
    }

    /**
     * Level 6
     * statePlay 2 on
     * dialogue 16
     * MINIBOS not active
     * life player = 3
     */
    private void setupLevel6() {
        ResourceManager.level = 6;
        // Set variabel umum lain nya
        randomInt = 0;
        // Level 6's messages run from 16 until the dialogue closes at 20.
        dialogue.index = 16;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueEnabled=false;
        readyCounter = 0;
        statePlay = 2;
        // pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.active =true;
        sBEnemy2.showMinibos = false;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;
        // BOMB serta LIFE Inisialisasi ulang 
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Reset counter
        count = 0;
        countBos = 0;
        countTime = 0;
        countTimeWarning = 0;
        countBulletEnemy = 0;
        countEnemyPesawat = 0;
        countSpecial = 0;
        // Sembunyikan sprite
        blinkSprite.setVisible(false);
        blowSprite.setVisible(false);
        // Mengatur ulang posisi heli harus di luar bingkai.
        yPosBlue = -20;
        xPosBlue = -30;
        xPosBlue2 = 310;
        yPosBlue2 = -60;
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        // Update posisi awal macan
		yPosEnemyTiger = -40;
		xPosEnemyTiger = 50;
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
			enemyTiger[i].setVisible(true);
			enemyTiger[i].health = enemyTiger[i].HEALTH_ENEMY_VALUE;
		}
        // reset musuh dan juga bullet
        for (int i = 0; i < peluru.length; i++)
            peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++)
            bulTurret[i].setVisible(false);
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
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
        // 3600 damage before phase two.
        bossLife = 5000;
        // Atur ulang posisi pesawat dan item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Set background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // Image 4 with 94 by 113 frames. The start y is -226.
        sBEnemy2.setImage(iBEnemy[4], 94, 113);
        sBEnemy2.setPosition(0, sBEnemy2.getHeight() * (-1 * 2));
        sBEnemy2.setVisible(true);
    }

    /**
     * Level 7
     * statePlay 2 on
     * dialogue 20
     */
    private void setupLevel7() {
        // Level 7 sets up only the closing dialogue. The boss, enemies and counters keep whatever
        // level 6 left, and update has no branch for level 7.
        ResourceManager.level = 7;
        // Set variabel umum lainnya
        randomInt = 0;
        // The messages run from 20 to 27. At 27 render shows the win screen.
        dialogue.index = 20;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueEnabled = false;
        statePlay = 2;
    }

	/**
	 * Called every update. Once the bar drops below 5, it trades one life for a full bar of 64.
	 * With DEF 0, two bullet hits take 64 to 34 and then to 4, so the next call costs a life and
	 * refills the bar. With no lives left, the bar is not refilled.
	 */
	public void lifePlane() {if (xBar < 5 && Ship.LIFE > 0){Ship.LIFE--; xBar = 64;}}
	
	
	/**
	 * Keypad input. Key 5 confirms in the map state and launches a bomb in play. The other handled
	 * code pauses in play and confirms in the map state. A dialogue closes when its index reaches
	 * the end of the current level's range: 3, 6, 9, 11, 16, 20 or 27.
	 */
	public void keyPressed(int keyCode) {
		
		if((keyCode==53)){ // key 5
			
			// Recorded only during the level 1 intro.
			if(intro == 0 && ResourceManager.level == 1){
				introKeyPressed = true;
				System.out.println("keystate : "+keyCode+" : "+indexY);
			}
			
			if(statePlay==2){ //play game
				
				// The summary comes first: the first confirm after a level clears it and opens the
				// shop.
				if(clearmision){
					clearmision=false;
					ResourceManager.musuhMati=0;
					counterFlight.showShopScreen();
				}
				
				// Dialogue input is taken only while dialogueEnabled is set. The message advances
				// only while dialogueActive is set.
				if(dialogueEnabled){
				if(dialogueActive){
					dialogue.nextMessage();
				}
				
				// At the end of a level's range the dialogue stops, the map sprites go and the
				// banner is loaded for state 1. render then sees the end index and switches to the
				// banner state.
				if(dialogue.index == 3 && ResourceManager.level ==1){
					dialogueActive = false;
					clearSprites(); 
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==6 && ResourceManager.level == 2) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==9 && ResourceManager.level == 3)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==11 && ResourceManager.level == 4) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==16 && ResourceManager.level == 5)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==20 && ResourceManager.level == 6)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==27 && ResourceManager.level == 7)
				{
					// Level 7 ends with no banner, because render shows the win screen for index
					// 27.
					clearSprites();
					dialogueActive = false;
				}
				
				}
			}
			
			// Bombs launch only in play. While blinkOn is set, a second press does nothing, so one
			// bomb runs at a time.
			if(statePlay!=2 && statePlay!=1){ 
			if(!blinkOn){
				if(Ship.BOMB>0){
					Ship.BOMB--;
					blinkOn = true;
				}
			}}
			
				
		}
		else if(keyCode == -7){
			
			// In play this pauses: gameplay stops, the HUD images are dropped and the pause screen
			// is requested.
			if(statePlay == 0){
				isPlay = false; 
				nullIngame();
				
				counterFlight.showPauseScreen();
			}
			else if(statePlay==2){
				
				// In the map state this code acts as a confirm, exactly like key 5.
				if(clearmision){	
					clearmision=false;
					ResourceManager.musuhMati=0;
					counterFlight.showShopScreen();
				}
				if(dialogueEnabled){
				if(dialogueActive){
					dialogue.nextMessage();
				}
				
				if(dialogue.index == 3 && ResourceManager.level == 1){
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==6 && ResourceManager.level == 2) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==9 && ResourceManager.level == 3)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
					
				}
				else if(dialogue.index==11 && ResourceManager.level == 4) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==16 && ResourceManager.level == 5)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==20 && ResourceManager.level == 6)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==27 && ResourceManager.level == 7)
				{
					dialogueActive = false;
					clearSprites();
				}
				
				}
			}
		}
		
	}
		
	/**
	 * Reads the held-key bitmask each frame. The bits match the GameCanvas constants: 2 is up, 4
	 * left, 0x20 right, 0x40 down and 0x100 fire.
	 */
	public void keyPressState(int keyState) {
		// Holding fire during the level 1 intro scrolls the text 5 px further on each call.
		if((keyState & 0x100) != 0 && intro == 0 && ResourceManager.level == 1){
			indexY -=5;
		}
					
		if (ship != null)
			{
			// A live ship goes back to frame 0 on every call. A hit ship instead has its laser
			// shots hidden.
			if (!ship.die) {
				ship.setFrame(0);
			} else {for (int i = 0; i < bulLaser.length; i++) {bulLaser[i].setVisible(false);}}

			if (Ship.LIFE != 0) {  // when plane hit and has 0 LIFE all key button will be locked
				if (statePlay == 0) {			
					// arrow LEFT key
					if ((keyState & 4) != 0) {
						// The ship stops at the left edge.
						if (ship.getX() > 0) {
							ship.moveLeft();
						}
					}

					// arrow RIGHT key
					if ((keyState & 0x20) != 0) {
						// The ship moves right only while its left edge is left of WIDTH - 35.
						if (ship.getX() < WIDTH - 35) {
							ship.moveRight();
						}
					}
					
					// arrow UP key
					if ((keyState & 2) != 0) {
						// The 25 px at the top keep the ship clear of the score strip.
						if (ship.getY() > 25) {
							ship.moveUp();
						}
					}

					// arrow DOWN key
					if ((keyState & 0x40) != 0) {
						// HEIGHT - 70 keeps the ship above the bottom HUD panel.
						if (ship.getY() < HEIGHT - 70) {
							ship.moveDown();
						}
					} 

					// KEY BOMBS
					if ((keyState & 0x100) != 0) {
						// statePlay is 0 in this branch, so only blinkOn and the bomb count
						// decide. Holding fire launches at most one bomb per bomb cycle.
						if (statePlay != 2 && statePlay != 1) { 
							if (!blinkOn) {
								if (Ship.BOMB > 0) {
									Ship.BOMB--;
									blinkOn = true;
								}
							}
						}
					}
				} 

			}

		}

	}

	/**
	 * Nothing happens on release, because key movement is polled through keyPressState.
	 */
	public void keyReleased(int keyCode) {
	}

	/**
	 * Called every play frame. It does nothing unless a hit has set shaking.
	 */
	public void shakelayer() {
		// shake the layer back and forth while vibrating, for a limited number of frames
		if (shaking) {
			// The device vibrates through the host on every shaking frame, 28 frames in all.
			counterFlight.vibrate();

			shakeCounter++;
			// The shake lasts 28 frames. After that the offset and timer reset and shaking is
			// cleared, so a new hit can start it again.
			if (shakeCounter < 29) {
				// The offset steps by shakeStep each frame and wraps to -shakeStep once it leaves
				// -2..2. With shakeStep 2 it runs 0, 2, 4→-2, 0, 2, 4→-2, which gives the
				// back-and-forth shake. With shakeStep 0 it never moves.
				shakeOffset += shakeStep;
				if (shakeOffset > 2) {
					shakeOffset = -shakeStep;
				} else {
					if (shakeOffset < -2) {
						shakeOffset = -shakeStep;
					}
				}
			} else {
				shakeOffset = 0;
				shakeCounter = 0;
				shaking = false;
			}
		}
	}
	
	/**
	 * Moves the enemies, the boss, the blow sprite, the turret and the boss shots off the left
	 * edge, so nothing collides during level ends and game over. y values, visibility and health
	 * are kept. Each sprite is written more than once and the last write wins: x -100 for almost
	 * everything, with the boss at minus twice its height.
	 */
	private void resetPositions() {
		
		// The basic enemy and the blow sprite keep yPos as their height.
		enemy.setPositiongEnemy1(-100, yPos);
		blowSprite.setPosition(-100, yPos);
		
		for (int i = 0; i < enemy2.length; i++) {			
			for (int j = 0; j < enemy2.length; j++) {			
				// Waves are stacked in steps of the base y. With yPos2 = -40 they sit at -40,
				// -80, -120.
				enemy2[j].setPositiongEnemy2(-100, yPos2 * (j + 1));	
				enemy3[j].setPositiongEnemy2(-100, yPos3 * (j + 1));	
			}	
		}
		
		for (int i = 0; i < bulletCenter.length; i++) {
			bulletCenter[i].setPosition(-100, -40);
			bulletLeft[i].setPosition(-100, -40);
			bulletRight[i].setPosition(-100, -40);
			bullLaserLeft[i].setPosition(-100, -40);
			bullLaserRight[i].setPosition(-100, -40);

		}	
		
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight() * (-2));
		
		// enemy posisi
		enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100, -200);
		enemyBlue.setPositiongEnemyHeli(-200, yPosBlue);			
		enemyBlue2.setPositiongEnemyHeli(-200, yPosBlue2);	
		
		for (int i = 0; i < enemy2.length; i++) {				
			enemy2[i].setPositiongEnemy2(-100, yPos2 * (i + 1));	
			enemy3[i].setPositiongEnemy2(-100, yPos3 * (i + 1));
		}		
		
		for (int i = 0; i < enemyTiger.length; i++) {				
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);	
		}
				
		for (int i = 0; i < bulletCenter.length; i++) {
			bulletCenter[i].setPosition(-200, -40);
			bulletLeft[i].setPosition(-200, -40);
			bulletRight[i].setPosition(-200, -40);
			bullLaserLeft[i].setPosition(-200, -40);
			bullLaserRight[i].setPosition(-200, -40);
			
		}	
		
		sBEnemy2.setPosition(-100, -sBEnemy2.getHeight());
		
		// enemy posisi		
		enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100, -200);
		enemyBlue.setPositiongEnemyHeli(-100, yPosBlue);			
		enemyBlue2.setPositiongEnemyHeli(-100, yPosBlue2);	
		
		for (int i = 0; i < enemyTiger.length; i++) {				
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);	
		}	
		
		for (int i = 0; i < enemy2.length; i++) {							
			enemy2[i].setPositiongEnemy2(-100, yPos2 * (i + 1));	
			enemy3[i].setPositiongEnemy2(-100, yPos3 * (i + 1));
		}	
		
		for (int i = 0; i < bulletCenter.length; i++) {
			bulletCenter[i].setPosition(-100, -40);
			bulletLeft[i].setPosition(-100, -40);
			bulletRight[i].setPosition(-100, -40);
			bullLaserLeft[i].setPosition(-100, -40);
			bullLaserRight[i].setPosition(-100, -40);
			
		}	
		
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight() * (-2));
		
	}
	
	/**
	 * Applies one player shot, or the bomb, to the boss. The shot is not hidden, so it deals
	 * damage on every frame it still overlaps. The bomb works the same way: with ATT 4 it takes 14
	 * on each overlapping frame.
	 */
	private void checkBulletHit(Sprite boss, Sprite bullet) {
		// MIDP reports a collision only when both sprites are visible, so hidden shots and a
		// hidden boss are ignored.
		if (boss.collidesWith(bullet, true)) {
			// The explosion is centred on the boss using jetExplode's size, even though sExplode
			// is the sprite being placed.
			sExplode.setPosition(boss.getX() + (boss.getWidth() / 2 - jetExplode.getWidth() / 2), boss.getY()
					+ (boss.getHeight() / 2 - jetExplode.getHeight() / 2));
			// Index 1 is just under the top layer. Inserting a layer that is already present moves
			// it there.
			layerMan.insert(sExplode, 1);
			sExplode.playAnimation(true);
			// Sound plays only with music on. If start fails, the error is printed and the hit
			// still counts.
			if (ResourceManager.music) {try {boomPlayer.start();}catch (Exception e) {System.out.println("error explosion sound");}
			}

			// In fire state 4 a hit takes ATT - 2 from bossLife. While a bomb is active
			// (blinkOn) it takes ATT + 10. Otherwise it takes plain ATT.
			if (Ship.stateFire == 4) 
				bossLife -= (Ship.ATT - 2);				
			else {
				// Worked with ATT 4: laser mode takes 2 per hit, a hit during a bomb takes 14, and
				// an ordinary hit takes 4.
				if (blinkOn) 
					bossLife -= (Ship.ATT + 10);
				else 
					bossLife -= Ship.ATT;
			}
		}
	}

	/**
	 * Applies a player shot or the bomb to a wave enemy. A kill pays 100 score and 30 coins, marks
	 * the enemy as hit and may drop an item.
	 */
	private void checkEnemyHit(Enemy enemyT, Sprite bullet) {
		if (randomInt == 6 && enemyT.collidesWith(bullet, true)) {
			// Damage is ATT - 3: 1 with ATT 4 and 2 with ATT 5, so an ATT 4 jet needs one hit per
			// point of the enemy's health.
			enemyT.health -= (Ship.ATT - 3);
			// The shot is used up on contact, unlike shots that hit the boss or the turret.
			bullet.setVisible(false);
			if (enemyT.health <= 0) {
				ResourceManager.score += 100;
				Ship.COIN += 30;
				enemyT.playExplode(1, 1);
				// hit stops the enemy firing, because every fire call checks !hit.
				enemyT.hit = true;

				// A new drop is rolled only while no item is on show.
				if (!items.show) {
					// randomIntItem is 1..8. The item appears only on 5, a 1 in 8 chance, and only
					// when stateItem is not 1.
					items.randomIntItem = items.randItem.nextInt(8) + 1;
					switch (ResourceManager.level) {
					case 1:
						// On level 1 stateItem is 1 or 2 at random, and 1 never shows, so a level
						// 1 kill drops an item 1 time in 16.
						items.stateItem = items.rand.nextInt(2) + 1;
						break;
					case 2:
						// Levels 2 to 6 offer the next fire mode: mode 1 gives item 2, mode 2
						// gives item 3 and mode 3 gives item 4, with frames 0, 1 and 2. In mode 4
						// stateItem keeps its last value.
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 4:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 5:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 6:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					}

					// Level 7 and any other level leave stateItem as it was, so the check uses the
					// previous value.
					if (items.randomIntItem == 5 && items.stateItem != 1) {
						items.show = true;
					}
				}
			

			try {
				if (ResourceManager.music) {boomPlayer.start();}							
			} catch (Exception e) {System.out.println("error explosion sound");}
		}
	}

		if (enemyT.collidesWith(bullet, true)) {
			enemyT.health -= (Ship.ATT - 3);
			bullet.setVisible(false);
			if (enemyT.health <= 0) {				
				enemyT.playExplode(1, 1);
				ResourceManager.score += 100;
				Ship.COIN += 30;
				enemyT.hit = true;

				if (!items.show) {
					// This is the same drop roll as above. The per-level rules are repeated in
					// each kill handler, so a change to drops must be made in every copy.
					items.randomIntItem = items.randItem.nextInt(8) + 1;
					switch (ResourceManager.level) {
					case 1:
						items.stateItem = items.rand.nextInt(2) + 1;
						break;
					case 2:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 4:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 5:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 6:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					}

					if (items.randomIntItem == 5 && items.stateItem != 1) {
						items.show = true;
					}
				}

				try {
					if (ResourceManager.music) {
						boomPlayer.start();
					}
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}
	}

	/**
	 * Damages the turret by the full ATT for each overlapping shot while it has health. Shots are
	 * not hidden, so one shot keeps hitting on each frame of overlap. A kill gives no score or
	 * coins: only the destroyed image, a drop roll and the sound.
	 */
	private void checkTurretHit(EnemyTurret enemyT, Sprite bullet) {
		// The health test stops both damage and the kill branch once the turret is destroyed, so
		// the drop roll happens once per destruction.
		if (enemyT.collidesWith(bullet, true) && enemyT.health > 0) {
			enemyT.health -= Ship.ATT;		
			// The spark is centred on the shot, not on the turret.
			jetExplode.setPosition(bullet.getX() + (bullet.getWidth() / 2 - jetExplode.getWidth() / 2), bullet.getY()
					+ (bullet.getHeight() / 2 - jetExplode.getHeight() / 2));
			layerMan.insert(jetExplode, 1);
			jetExplode.playAnimation(true);

			if (enemyT.health <= 0) {

				// The destroyed image stays until updateEnemyTurrets respawns the turret.
				enemyT.setImage(iEnemyTurDestroy, 98, 100);

				// The same drop roll as for wave enemies.
				if (!items.show) {
					items.randomIntItem = items.randItem.nextInt(8) + 1;
					switch (ResourceManager.level) {
					case 1:
						items.stateItem = items.rand.nextInt(2) + 1;
						break;
					case 2:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 4:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 5:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 6:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					}

					if (items.randomIntItem == 5 && items.stateItem != 1) {
						items.show = true;
					}
				}

				// Turret hits make no sound; only the kill does.
				try {
					if (ResourceManager.music) {
						boomPlayer.start();
					}
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}
	}
	
	/**
	 * Tests one enemy shot against the player and applies a hit.
	 */
	private void checkPlayerHit(Sprite player, Sprite bullet) {
		if (player.collidesWith(bullet, true)) {
			// Setting shaking starts the screen shake in shakelayer().
			shaking = true;
			// Any hit puts the player back on the basic shot.
			Ship.stateFire = 1;
			// Worked: DEF 0 costs 30 bar points, DEF 3 costs 27 and DEF 4 costs 26. From a full
			// 64, two hits at DEF 0 leave 4, and lifePlane turns that into a lost life.
			xBar -= (30 - Ship.DEF);
			// Moving the shot to (0, -50) stops it hitting again on the next frame.
			bullet.setPosition(0, -50);
			jetExplode.setPosition(player.getX() + (player.getWidth() / 2 - jetExplode.getWidth()/ 2), player.getY()
					+ (player.getHeight() / 2 - jetExplode.getHeight() / 2));
			layerMan.insert(jetExplode, 1);
			jetExplode.playAnimation(true);

			if (ResourceManager.music) {
				try {
					boomPlayer.start();
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}

			// Most hit checks are skipped while die is set. setLevelAndReset clears it.
			ship.die = true;
		}
	}

	/**
	 * Pixel-level collision test. A hit sets shaking, sets Ship.stateFire to 1 and shrinks xBar
	 * by 10 - Ship.DEF, so a DEF of 4 costs 6 points of bar.
	 */
	private void handleCollision(Sprite ship, Sprite enemy) {
		// Some callers pass the enemy first. The test is symmetric, but the explosion centres on
		// the first argument, so it then appears on the enemy.
		if (ship.collidesWith(enemy, true)) {
			shaking = true;
			Ship.stateFire = 1;
			// Each overlapping frame costs again. At DEF 0, six frames take the bar from 64 to 4.
			xBar = xBar - (10 - Ship.DEF);
			jetExplode.setPosition(ship.getX() + ship.getWidth() / 2
					- jetExplode.getWidth() / 2, ship.getY() + ship.getHeight()
					/ 2 - jetExplode.getHeight() / 2);
			layerMan.insert(jetExplode, 1);
			jetExplode.setAnimating(true);
			if (ResourceManager.music) {
				try {
					boomPlayer.start();
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}
	}

	/**
	 * Runs each frame once bossLife has reached 0 or less. The boss rises 1 pixel per frame
	 * until its y drops below -128. Only then does it award 150 score and 30 coins, reset
	 * positions and move to the next level.
	 */
	private void updateStage() {
		// Each case runs every frame until the boss has risen past -128. It then pays and moves
		// on; the next level sets bossLife above 0, so the reward is paid once per boss.
		switch (ResourceManager.level) {
		case 1:
			blowSprite.setVisible(false);
			// stateLife 2 marks the boss as beaten for BossSprite.
			sBEnemy2.stateLife = 2;
			sBEnemy2.active = true;
			sBEnemy2.animateExplosion();
			// These loops run to NUM_BULLETS, so every bullet array they touch needs at least that
			// many entries.
			for (int i = 0; i < NUM_BULLETS; i++) {
				// The boss shots are hidden on every frame of the exit, so none reach the player
				// while it plays.
				bulletLeft[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			// The exit moves 1 px a frame. From y 20 it takes 149 frames to reach -129.
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				// Everything is parked off screen before the reset, so stray enemies cannot
				// collide during the change.
				resetPositions();
				// Set before the reset so render state 2 shows the summary first.
				clearmision = true;
				setLevelAndReset(2);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 2:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.active = true;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < NUM_BULLETS; i++) {
				bulletLeft[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(3);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 3:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < NUM_BULLETS; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(4);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 4:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < NUM_BULLETS; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			for (int i = 0; i < NUM_BULLETS; i++) {
				bulletLeft[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(5);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 5:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < NUM_BULLETS; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(6);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 6:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < NUM_BULLETS; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				// winScore is capped at 3.
				if (ResourceManager.winScore < 3) {
					ResourceManager.winScore++;
				}
				Ship.stateFire = 1;
				// Level 7 is only the closing dialogue. No summary flag is raised here, so the map
				// opens straight on it.
				setLevelAndReset(7);
				isPlay = false;
				// The first win unlocks entry 1 and the second win entry 2. Both checks use the
				// count after the increment above.
				if (!ResourceManager.isUnlock[1]
						&& ResourceManager.winScore == 1) {
					ResourceManager.isUnlock[1] = true;
				} else if (!ResourceManager.isUnlock[2]
						&& ResourceManager.winScore == 2) {
					ResourceManager.isUnlock[2] = true;
				}
				// Saved after the unlock, so the new flags are stored.
				saveGame();
			} else {
				// The blow sprite is not moved in this case.
				sBEnemy2.move(0, -1);
			}
		}

	}

	/**
	 * Stores the win count and unlock flags through Floggy's PersistableManager. A FloggyException
	 * is printed, and play continues without the save.
	 */
	public void saveGame() {
		try {
			saveRecord.wscr = ResourceManager.winScore;
			saveRecord.isunlock = ResourceManager.isUnlock;

			PersistableManager manager = PersistableManager
					.getInstance();
			manager.save(saveRecord);
			System.out.println("save isunlock===="+ResourceManager.isUnlock[1]);			
		} catch (FloggyException p) {
			System.out.println("save ingame errror " + p);
		}
	}
	
	/**
	 * Per-frame boss logic for this variant. The first phase runs while stateLife is 0, the second
	 * while bossLife is in 1..1400, and the boss is cleared at 0 or below.
	 */
	private void updateBossFight() {

		// Nothing runs until showBoss is set.
		if (sBEnemy2.showBoss == true) {
			sBEnemy2.setVisible(true);
			if (bossLife > 0 && sBEnemy2.stateLife == 0) {

				// Every shot on screen advances. The player is tested only while alive.
				for (int i = 0; i < bulletCenter.length; i++) {
					if (bulletCenter[i].isAppear()) {
						bulletCenter[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletCenter[i]);
						}
					}
				}

				for (int i = 0; i < bulletLeftTurret1.length; i++) {
					if (bulletLeftTurret1[i].isAppear()) {
						bulletLeftTurret1[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletLeftTurret1[i]);
						}
					}
				}

				for (int i = 0; i < bulletLeftTurret2.length; i++) {
					if (bulletLeftTurret2[i].isAppear()) {
						bulletLeftTurret2[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletLeftTurret2[i]);
						}
					}
				}

				for (int i = 0; i < bulletRightTurret1.length; i++) {
					if (bulletRightTurret1[i].isAppear()) {
						bulletRightTurret1[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletRightTurret1[i]);
						}
					}
				}

				for (int i = 0; i < bulletRightTurret2.length; i++) {
					if (bulletRightTurret2[i].isAppear()) {
						bulletRightTurret2[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletRightTurret2[i]);
						}
					}
				}

				// The player explosion is taken out once its third frame is reached.
				if (jetExplode.getFrame() >= 3) {
					layerMan.remove(jetExplode);
				}
				sBEnemy2.shotClock--;
				sBEnemy2.shootClockTurret--;

				sBEnemy2.patrol();

				countBos++;

				// countBos chooses the boss shot slot. Wrapping after 24 keeps it inside the
				// 25-slot pools.
				if (countBos > 24) {
					countBos = 0;
				}

				// A special shot fires every 32 frames: the counter climbs from 0 to 31 over 31
				// frames, and the 32nd call fires and resets it.
				if (countSpecial <= 30) {
					countSpecial++;
				} else {
					sBEnemy2.shootBos(0, countBos, 0, -8);
					countSpecial = 0;
				}

			}
			
			// This can run in the same frame as the first-phase block above. That block does not
			// change bossLife, and this one sets stateLife to 1, so the first phase ends from
			// the next frame on.
			if (bossLife > 0 && bossLife <= 1400) {

				sBEnemy2.stateLife = 1;
				sBEnemy2.patrol();
				sBEnemy2.setFrame(1);
				sBEnemy2.animateExplosion();
				// Outside laser mode the boss is moved and put in mode 2. Laser mode keeps its own
				// timing.
				if(sBEnemy2.stateFire!=3){
					sBEnemy2.patrol();
					sBEnemy2.stateFire = 2;
				}
				for (int i = 0; i < bulletLeftTurret1.length; i++) {
					bulletLeftTurret1[i].setVisible(false);
				}

				for (int i = 0; i < bulletLeftTurret2.length; i++) {
					bulletLeftTurret2[i].setVisible(false);
				}

				for (int i = 0; i < bulletRightTurret1.length; i++) {
					bulletRightTurret1[i].setVisible(false);

				}

				for (int i = 0; i < bulletRightTurret2.length; i++) {
					bulletRightTurret2[i].setVisible(false);

				}
				switch (sBEnemy2.stateFire) {
				case 2:
					sBEnemy2.countLaser = 0;
					// Mode 2 counts shootStateLaser down once per frame. At zero, the boss
					// switches to laser mode 3.
					if(sBEnemy2.shootStateLaser>0){
						sBEnemy2.shootStateLaser --;
					}else{
						sBEnemy2.stateFire = 3;
					}
					for (int i = 0; i < bulletCenter.length; i++) {
						if (bulletCenter[i].isAppear()) {
							bulletCenter[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bulletCenter[i]);
							}
						}
					}
					for (int i = 0; i < bulletLeft.length; i++) {
						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}

					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}
					// In mode 2 the lasers are hidden each frame.
					for (int i = 0; i < bullLaserLeft.length; i++) {
						bullLaserLeft[i].setVisible(false);
						bullLaserRight[i].setVisible(false);
					}

					break;
				case 3:
					// In laser mode the normal shots are hidden each frame.
					for (int i = 0; i < bulletCenter.length; i++) {
							bulletCenter[i].setVisible(false);
					}
					for (int i = 0; i < bulletLeft.length; i++) {
							bulletLeft[i].setVisible(false);
					}
					for (int i = 0; i < bulletRight.length; i++) {
							bulletRight[i].setVisible(false);
					}
					
					for (int i = 0; i < bullLaserLeft.length; i++) {

						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
								// countLaser rises once per frame for each left laser on screen
								// while the player lives. After 1000, the boss goes back to mode 2
								// with a 100-frame wait before the next laser.
								if(sBEnemy2.countLaser<1000){
									sBEnemy2.countLaser++;
								}else{
									sBEnemy2.stateFire = 2;
									sBEnemy2.shootStateLaser = 100;
								}								
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);
							}
						}
					}
					break;
				}

				if (jetExplode.getFrame() >= 3) {
					layerMan.remove(jetExplode);
				}
				sBEnemy2.shotClock--;
				sBEnemy2.shotClock2--;
				sBEnemy2.shotClock3--;
				countBos++;
				if (countBos > 24) {
					countBos = 0;
				}
				// In phase two a boss shot is requested every frame, stepping through countBos.
				sBEnemy2.shootBos(0, countBos, 0, -8);

			}			

			// On defeat, updateStage takes over every frame until the boss has left.
			if (bossLife <= 0) {
				updateStage();
			}

		}
	}

	/**
	 * Boss logic used by level 3. In phase one the boss fires side shots while showMinibos is
	 * false, and lasers plus left shots otherwise. Phase two fires centre shots, plus lasers when
	 * showMinibos is set.
	 */
	private void updateBossFightAlt() {

		if (sBEnemy2.showBoss == true) {
			sBEnemy2.setVisible(true);
			if (bossLife > 0 && sBEnemy2.stateLife == 0) {
				sBEnemy2.patrol();
				// Mode 1 is set on every phase-one frame.
				sBEnemy2.stateFire = 1;
				if (sBEnemy2.showMinibos == false) {

					for (int i = 0; i < bulletLeft.length; i++) {

						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							// Shots on screen are made visible as they move.
							bulletLeft[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}

					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							bulletRight[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}
				} else {
					for (int i = 0; i < bullLaserLeft.length; i++) {

						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							bullLaserLeft[i].setVisible(true);

							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							bullLaserRight[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);
							}
						}
					}
					for (int i = 0; i < bulletLeft.length; i++) {

						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							bulletLeft[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}
				}

			}

			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}

			// countBos is stepped twice per frame here. From 0 it runs 2, 4 up to 24, then lands
			// on 1 and runs through the odd slots, so successive passes alternate between even and
			// odd slots.
			countBos++;
			if (countBos > bulletCenter.length - 1) {
				countBos = 0;
			}
			sBEnemy2.shotClock--;
			sBEnemy2.shotClock2--;
			sBEnemy2.shotClock3--;
			countBos++;
			if (countBos > 24) {
				countBos = 0;
			}
			// In phase one a special shot fires every 7th frame: counts 0 to 5 rise and the next
			// call fires. Phase two below uses the same counter with a limit of 3, which gives a
			// shot every 5th frame.
			if (countSpecial <= 5) {
				countSpecial++;
			} else {
				sBEnemy2.shootBos(0, countBos, 0, -8);
				countSpecial = 0;
			}

		}

		// This block sits outside the showBoss check, so it runs whenever bossLife is in 1..1400
		// whether or not the boss is shown.
		if (bossLife > 0 && bossLife <= 1400) {

			sBEnemy2.stateLife = 1;
			sBEnemy2.stateFire = 2;
			sBEnemy2.animateExplosion();
			sBEnemy2.patrol();
			sBEnemy2.setFrame(1);
			// Side shots are hidden in phase two on both branches.
			if (sBEnemy2.showMinibos == false) {
				for (int i = 0; i < bulletCenter.length; i++) {
					if (bulletCenter[i].isAppear()) {
						bulletCenter[i].advance();
						bulletCenter[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bulletCenter[i]);
						}
					}
				}

				for (int i = 0; i < bulletLeft.length; i++) {
					bulletLeft[i].setVisible(false);
				}

				for (int i = 0; i < bulletRight.length; i++) {
					bulletRight[i].setVisible(false);
				}
			} else {
				for (int i = 0; i < bulletCenter.length; i++) {
					if (bulletCenter[i].isAppear()) {
						bulletCenter[i].advance();
						bulletCenter[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bulletCenter[i]);
						}
					}
				}
				for (int i = 0; i < bullLaserLeft.length; i++) {

					if (bullLaserLeft[i].isAppear()) {
						bullLaserLeft[i].advance();
						bullLaserLeft[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bullLaserLeft[i]);
						}
					}
					if (bullLaserRight[i].isAppear()) {
						bullLaserRight[i].advance();
						bullLaserRight[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bullLaserRight[i]);
						}
					}
				}
				for (int i = 0; i < bulletLeft.length; i++) {
					bulletLeft[i].setVisible(false);
				}

				for (int i = 0; i < bulletRight.length; i++) {
					bulletRight[i].setVisible(false);
				}
			}

			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}

			// Only shotClock is counted down in phase two.
			sBEnemy2.shotClock--;

			countBos++;
			if (countBos > 24) {
				countBos = 0;
			}

			if (countSpecial <= 3) {
				countSpecial++;
			} else {
				sBEnemy2.shootBos(0, countBos, 0, -8);
				countSpecial = 0;
			}
		}
		// The stage change is wrapped, so an exception during the exit is printed instead of
		// reaching the caller.
		if (bossLife <= 0) {
			try {
				updateStage();
			} catch (Exception ae) {
				ae.printStackTrace();
			}
		}
	}

	/**
	 * Boss logic for levels 4 and 5. Every frame the boss fires through shootBos in mode 2 or
	 * sweeps lasers in mode 3, whatever its life. Below 1401 only its look and stateLife change.
	 */
	private void updateBoss() {
		if (sBEnemy2.showBoss) {
			sBEnemy2.setVisible(true);
			//stateFire boss 3 adalah state laser, jadi jika bukan 3 (bukan laser) diperbolehkan
			//state bos normal saat dibuat
			if (sBEnemy2.stateFire != 3) {
				// While bossLife is positive and the boss is not in laser mode, it is forced
				// back to mode 2 every frame. Mode 3 can therefore only be entered from case 2,
				// when shootStateLaser runs down to zero.
				if (bossLife > 0) {
					//move boss
					sBEnemy2.patrol();
					//bos normal setelah laser selesai
					sBEnemy2.stateFire = 2;
				}
			}
			// Mode 1 survives the forcing above only when bossLife is 0 or less, and then no boss
			// shots move.
			switch (sBEnemy2.stateFire) {
				case 1:
					break;
				case 2:
					//boss normal
					//reset spasi laser/corrobarang
					for (int i = 0; i < bullLaserLeft.length; i++) { 
						bullLaserLeft[i].setVisible(false);
						bullLaserRight[i].setVisible(false);
					}
					//member nilai laser ke 0
					sBEnemy2.countLaser = 0;
					if (sBEnemy2.shootStateLaser > 0) {
						sBEnemy2.shootStateLaser--;
					} else {
						//laser mode
						sBEnemy2.stateFire = 3;
					}
					//boss untuk move bullet tengah
					for (int i = 0; i < bulletCenter.length; i++) {
						if (bulletCenter[i].isAppear()) {
							bulletCenter[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletCenter[i]);
							}
						}
					}	
					//boss untuk move bullet kiri
					for (int i = 0; i < bulletLeft.length; i++) {
						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}
					//boss untuk move bullet kanan
					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}	
					break;
				case 3:
					//boss dalam kondisi lasermod/corrobarang
					for (int i = 0; i < bulletCenter.length; i++) {
						bulletCenter[i].setVisible(false);
					}
					for (int i = 0; i < bulletLeft.length; i++) {
						bulletLeft[i].setVisible(false);

					}
					for (int i = 0; i < bulletRight.length; i++) {
						bulletRight[i].setVisible(false);

					}					
					for (int i = 0; i < bullLaserLeft.length; i++) {
						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
								// With one left laser on screen per frame, a laser phase lasts
								// about 1000 frames. Mode 2 then waits 100 frames before the next
								// one.
								if (sBEnemy2.countLaser < 1000) {
									sBEnemy2.countLaser++;
								} else {
									sBEnemy2.stateFire = 2;//lanjut normal
									sBEnemy2.shootStateLaser = 100;
								}
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);				
							}
						}
					}
					break;
			}
			// Check if explosion should be removed
			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}
			sBEnemy2.shotClock--;
			sBEnemy2.shotClock2--;
			sBEnemy2.shotClock3--;
			this.countBos++;
			if (this.countBos > 24) {
				this.countBos = 0;
			}
			// A boss shot is requested every frame, in slot countBos.
			sBEnemy2.shootBos(0, countBos, 0,-8);
			// Check if boss has finished moving
			if (bossLife > 0 && bossLife <= 1400) {
				// Phase two here changes stateLife, the frame and the explosion animation. The
				// firing pattern stays the same as in phase one.
				sBEnemy2.stateLife = 1;
				sBEnemy2.animateExplosion();
				sBEnemy2.patrol();			
				sBEnemy2.setFrame(1);
			}
			// Update stage
			if (bossLife <= 0) {
				try {
					updateStage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same steps as updateBoss. Level 6 calls this method while levels 4 and 5 call updateBoss, so
	 * a change meant for all three bosses must be made in both.
	 */
	private void updateBossSecond() {
		if (sBEnemy2.showBoss) {
			sBEnemy2.setVisible(true);
			//stateFire boss 3 adalah state laser, jadi jika bukan 3 (bukan laser) diperbolehkan
			//state bos normal saat dibuat
			if (sBEnemy2.stateFire != 3) {
				if (bossLife > 0) {
					//move boss
					sBEnemy2.patrol();
					//bos normal setelah laser selesai
					sBEnemy2.stateFire = 2;
				}
			}
			switch (sBEnemy2.stateFire) {
				case 1:
					break;
				case 2:
					//boss normal
					//reset spasi laser/corrobarang
					for (int i = 0; i < bullLaserLeft.length; i++) { 
						bullLaserLeft[i].setVisible(false);
						bullLaserRight[i].setVisible(false);
					}
					//member nilai laser ke 0
					sBEnemy2.countLaser = 0;
					if (sBEnemy2.shootStateLaser > 0) {
						sBEnemy2.shootStateLaser--;
					} else {
						//laser mode
						sBEnemy2.stateFire = 3;
					}
					//boss untuk move bullet tengah
					for (int i = 0; i < bulletCenter.length; i++) {
						if (bulletCenter[i].isAppear()) {
							bulletCenter[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletCenter[i]);
							}
						}
					}	
					//boss untuk move bullet kiri
					for (int i = 0; i < bulletLeft.length; i++) {
						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}
					//boss untuk move bullet kanan
					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}	
					break;
				case 3:
					//boss dalam kondisi lasermod/corrobarang
					for (int i = 0; i < bulletCenter.length; i++) {
						bulletCenter[i].setVisible(false);
					}
					for (int i = 0; i < bulletLeft.length; i++) {
						bulletLeft[i].setVisible(false);

					}
					for (int i = 0; i < bulletRight.length; i++) {
						bulletRight[i].setVisible(false);

					}					
					for (int i = 0; i < bullLaserLeft.length; i++) {
						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
								if (sBEnemy2.countLaser < 1000) {
									sBEnemy2.countLaser++;
								} else {
									sBEnemy2.stateFire = 2;//lanjut normal
									sBEnemy2.shootStateLaser = 100;
								}
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);				
							}
						}
					}
					break;
			}
			// Check if explosion should be removed
			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}
			sBEnemy2.shotClock--;
			sBEnemy2.shotClock2--;
			sBEnemy2.shotClock3--;
			this.countBos++;
			if (this.countBos > 24) {
				this.countBos = 0;
			}
			sBEnemy2.shootBos(0, countBos, 0, -8);
			// Check if boss has finished moving
			if (bossLife > 0 && bossLife <= 1400) {
				sBEnemy2.stateLife = 1;
				sBEnemy2.animateExplosion();
				sBEnemy2.patrol();			
				sBEnemy2.setFrame(1);
			}
			// Update stage
			if (bossLife <= 0) {
				try {
					updateStage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Scrolls, respawns and fires the turret, and tests player shots against it. Levels 1 and 2
	 * call it once countEnemyPesawat exceeds 4.
	 */
	private void updateEnemyTurrets(){
		for (int i = 0; i < enemyTur.length; i++) {
			// Bullets are updated every frame, even while the turret is below the screen.
			this.enemyTur[i].updateBullets();
			if (this.enemyTur[i].getY() > HEIGHT) {
				// While the boss is shown the turret is not respawned and stays below the screen.
				if(!sBEnemy2.showBoss){
				// With i = 0 the y term is just minus the turret height, so it re-enters at once
				// at a random x in -50..WIDTH - 51.
				this.enemyTur[i].setPosition(
						this.rand.nextInt(WIDTH) - 50, - rand.nextInt(HEIGHT) * i
								- this.enemyTur[i].getHeight());
				this.enemyTur[i].move(0, 0);
				// The intact image and full health are restored for the new pass.
				this.enemyTur[i].setImage(this.iEnemyTurret, 98, 100);
				this.enemyTur[i].health = this.enemyTur[i].HEALTH_TURRET;
				}
			} else {
				// The turret scrolls down 1 px per frame.
				this.enemyTur[i].move(0, 1);
				// Update shot clock
				this.enemyTur[i].shotClock--;
				// Slot index 0..4 into the turret's pool.
				this.enemyTur[i].index++;
				if (this.enemyTur[i].index > NUM_BULLET_ENEMY - 1) {
					this.enemyTur[i].index = 0;
				}
				// get shoot angle
				int shootAngle = this.enemyTur[i].getAngle(this.ship.getX(),
						this.ship.getY());
				// check if enemyTur can shoot a bullet
				if (this.enemyTur[i].health > 0) {
					// Only a live turret fires, and only a live turret can be hit by the bomb.
					this.enemyTur[i].shoot(shootAngle, this.enemyTur[i].index, 0,
							7);
					checkTurretHit(enemyTur[i], blinkSprite);
				}
				// untuk normal turret
				// Update enemy turret bullets
				for (int i2 = 0; i2 < this.enemyTur[i].bullet.length; i2++) {
					// Every slot advances and is tested. Unlike the wave handlers, there is no
					// ship.die guard here.
					this.enemyTur[i].bullet[i2].nextFrame();
					// Move the bullet
					this.enemyTur[i].bullet[i2].advance();

					// Check for collision
					checkPlayerHit(this.ship, this.enemyTur[i].bullet[i2]);
				}
				//tembakan ship ke turret musuh 
				switch (this.ship.stateFire) {
				// stateFire is static and is read here through the instance. Modes 1 and 2 test
				// the main shots, mode 3 adds the side shots and mode 4 tests only the laser.
				case 1:
					for (int i2 = 0; i2 < this.peluru.length; i2++) {
						if (this.peluru[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.peluru[i2]);
						}
					}
					break;
				case 2:
					for (int i2 = 0; i2 < this.peluru.length; i2++) {
						if (this.peluru[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.peluru[i2]);
						}
					}
					break;
				case 3:
					for (int i2 = 0; i2 < this.peluru.length; i2++) {
						if (this.peluru[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.peluru[i2]);
						}
					}
					for (int i2 = 0; i2 < this.bulLeft.length; i2++) {
						if (this.bulLeft[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.bulLeft[i2]);
						}
					}
					for (int i2 = 0; i2 < this.bulRight.length; i2++) {
						if (this.bulRight[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.bulRight[i2]);
						}
					}
					break;
					
				case 4:
					for (int i2 = 0; i2 < this.bulLaser.length; i2++) {
						if (this.bulLaser[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.bulLaser[i2]);
						}
					}
					break;
				}
			}
		}	
	}
	
	/**
	 * Moves the player's shots for the current fire mode, tests them and the bomb against the
	 * boss, fires automatically and handles game over.
	 */
	private void updatePlayer() {
		// Check for collision
		checkBulletHit(sBEnemy2, blinkSprite);

		// Mode 1 is the basic 8 by 9 shot, mode 2 the larger 18 by 19 shot, mode 3 adds side shots
		// and mode 4 is laser only. Images are set every frame, so a mode change takes effect at
		// once.
		switch (Ship.stateFire) {
			case 1: {
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setImage(bulletImages, 8, 9);
					if (peluru[i].isAppear()) {
						peluru[i].advance();
						// Check for collision
						checkBulletHit(sBEnemy2, peluru[i]);
						// Once a shot passes the top, the boss explosion is taken out of the layer
						// manager.
						if (peluru[i].getY() < 0) {
							// removed explode
							layerMan.remove(sExplode);
						}
					}
				}
			}
				break;
			case 2: {
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setImage(iBullet, 18, 19);
					if (peluru[i].isAppear()) {
						peluru[i].advance();
						// Check for collision
						checkBulletHit(sBEnemy2, peluru[i]);
						if (peluru[i].getY() < 0) {
							// removed explode
							layerMan.remove(sExplode);
						}
					}
				}
			}
				break;
			case 3:
				//tembakan spasi pas spesial doubleshot ke boss
				ship.speedBullet = 15;
				// Mode 3 raises speedBullet to 15 before firing. Nothing in this method lowers it
				// again.
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setImage(iBullet, 18, 19);
					if (peluru[i].isAppear()) {
						peluru[i].advance();
						// Check for collision
						checkBulletHit(sBEnemy2, peluru[i]);
						if (peluru[i].getY() < 0) {
							// removed explode
							layerMan.remove(sExplode);
						}
					}
				}
				//tembakan spasi pas spesial doubleshot ke boss
				for (int i = 0; i < bulLeft.length; i++) {
					// Side shots are only tested here, not advanced.
					if (bulLeft[i].isAppear()) {
						// Check for collision_Boss
						checkBulletHit(sBEnemy2, bulLeft[i]);
						if (bulLeft[i].getY() < 0) {
							layerMan.remove(sExplode);
						}
					}
				}
				for (int i = 0; i < bulRight.length; i++) {
					if (bulRight[i].isAppear()) {
						checkBulletHit(sBEnemy2, bulRight[i]);
						if (bulRight[i].getY() < 0) {
							layerMan.remove(sExplode);
						}
					}
				}
				break;
			case 4:
				//tembakan spasi pas spesial lasershot ke boss
				ship.speedBullet = 15;
				for (int i = 0; i < bulLaser.length; i++) {
					if (bulLaser[i].isAppear()) {
						// Check for collision_Boss
						checkBulletHit(sBEnemy2, bulLaser[i]);
						if (bulLaser[i].getY() < 0) {
							layerMan.remove(sExplode);
						}
					}
				}
				// Laser mode hides the main shots every frame.
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setVisible(false);
				}
			break;
		}
		// Only shoot if autoFire is true
		if (Ship.autoFire) {
			// count chooses the next of the 25 slots for ship.shoot, wrapping after 24.
			this.count++;
			if (this.count > 24) {
				this.count = 0;
			}
			// Shoot a bullet straight up
			ship.shoot(0, this.count, 0,ship.speedBullet);
			
            // Update shot clock
			ship.shotClock--;
		}//shoot
		// With no lives left, the bar is emptied, the ship plays its death animation and
		// everything is parked each frame. Game over opens once the ship frame passes 5.
		if (Ship.LIFE <= 0) {
			this.xBar = 0;
			Ship.LIFE = 0;
			ship.animate();
			resetPositions();

			if (ship.getFrame() > 5) {
				this.counterFlight.showGameOverScreen();
				// The HUD images are dropped after the game over screen is requested.
				this.nullIngame();
			}
		}
		// The ship updates its own shots last.
		ship.updateBullets();
	}

	/**
	 * Runs the blue pair: movement, hits from the bomb and shots, rams, fire, respawn and the
	 * pair's bullets.
	 */
	private void updateAdvancedWave(){
		this.enemyBlue.moveBlue1();
		this.enemyBlue2.moveBluee2();
		
		this.enemyBlue.update();
		this.enemyBlue2.update();
		
		// The bomb is tested against both every frame.
		checkEnemyHit(this.enemyBlue, blinkSprite);
		checkEnemyHit(this.enemyBlue2, blinkSprite);
		
		// Stepped here and wrapped after the hit tests, before it is used as the fire slot.
		this.countBulletEnemy++;
		if(!this.ship.die){
			// The enemy is passed first, so a ram's explosion appears on the enemy.
			handleCollision(this.enemyBlue, this.ship);
			handleCollision(this.enemyBlue2, this.ship);
		}
		//tembakan ship ke musuh bared
		switch (Ship.stateFire) {
		case 1: {
			for (int i = 0; i < peluru.length; i++) {
				if (peluru[i].isAppear()) {
					checkEnemyHit(enemyBlue, peluru[i]);
					checkEnemyHit(enemyBlue2, peluru[i]);
				}
			}
		}
			break;
		case 2: {
			for (int i = 0; i < peluru.length; i++) {
				if (peluru[i].isAppear()) {
					checkEnemyHit(enemyBlue, peluru[i]);
					checkEnemyHit(enemyBlue2, peluru[i]);
				}
			}
		}
			break;
		case 3:
			for (int i = 0; i < peluru.length; i++) {
				if (peluru[i].isAppear()) {
					checkEnemyHit(enemyBlue, peluru[i]);
					checkEnemyHit(enemyBlue2, peluru[i]);
				}
			}
			for (int i = 0; i < bulLeft.length; i++) {
				if (bulLeft[i].isAppear()) {
					checkEnemyHit(enemyBlue, bulLeft[i]);
					checkEnemyHit(enemyBlue2, bulLeft[i]);
				}
			}
			for (int i = 0; i < bulRight.length; i++) {
				if (bulRight[i].isAppear()) {
					checkEnemyHit(enemyBlue, bulRight[i]);
					checkEnemyHit(enemyBlue2, bulRight[i]);
				}
			}
			break;
		case 4:
			for (int i = 0; i < bulLaser.length; i++) {
				if (bulLaser[i].isAppear()) {
					checkEnemyHit(enemyBlue, bulLaser[i]);
					checkEnemyHit(enemyBlue2, bulLaser[i]);
				}
			}
		break;
		}
		
		// Reset enemy bullet index
		if (this.countBulletEnemy > this.NUM_BULLET_ENEMY - 1) {
			this.countBulletEnemy = 0;
		}
		//tembakan musuh bared
		// ---------------------------------------------
				if(this.enemyBlue.isVisible() && !this.enemyBlue.hit){
					// A killed or hidden ship stops firing. Its shot clock runs only while it can
					// fire.
					this.enemyBlue.shotClockEnemy1--;
					this.enemyBlue.shootBulletEnemyBaredHijau(
							this.countBulletEnemy, 0, 8,60);
				}
				if(this.enemyBlue2.isVisible() && !this.enemyBlue2.hit){
					this.enemyBlue2.shotClockEnemy2--;
					this.enemyBlue2.shootBulletEnemy2(
							this.countBulletEnemy, 0, 8,60);
				}
		
		// Respawn both enemies once they have left the screen
		if(this.enemyBlue.getY()>HEIGHT && this.enemyBlue2.getY()>HEIGHT){
			// The pair respawns only once both have left the bottom, and only while no boss is
			// shown; otherwise both stay hidden.
			if(!sBEnemy2.showBoss){
				// With 32 px sprites, enemyBlue returns at (-32, -32) and enemyBlue2 at (WIDTH +
				// 32, -64); the shift doubles the height.
				yPosBlue = -this.enemyBlue.getHeight();
				xPosBlue = -this.enemyBlue.getWidth();		
				xPosBlue2 = GameCore.WIDTH  + this.enemyBlue.getWidth();
				yPosBlue2 =  - (this.enemyBlue.getHeight() << 1);
				this.enemyBlue.setPositiongEnemyHeli(xPosBlue,yPosBlue);
				this.enemyBlue.setFrame(2);
				this.enemyBlue.setVisible(true);
				this.enemyBlue.health = this.enemyBlue.HEALTH_ENEMY_VALUE;
				
				this.enemyBlue2.setPositiongEnemyHeli(xPosBlue2,yPosBlue2);
				this.enemyBlue2.setFrame(1);
				this.enemyBlue2.setVisible(true);
				this.enemyBlue2.health = this.enemyBlue2.HEALTH_ENEMY_VALUE;
				// One count per pair.
				this.countEnemyPesawat++;
			}else{
				this.enemyBlue.setVisible(false);
				this.enemyBlue2.setVisible(false);
			}
			// A new wave is picked once the pair has left, whether or not the boss is shown.
			this.randomInt = this.rand.nextInt(5);
		}
		
				if(!sBEnemy2.showBoss){
					for (int i = 0; i < pelor.length; i++) {
						// pelor and pelor2 hurt the player only while enemyBlue can still fire;
						// pelor3 and pelor4 follow enemyBlue2 the same way.
						pelor[i].advanceBulletBaredHijau1();
						if(pelor[i].getY() > HEIGHT){
							pelor[i].setVisible(false);
						}
						if(this.enemyBlue.isVisible() && !this.enemyBlue.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor[i]);	
						}
					}
					for (int i = 0; i < pelor2.length; i++) {
						pelor2[i].advanceBulletBaredHijau1();
						if(pelor2[i].getY() > HEIGHT){
							pelor2[i].setVisible(false);
						}
						if(this.enemyBlue.isVisible() && !this.enemyBlue.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor2[i]);
						}
					}
					
					for (int i = 0; i < pelor3.length; i++) {
						pelor3[i].advanceBulletBaredHijau1();
						if(pelor3[i].getY() > HEIGHT){
							pelor3[i].setVisible(false);
						}
						if(this.enemyBlue2.isVisible() && !this.enemyBlue2.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor3[i]);
						}
					}
					for (int i = 0; i < pelor4.length; i++) {
						pelor4[i].advanceBulletBaredHijau1();
						if(pelor4[i].getY() > HEIGHT){
							pelor4[i].setVisible(false);
						}
						if(this.enemyBlue2.isVisible() && !this.enemyBlue2.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor4[i]);
						}
					}
				}else{
					// While the boss is shown, the four pools are hidden each frame.
					for (int i = 0; i < pelor.length; i++) {
						pelor[i].setVisible(false);
						pelor2[i].setVisible(false);
						pelor3[i].setVisible(false);
						pelor4[i].setVisible(false);
					}
				}
	}

    private void updateBasicWave() {
        // The enemy moves before the hit tests, so hits use this frame's position.
        enemy.update();
        enemy.advanced();
        checkEnemyHit(enemy, blinkSprite);

        countBulletEnemy++;
        // The shared slot index wraps from 4 back to 0.
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }

        switch(Ship.stateFire) {
            case(1):
                for (int c = 0; c < peluru.length; c++) {
                    if (peluru[c].isAppear()) {
                        checkEnemyHit(enemy, peluru[c]);
                    }
                }
                break;
            case(2):
                for (int c = 0; c < peluru.length; c++) {
                    if (peluru[c].isAppear()) {
                        checkEnemyHit(enemy, peluru[c]);
                    }
                }
                break;
            case(3):
                for (int c = 0; c < peluru.length; c++) {
                    if (peluru[c].isAppear()) {
                        checkEnemyHit(enemy, peluru[c]);
                    }
                }
                for(int d=0; d<bulLeft.length; d++){
                    if(bulLeft[d].isAppear()){
                        checkEnemyHit(enemy, bulLeft[d]);
                    }
                }
                for(int e=0; e<bulRight.length; e++){
                    if(bulRight[e].isAppear()){
                        checkEnemyHit(enemy, bulRight[e]);
                    }
                }
                break;
            case (4):
                for(int f =0; f<bulLaser.length; f++){
                    if(bulLaser[f].isAppear()){
                        checkEnemyHit(enemy, bulLaser[f]);
                    }
                }
        }
        // The basic enemy comes back at (100, -50) once it is below the screen, or stays hidden
        // while the boss is shown.
        if (enemy.getY() > HEIGHT) {
            if(!(sBEnemy2.showBoss)) {
                yPos = -50;
                enemy.setPositiongEnemy1(100, yPos);
                enemy.setVisible(true);
                enemy.health = enemy.HEALTH_ENEMY_VALUE;
                // One count per respawn.
                countEnemyPesawat++;
                randomInt = rand.nextInt(5);
            }else{
                enemy.setVisible(false);
            }
        }
        if (!(ship.die)) {
            // The ship is passed first here, so the explosion centres on the ship.
            handleCollision(ship, enemy);
        }
        if (!(sBEnemy2.showBoss)) {
            if (enemy.isVisible() && !(enemy.hit)) {
                enemy.shotClockEnemy1--;
                enemy.shootBulletEnemyBaredHijau(countBulletEnemy, 0, 15, 60);
            }
            // Only pelor and pelor2 move in this wave. They are tested whatever the enemy's state.
            for (int g2 = 0; g2 < pelor.length; g2++) {
                pelor[g2].advanceBulletBaredHijau1();
                if (!(ship.die)) {
                    checkPlayerHit(ship, pelor[g2]);
                }
            }
            for(int e=0; e <pelor2.length; e++){
                pelor2[e].advanceBulletBaredHijau1();
                if(!(ship.die)){
                    checkPlayerHit(ship, pelor2[e]);
                }
            }
        }else{
            // While the boss is shown, both pools are hidden each frame.
            for(int z=0; z<pelor.length; z++){
                pelor[z].setVisible(false);
                pelor2[z].setVisible(false);
            }
        }
    }

/**
 * Advances the wave in enemy2 by one frame. Preconditions: enemy2 has at least two
 * elements, and pelor2, pelor3 and pelor4 are at least as long as pelor, since the hide loop
 * indexes all four with pelor's index.
 */
private void updateAlternateWave(){

    countBulletEnemy++;
    if(countBulletEnemy>NUM_BULLET_ENEMY-1){ //this is for bullet
        countBulletEnemy=0;
    }
    for(int i2=0;i2<enemy2.length;i2++){
        // For each ship the order is bomb test, movement, shots for the current mode, then ram.
        checkEnemyHit(enemy2[i2],blinkSprite);
        enemy2[i2].advanced2();
        switch(Ship.stateFire){
            case(1):
                for(int k=0;k<peluru.length;k++){
                    if(peluru[k].isAppear()){
                        checkEnemyHit(enemy2[i2],peluru[k]);
                    }
                }
                break;
            case(2):
                for(int m=0;m<peluru.length;m++){
                    if(peluru[m].isAppear()){
                        checkEnemyHit(enemy2[i2],peluru[m]);
                    }
                }
                break;
            case(3):    //triple fire
                for(int o=0;o<peluru.length;o++){
                    if(peluru[o].isAppear()){
                        checkEnemyHit(enemy2[i2],peluru[o]);
                    }
                }
                for(int f=0;f<bulLeft.length;f++){
                    if(bulLeft[f].isAppear()){
                        checkEnemyHit(enemy2[i2],bulLeft[f]);
                    }
                }
                for(int f=0; f<bulRight.length;f++){
                    if(bulRight[f].isAppear()){
                        checkEnemyHit(enemy2[i2], bulRight[f]);
                    }
                }
                break;
            case(4):    //laser
                for(int f=0; f<bulLaser.length;f++){
                    if(bulLaser[f].isAppear()){
                        checkEnemyHit(enemy2[i2], bulLaser[f]);
                    }
                }
                break;
        }if(!(ship.die)){
            handleCollision(ship, enemy2[i2]);
        }
    }
    // The wrap is triggered by enemy2[1], spawned 60 px above ship 0 (y = -170 against -110).
    // Ships 2 and 3 start higher still, so they are placed again before they reach the bottom.
    if(enemy2[1].getY()>HEIGHT){
        if(!(sBEnemy2.showBoss)) {
            yPos2 = -50;
            for (int h = 0; h < enemy2.length; h++) {
                // Decrementing before each placement stacks the ships 60 px apart, starting 60 px
                // above the -50 base.
                yPos2 -= 60;
                enemy2[h].setPositiongEnemy2(50, yPos2);
                enemy2[h].setFrame(0);
                enemy2[h].setVisible(true);
                enemy2[h].health = enemy2[h].HEALTH_ENEMY_VALUE;
                // enemy2 counts one per ship, so a full respawn adds 4. One respawn reaches 4, and
                // the next pushes countEnemyPesawat past the turret threshold.
                countEnemyPesawat++;
            }
        }else{
            for(int n1=0; n1<enemy2.length; n1++){
                enemy2[n1].setVisible(false);
            }
        }
            randomInt = rand.nextInt(5);
    }
    // Shots start only once the lead ship has moved right of x 50, and stop while the boss is
    // shown.
    if(enemy2[0].getX()>50&&!(sBEnemy2.showBoss)) {
            if (enemy2[0].isVisible() && !(enemy2[0].hit)) {
                enemy2[0].shotClockEnemy1--;
                enemy2[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy2[1].isVisible() && !(enemy2[1].hit)) {
                enemy2[1].shotClockEnemy2--;
                enemy2[1].shootBulletEnemy2(countBulletEnemy,0,8,60);
            }

            for (int v = 0; v < pelor.length; v++) {
                pelor[v].advanceBulletBaredHijau1();
                if(pelor[v].getY()>HEIGHT){
                    pelor[v].setVisible(false);
                }
                if (!(ship.die)) {
                    checkPlayerHit(ship, pelor[v]);
                }
            }
            for (int z = 0; z < pelor2.length; z++) {
                pelor2[z].advanceBulletBaredHijau1();
                if(pelor2[z].getY()>HEIGHT){
                    pelor2[z].setVisible(false);
                }
                if (!(ship.die)) {
                    checkPlayerHit(ship, pelor2[z]);
                }
            }
            for(int b=0; b<pelor3.length; b++){
                pelor3[b].advanceBulletEnemy2();
                if(pelor3[b].getY()>HEIGHT){
                    pelor3[b].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor3[b]);
                }
            }
            for(int c = 0; c < pelor4.length; c++) {
                pelor4[c].advanceBulletEnemy2();
                if(pelor4[c].getY()>HEIGHT){
                    pelor4[c].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor4[c]);
                }
            }
    }else{
            // This clears all four pools whenever the lead ship is at or left of x 50, including
            // shots fired by other waves.
            for(int n1=0; n1<pelor.length; n1++){
                pelor[n1].setVisible(false);
                pelor2[n1].setVisible(false);
                pelor3[n1].setVisible(false);
                pelor4[n1].setVisible(false);
            }
    }
}

/**
 * Mirror of updateAlternateWave for the right-hand column at x = 150. enemy3 needs at least two
 * elements, and pelor2 through pelor4 must be at least as long as pelor.
 */
private void updateMixedWave(){
    countBulletEnemy++;
    if(countBulletEnemy>NUM_BULLET_ENEMY-1){ //this is for bullet
        countBulletEnemy=0;
    }
    for(int i=0;i<enemy3.length;i++){
        checkEnemyHit(enemy3[i],blinkSprite);
        // The right column moves with advanced3.
        enemy3[i].advanced3();
        switch(Ship.stateFire){
            case(1):
                for(int k=0;k<peluru.length;k++){
                    if(peluru[k].isAppear()){
                        checkEnemyHit(enemy3[i],peluru[k]);
                    }
                }
                break;
            case(2):
                for(int m=0;m<peluru.length;m++){
                    if(peluru[m].isAppear()){
                        checkEnemyHit(enemy3[i],peluru[m]);
                    }
                }
                break;
            case(3):    //triple fire
                for(int o=0;o<peluru.length;o++){
                    if(peluru[o].isAppear()){
                        checkEnemyHit(enemy3[i],peluru[o]);
                    }
                }
                for(int f=0;f<bulLeft.length;f++){
                    if(bulLeft[f].isAppear()){
                        checkEnemyHit(enemy3[i],bulLeft[f]);
                    }
                }
                for(int f=0; f<bulRight.length;f++){
                    if(bulRight[f].isAppear()){
                        checkEnemyHit(enemy3[i], bulRight[f]);
                    }
                }
                break;
            case(4):    //laser
                for(int f=0; f<bulLaser.length;f++){
                    if(bulLaser[f].isAppear()){
                        checkEnemyHit(enemy3[i], bulLaser[f]);
                    }
                }
                break;
        }if(!(ship.die)){
            handleCollision(ship, enemy3[i]);
        }
    }
    // As with the enemy2 wrap, enemy3 is only hidden while the boss is shown. countEnemyPesawat
    // grows by one per wave here, against one per ship for enemy2.
    if(enemy3[1].getY()>HEIGHT){
        if(!(sBEnemy2.showBoss)) {
            yPos3 = -50;
            for (int h = 0; h < enemy3.length; h++) {
                yPos3 -= 60;
                enemy3[h].setPositiongEnemy2(150, yPos3);
                enemy3[h].setFrame(0);
                enemy3[h].setVisible(true);
                enemy3[h].health = enemy3[h].HEALTH_ENEMY_VALUE;
            }
            countEnemyPesawat++;
        }else{
            for(int n1=0; n1<enemy3.length; n1++){
                enemy3[n1].setVisible(false);
            }
        }
        randomInt = rand.nextInt(5);
    }
    // enemy3 spawns at x = 150, so it shoots only after it has drifted left of its spawn column,
    // and not while the boss is shown.
    if(enemy3[0].getX()<150&&!(sBEnemy2.showBoss)) {
        if (enemy3[0].isVisible() && !(enemy3[0].hit)) {
            enemy3[0].shotClockEnemy1--;
            enemy3[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
        }
        if (enemy3[1].isVisible() && !(enemy3[1].hit)) {
            enemy3[1].shootBulletEnemy2(countBulletEnemy,0,8,60);
            enemy3[1].shotClockEnemy2--;
        }

        for (int v = 0; v < pelor.length; v++) {
            pelor[v].advanceBulletBaredHijau1();
            if(pelor[v].getY()>HEIGHT){
                pelor[v].setVisible(false);
            }
            if (!(ship.die)) {
                checkPlayerHit(ship, pelor[v]);
            }
        }
        for (int z = 0; z < pelor2.length; z++) {
            pelor2[z].advanceBulletBaredHijau1();
            if(pelor2[z].getY()>HEIGHT){
                pelor2[z].setVisible(false);
            }
            if (!(ship.die)) {
                checkPlayerHit(ship, pelor2[z]);
            }
        }
        for(int b=0; b<pelor3.length; b++){
            pelor3[b].advanceBulletEnemy2();
            if(pelor3[b].getY()>HEIGHT){
                pelor3[b].setVisible(false);
            }
            if(!(ship.die)) {
                checkPlayerHit(ship, pelor3[b]);
            }
        }
        for(int c = 0; c < pelor4.length; c++) {
            pelor4[c].advanceBulletEnemy2();
            if(pelor4[c].getY()>HEIGHT){
                pelor4[c].setVisible(false);
            }
            if(!(ship.die)) {
                checkPlayerHit(ship, pelor4[c]);
            }
        }
    }else{
        // The same hiding rule as updateAlternateWave, keyed on x 150.
        for(int n2=0; n2<pelor.length; n2++){
            pelor[n2].setVisible(false);
            pelor2[n2].setVisible(false);
            pelor3[n2].setVisible(false);
            pelor4[n2].setVisible(false);
        }
    }
}

/**
 * Runs both columns together. The right column leads, and the left one starts moving once the
 * right lead is low enough. Both use the eight shared enemy pools.
 */
private void updateHeavyWave(){
        countBulletEnemy++;
        if(countBulletEnemy>NUM_BULLET_ENEMY-1){ //this is for bullet
            countBulletEnemy=0;
        }
        // enemy2 is indexed with enemy3's indices, so both arrays need at least enemy3.length
        // ships.
        for(int i=0;i<enemy3.length;i++){
            checkEnemyHit(enemy3[i],blinkSprite);
            checkEnemyHit(enemy2[i],blinkSprite);
            enemy3[i].advanced3();
            // On a 320 px screen the left column waits until enemy3[0] is below y 100.
            if(enemy3[0].getY()>HEIGHT-220){
                enemy2[i].advanced2();
            }
            switch(Ship.stateFire){
                case(1):
                    for(int k=0;k<peluru.length;k++){
                        if(peluru[k].isAppear()){
                            checkEnemyHit(enemy3[i],peluru[k]);
                            checkEnemyHit(enemy2[i],peluru[k]);
                        }
                    }
                    break;
                case(2):
                    for(int m=0;m<peluru.length;m++){
                        if(peluru[m].isAppear()){
                            checkEnemyHit(enemy3[i],peluru[m]);
                            checkEnemyHit(enemy2[i],peluru[m]);
                        }
                    }
                    break;
                case(3):    //triple fire
                    for(int o=0;o<peluru.length;o++){
                        if(peluru[o].isAppear()){
                            checkEnemyHit(enemy3[i],peluru[o]);
                            checkEnemyHit(enemy2[i],peluru[o]);
                        }
                    }
                    for(int f=0;f<bulLeft.length;f++){
                        if(bulLeft[f].isAppear()){
                            checkEnemyHit(enemy3[i],bulLeft[f]);
                            checkEnemyHit(enemy2[i],bulLeft[f]);
                        }
                    }
                    for(int f=0; f<bulRight.length;f++){
                        if(bulRight[f].isAppear()){
                            checkEnemyHit(enemy3[i], bulRight[f]);
                            checkEnemyHit(enemy2[i], bulRight[f]);
                        }
                    }
                    break;
                case(4):    //laser
                    for(int f=0; f<bulLaser.length;f++){
                        if(bulLaser[f].isAppear()){
                            checkEnemyHit(enemy3[i], bulLaser[f]);
                            checkEnemyHit(enemy2[i], bulLaser[f]);
                        }
                    }
                    break;
            }if(!(ship.die)){
                handleCollision(ship, enemy3[i]);
                handleCollision(ship, enemy2[i]);
            }
        }
        // Respawn is keyed on enemy2[1]. It resets both columns and clears hit, so ships killed
        // earlier fire again.
        if(enemy2[1].getY()>HEIGHT){
            if(!(sBEnemy2.showBoss)) {
                yPos2 = -40;
                yPos3 = -40;
                for (int h = 0; h < enemy2.length; h++) {
                    enemy2[h].setPositiongEnemy2(50, yPos2 * (h + 1));
                    enemy2[h].setFrame(0);
                    enemy2[h].setVisible(true);
                    enemy2[h].health = enemy2[h].HEALTH_ENEMY_VALUE;
                    enemy2[h].hit = false;
                    enemy3[h].setPositiongEnemy2(150, yPos3 * (h + 1));
                    enemy3[h].setFrame(0);
                    enemy3[h].setVisible(true);
                    enemy3[h].health = enemy3[h].HEALTH_ENEMY_VALUE;
                    enemy3[h].hit = false;
                }
            }else{
                for(int l1=0; l1<enemy2.length; l1++){
                    enemy2[l1].setVisible(false);
                    enemy3[l1].setVisible(false);
                }
            }
            randomInt = rand.nextInt(5);
        }
        // Fire is gated on the right lead moving left of x 150.
        if(enemy3[0].getX()<150&&!(sBEnemy2.showBoss)) {    //artinya Boss belum keluar
            if (enemy2[0].isVisible() && !(enemy2[0].hit)) {
                enemy2[0].shotClockEnemy1--;
                enemy2[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy2[1].isVisible() && !(enemy2[1].hit)) {
                enemy2[1].shotClockEnemy2--;
                enemy2[1].shootBulletEnemy2(countBulletEnemy,0,8,60);
            }
            // The right column uses the spread shots, each with its own clock.
            if (enemy3[0].isVisible() && !(enemy3[0].hit)) {
                enemy3[0].shotClockSpread--;
                enemy3[0].shootBulletSpread(countBulletEnemy, 0, 8, 60);
            }
            if (enemy3[1].isVisible() && !(enemy3[1].hit)) {
                enemy3[1].shotClockSpread2--;
                enemy3[1].shootBulletSpread2(countBulletEnemy,0,8,60);
            }

            for (int v = 0; v < pelor.length; v++) {
                pelor[v].advanceBulletBaredHijau1();
                if(pelor[v].getY()>HEIGHT){
                    pelor[v].setVisible(false);
                }
                if (!(ship.die)) {
                    checkPlayerHit(ship, pelor[v]);
                }
            }
            for (int z = 0; z < pelor2.length; z++) {
                pelor2[z].advanceBulletBaredHijau1();
                if(pelor2[z].getY()>HEIGHT){
                    pelor2[z].setVisible(false);
                }
                if (!(ship.die)) {
                    checkPlayerHit(ship, pelor2[z]);
                }
            }
            for(int b=0; b<pelor3.length; b++){
                pelor3[b].advanceBulletEnemy2();
                if(pelor3[b].getY()>HEIGHT){
                    pelor3[b].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor3[b]);
                }
            }
            for(int c = 0; c < pelor4.length; c++) {
                pelor4[c].advanceBulletEnemy2();
                if(pelor4[c].getY()>HEIGHT){
                    pelor4[c].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor4[c]);
                }
            }
            // pelor5 to pelor8 move only in the waves that use spread shots.
            for(int r1 = 0; r1 < pelor5.length; r1++){
                pelor5[r1].advanceBulletEnemy2();
                if(pelor5[r1].getY()>HEIGHT){
                    pelor5[r1].setVisible(false);
                }
                if(!(ship.die)){
                    checkPlayerHit(ship, pelor5[r1]);

                }
            }
            for(int r2 = 0; r2 < pelor6.length; r2++){
                pelor6[r2].advanceBulletEnemy2();
                if(pelor6[r2].getY()>HEIGHT){
                    pelor6[r2].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor6[r2]);
                }
            }
            for(int r3 = 0; r3 < pelor7.length; r3++){
                pelor7[r3].advanceBulletEnemy2();
                if(pelor7[r3].getY()>HEIGHT){
                    pelor7[r3].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor7[r3]);
                }
            }
            for(int r4=0; r4<pelor8.length; r4++){
                pelor8[r4].advanceBulletEnemy2();
                if(pelor8[r4].getY()>HEIGHT){
                    pelor8[r4].setVisible(false);
                }
                if(!(ship.die)) {
                    checkPlayerHit(ship, pelor8[r4]);
                }
            }
        }else{
            // All eight pools are hidden while fire is gated off.
            for(int f = 0; f < pelor.length; f++){
            pelor[f].setVisible(false);
            pelor2[f].setVisible(false);
            pelor3[f].setVisible(false);
            pelor4[f].setVisible(false);
            pelor5[f].setVisible(false);
            pelor6[f].setVisible(false);
            pelor7[f].setVisible(false);
            pelor8[f].setVisible(false);
            }
        }
    }

    // gerak, tembakan dan tabrakan musuh jenis Tiger
    private void updateEnemyTiger() {
        for (int i = 0; i < enemyTiger.length; i++) {
            // Each Tiger animates and moves before its hit tests.
            enemyTiger[i].update();
            enemyTiger[i].advanced();
            checkEnemyHit(enemyTiger[i], blinkSprite);
            // The Tiger is passed first, so a ram's explosion appears on the Tiger.
            if (!ship.die) {
                handleCollision(enemyTiger[i], ship);
            }
            switch (Ship.stateFire) {
                case 1:
                    for (int j = 0; j < peluru.length; j++) {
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
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }
        // musuh keluar layar bawah: munculkan lagi di atas, atau sembunyikan saat boss tampil
        if (enemyTiger[0].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                // The row restarts just above the screen. Because xPosEnemyTiger is increased
                // before it is used, the four Tigers land at x = 85, 120, 155 and 190.
                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                for (int i = 0; i < enemyTiger.length; i++) {
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    // Health, visibility and hit are reset here, so an enemy destroyed in the last
                    // pass comes back able to fire. Its frame is not reset.
                    enemyTiger[i].health = enemyTiger[i].HEALTH_ENEMY_VALUE;
                    enemyTiger[i].hit = false;
                }
            } else {
                // Only Tiger 0 is hidden while the boss is shown; the others keep moving below the
                // screen.
                enemyTiger[0].setVisible(false);
            }
            randomInt = rand.nextInt(5);
        }
        // Tigers 0 to 2 fire with their own clocks and methods. Tiger 3 has no fire call.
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
                for (int j = 0; j < enemyTiger.length; j++) {
                    // The player is tested once for each live Tiger, so one bullet may be checked
                    // up to four times in a frame. Once every Tiger is gone, these bullets no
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
            // The return skips the hide loop below, which runs only while the boss is shown.
            return;
        }
        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
        }
    }

    // gerak musuh KamiKaze, muncul lagi di posisi acak setelah keluar layar
    private void updateKamiKaze() {
        // Kamikaze ships take no shot or bomb checks; they only move and ram.
        kamiKaze.advancedKamiKaze();
        kamiKaze2.advancedKamiKaze();
        if (!ship.die) {
            handleCollision(kamiKaze, ship);
            handleCollision(kamiKaze2, ship);
        }
        // Respawn waits until both are below GameCore.HEIGHT with no boss shown. Until then they
        // keep falling off screen.
        if (kamiKaze.getY() > GameCore.HEIGHT && kamiKaze2.getY() > GameCore.HEIGHT && !sBEnemy2.showBoss) {
            // One index in 0..2 is used for both position tables, so the two always spawn as a
            // matching pair. Both arrays need at least three entries.
            randomPosKamKaze = rand.nextInt(3);
            // The wave choice is redrawn with each respawn, so another wave may take over.
            randomInt = rand.nextInt(5);
            kamiKaze.setPositiongEnemyHeli(kamiKazeXPositions[randomPosKamKaze], -40);
            kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPositions[randomPosKamKaze], -40);
        }
    }

    // gerak, tembakan dan tabrakan musuh jenis green bared (enemy2) dan spread (enemy3)
    private void updateGreenBared() {
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }
        // Runs both columns with the left one leading: enemy3 starts moving once enemy2[0] is
        // below HEIGHT - 220.
        for (int i = 0; i < enemy2.length; i++) {
            checkEnemyHit(enemy2[i], blinkSprite);
            checkEnemyHit(enemy3[i], blinkSprite);
            enemy2[i].advanced2();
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
        // Respawn is keyed on enemy3[1]. Both columns go back to their staggered start and hit is
        // cleared.
        if (enemy3[1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                yPos2 = -40;
                yPos3 = -40;
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, (yPos2 * (i + 1)));
                    enemy2[i].setFrame(0);
                    enemy2[i].setVisible(true);
                    enemy2[i].health = enemy2[i].HEALTH_ENEMY_VALUE;
                    enemy2[i].hit = false;
                    enemy3[i].setPositiongEnemy2(150, (yPos3 * (i + 1)));
                    enemy3[i].setFrame(0);
                    enemy3[i].setVisible(true);
                    enemy3[i].health = enemy3[i].HEALTH_ENEMY_VALUE;
                    enemy3[i].hit = false;
                }
            } else {
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setVisible(false);
                    enemy3[i].setVisible(false);
                }
            }
            randomInt = rand.nextInt(5);
        }
        // Fire is gated on the left lead passing x 50.
        if (enemy2[0].getX() > 50 && !sBEnemy2.showBoss) {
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
                if (!ship.die) {
                    checkPlayerHit(ship, pelor[i]);
                }
            }
            for (int i = 0; i < pelor2.length; i++) {
                pelor2[i].advanceBulletBaredHijau1();
                if (pelor2[i].getY() > HEIGHT) {
                    pelor2[i].setVisible(false);
                }
                if (!ship.die) {
                    checkPlayerHit(ship, pelor2[i]);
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
        // Each level maps randomInt 0..4 to a wave, with repeats acting as weights. Level 1, for
        // example, runs the basic and mixed waves twice as often as the alternate one.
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
                // The column sprites animate every frame, whatever wave runs.
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].update();
                    enemy3[i].update();
                    // musuhMati counts frames, not ships: it rises once per update for each index
                    // where enemy2 or enemy3 shows frame 5.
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
            // Level 4 is the first level to bring in the kamikazes and the blue pair.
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
                break;
            // Level 7 and any other value run no enemies.
            default:
                break;
        }
    }

    /**
     * Advances the game by one frame: intro scroll, overlay sprites,
     * ship movement and the per-level logic.
     */
    public void update() {
        // Intro screen scroll: moves screen up during intro phase
        if (intro == 0) {
            // The text moves from HEIGHT to -150. That takes about 470 frames at 1 px on a 320 px
            // screen, or 94 frames at 5 px.
            if (indexY > -150) {
                if (this.introFast) {
                    indexY -= 5;
                } else {
                    --indexY;
                }
            } else {
                // Ending the intro also clears the fast flag.
                intro = 1;
                this.introFast = false;
            }
        }
        // Runs every update, before the gameplay gate.
        lifePlane();

        // Alternate the first two overlay sprites while statePlay is 2
        if (this.statePlay == 2) {
            // Level 7 keeps them hidden
            if (ResourceManager.level != 7) {
                ++animFrameCounter;
                if (animFrameCounter < 3) {
                    if (medalSprites[0] != null) {
                        medalSprites[0].setVisible(true);
                        medalSprites[1].setVisible(false);
                    }
                } else if (animFrameCounter < 6) {
                    if (medalSprites[0] != null) {
                        medalSprites[0].setVisible(false);
                        medalSprites[1].setVisible(true);
                    }
                } else {
                    // Reset animation frame counter
                    animFrameCounter = 0;
                }
            } else {
                if (medalSprites[0] != null) {
                    medalSprites[0].setVisible(false);
                    medalSprites[1].setVisible(false);
                }
            }
        } else {
            // Hide all overlay sprites if not in statePlay 2
            if (medalSprites[0] != null) {
                medalSprites[0].setVisible(false);
                medalSprites[1].setVisible(false);
                medalSprites[2].setVisible(false);
                medalSprites[3].setVisible(false);
                medalSprites[4].setVisible(false);
            }
        }

        // Gameplay logic and ship movement
        if (readyCounter >= 20 && isPlay) {
            // Centered blinking animation
            if (blinkOn) {
                // While a bomb is active the overlay is centred on screen and animated.
                blinkSprite.setVisible(true);
                blinkSprite.setPosition(GameCore.WIDTH / 2 - (blinkSprite.getWidth() / 2), GameCore.HEIGHT / 2 - (blinkSprite.getHeight() / 2));
                // blinkTimer is a countdown of 3 updates per frame step. After more than 20 steps,
                // that is 21 steps or about 63 updates, the sprite is hidden and blinkOn flips,
                // which ends the blinking.
                blinkTimer--;
                if (blinkTimer <= 0) {
                    blinkTimer = 3;
                    blinkSprite.nextFrame();
                    blinkCount++;
                    if (blinkCount > 20) {
                        blinkSprite.setVisible(false);
                        blinkOn = !blinkOn;
                        blinkCount = 0;
                    }
                }
            }
            // The shake advances only while gameplay runs.
            shakelayer();

            // Move the ship within the screen bounds
            if (isMoveDown && ship.getY() < HEIGHT - 70) {
                // Touch movement uses the same bounds as the keys, except on the right, where the
                // ship's width is used.
                ship.moveDown();
            }
            if (isMoveLeft && ship.getX() > 0) {
                ship.moveLeft();
            }
            if (isMoveRight && ship.getX() + ship.getWidth() < GameCore.WIDTH) {
                ship.moveRight();
            }
            if (isMoveUp && ship.getY() > 25) {
                ship.moveUp();
            }
            // Each level scrolls the map, animates the explosions, runs its timer and then updates
            // the player, boss, enemies and items. State 1 pauses all of this.
            switch (ResourceManager.level) {
                case 1:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 1
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 1 timer logic
                        if (countTime < 2000 && sBEnemy2.showBoss == false) {
                            // Level 1 has no boss. After 2000 frames it jumps to level 2 and shows
                            // the summary.
                            countTime++;
                            countTimeWarning++;
                            // Near the end of the level the ship flies upward
                            if (countTimeWarning > 1950 && countTimeWarning < 2000) {
                                // From frame 1951 to 1999 the enemies are parked and the ship
                                // climbs 7 px per frame, 49 frames in all.
                                resetPositions();
                                ship.move(0, -7);
                            }
                        } else {
                            try {
                                // Exceptions from the reset are printed so the frame can finish.
                                setLevelAndReset(2);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            countTime = 0;
                            countTimeWarning = 0;
                            clearmision = true;
                        }
                        updatePlayer();
                        try {
                            updateBossFight();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateLevelEnemies();
                        // The turret joins after more than four respawns.
                        if (countEnemyPesawat > 4) {
                            updateEnemyTurrets();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                            return;
                        }
                    }
                    break;
                case 2:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 2
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 2 timer logic
                        if (countTime < 1000 && sBEnemy2.showBoss == false) {
                            // Level 2 brings in the boss after 1000 frames, with the warning
                            // starting at frame 901.
                            countTime++;
                            countTimeWarning++;
                            // Warning before boss
                            if (countTimeWarning > 900 && countTimeWarning < 902) {
                                // The first warning frame creates the banner and places the boss
                                // centred just above the top.
                                if (warningSprite == null) {
                                    warningSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    warningSprite.setFrame(0);
                                    layerMan.insert(warningSprite, 1);
                                }
                            } else if (countTimeWarning < 905 && warningSprite != null) {
                                // Frames 902 to 904 show frame 1, 905 shows frame 2 and 906 frame
                                // 3, and 907 sets the count back to 900, so the banner loops every
                                // 7 frames while countTime runs on to 1000.
                                warningSprite.setFrame(1);
                            } else if (countTimeWarning < 906 && warningSprite != null) {
                                warningSprite.setFrame(2);
                            } else if (countTimeWarning < 907 && warningSprite != null) {
                                warningSprite.setFrame(3);
                            } else if (countTimeWarning < 908 && warningSprite != null) {
                                countTimeWarning = 900;
                            }
                        } else {
                            countTime = 0;
                            countTimeWarning = 0;
                            // showBoss hands control to updateBossFight, and clearSprites removes
                            // the warning.
                            sBEnemy2.showBoss = true;
                            clearSprites();
                        }
                        updatePlayer();
                        try {
                            updateBossFight();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateLevelEnemies();
                        if (countEnemyPesawat > 4) {
                            updateEnemyTurrets();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                            return;
                        }
                    }
                    break;
                case 3:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 3
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 3 timer logic
                        if (countTime < 1500 && sBEnemy2.showBoss == false) {
                            // Level 3 brings in the boss at 1500 frames, with the warning loop
                            // starting at 1401.
                            countTime++;
                            countTimeWarning++;
                            // Warning before boss
                            if (countTimeWarning > 1400 && countTimeWarning < 1402) {
                                if (warningSprite == null) {
                                    warningSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    warningSprite.setFrame(0);
                                    layerMan.insert(warningSprite, 1);
                                }
                            } else if (countTimeWarning < 1405 && warningSprite != null) {
                                warningSprite.setFrame(1);
                            } else if (countTimeWarning < 1406 && warningSprite != null) {
                                warningSprite.setFrame(2);
                            } else if (countTimeWarning < 1407 && warningSprite != null) {
                                warningSprite.setFrame(3);
                            } else if (countTimeWarning < 1408 && warningSprite != null) {
                                countTimeWarning = 1400;
                            }
                        } else {
                            // Only the exact timeout starts the boss. Once showBoss is set, this
                            // branch does nothing.
                            if (countTime >= 1500 && sBEnemy2.showBoss == false) {
                                sBEnemy2.showBoss = true;
                                countTime = 0;
                                countTimeWarning = 0;
                                clearSprites();
                            }
                        }
                        updatePlayer();
                        try {
                            // Level 3 uses the alternate boss logic and has no turret.
                            updateBossFightAlt();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateLevelEnemies();
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                            return;
                        }
                    }
                    break;
                case 4:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 4
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 4 timer logic
                        if (countTime < 2000 && sBEnemy2.showBoss == false) {
                            // Level 4 ends on the timer like level 1, at 2000 frames, and moves on
                            // to level 5.
                            countTime++;
                            countTimeWarning++;
                            System.out.println("count time warning : " + countTimeWarning + " count time " + countTime);
                            // Near the end of the level the ship flies upward
                            if (countTimeWarning > 1950 && countTimeWarning < 2000) {
                                resetPositions();
                                ship.move(0, -7);
                            }
                        } else {
                            try {
                                setLevelAndReset(5);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            countTime = 0;
                            countTimeWarning = 0;
                            clearmision = true;
                        }
                        // Levels 4 to 6 update the enemies before the player, unlike levels 1 to
                        // 3.
                        updateLevelEnemies();
                        updatePlayer();
                        try {
                            updateBoss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                            return;
                        }
                    }
                    break;
                case 5:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 5
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 5 timer logic
                        if (countTime < 1500 && sBEnemy2.showBoss == false) {
                            // Level 5 repeats level 3's timing, using updateBoss.
                            countTime++;
                            countTimeWarning++;
                            // Warning before boss
                            if (countTimeWarning > 1400 && countTimeWarning < 1402) {
                                if (warningSprite == null) {
                                    warningSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    warningSprite.setFrame(0);
                                    layerMan.insert(warningSprite, 1);
                                }
                            } else if (countTimeWarning < 1405 && warningSprite != null) {
                                warningSprite.setFrame(1);
                            } else if (countTimeWarning < 1406 && warningSprite != null) {
                                warningSprite.setFrame(2);
                            } else if (countTimeWarning < 1407 && warningSprite != null) {
                                warningSprite.setFrame(3);
                            } else if (countTimeWarning < 1408 && warningSprite != null) {
                                countTimeWarning = 1400;
                            }
                        } else {
                            if (countTime >= 1500 && sBEnemy2.showBoss == false) {
                                sBEnemy2.showBoss = true;
                                countTime = 0;
                                countTimeWarning = 0;
                                clearSprites();
                            }
                        }
                        updateLevelEnemies();
                        updatePlayer();
                        try {
                            updateBoss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                            return;
                        }
                    }
                    break;
                case 6:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 6
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 6 timer logic
                        if (countTime < 2000 && sBEnemy2.showBoss == false) {
                            // Level 6 runs the warning loop from 1901. At 2000 the fusion
                            // animation brings in the boss.
                            countTime++;
                            countTimeWarning++;
                            // Warning before boss
                            if (countTimeWarning > 1900 && countTimeWarning < 1902) {
                                if (warningSprite == null) {
                                    warningSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    warningSprite.setFrame(0);
                                    layerMan.insert(warningSprite, 1);
                                }
                            } else if (countTimeWarning < 1905 && warningSprite != null) {
                                warningSprite.setFrame(1);
                            } else if (countTimeWarning < 1906 && warningSprite != null) {
                                warningSprite.setFrame(2);
                            } else if (countTimeWarning < 1907 && warningSprite != null) {
                                warningSprite.setFrame(3);
                            } else if (countTimeWarning < 1908 && warningSprite != null) {
                                countTimeWarning = 1900;
                            }
                        } else if (countTime >= 2000 && sBEnemy2.showBoss == false) {
                            // Fusion animation before the boss appears
                            if (fusionSprite == null) {
                                // Created once, starting two heights above the top.
                                fusionSprite = new Sprite(CounterFlight.loadImage("/animasifusion.png"), 142, 145);
                                fusionSprite.setPosition(GameCore.WIDTH / 2 - (fusionSprite.getWidth() / 2), (fusionSprite.getHeight() * -2));
                                layerMan.insert(fusionSprite, 1);
                                fusionSprite.setFrame(0);
                                fusionSprite.setPosition(GameCore.WIDTH / 2 - (fusionSprite.getWidth() / 2), (fusionSprite.getHeight() * -2));
                            }
                            if (fusionSprite != null) {
                                if (fusionSprite.getY() < fusionSprite.getHeight() / 4) {
                                    // It drops 20 px per frame. From -290 it needs 17 frames to
                                    // pass 36 (a quarter of its 145 px height), stopping at y 50.
                                    fusionSprite.move(0, 20);
                                } else {
                                    // Once the sprite stops, fusionCount steps the frames: frame 0
                                    // while the count is under 3, then frame 1 at 6, frame 2 at 9
                                    // and frame 3 at 12. At 15 the sprite is removed, the boss is
                                    // placed on screen and all counters reset.
                                    fusionCount++;
                                    if (fusionCount < 3) {
                                        fusionSprite.setFrame(0);
                                    } else if (fusionCount == 6) {
                                        fusionSprite.setFrame(1);
                                    } else if (fusionCount == 9) {
                                        fusionSprite.setFrame(2);
                                    } else if (fusionCount == 12) {
                                        fusionSprite.setFrame(3);
                                    } else if (fusionCount == 15) {
                                        layerMan.remove(fusionSprite);
                                        // The boss is placed centred, half its height below the
                                        // top.
                                        sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, sBEnemy2.getHeight() / 2);
                                        sBEnemy2.showBoss = true;
                                        countTime = 0;
                                        countTimeWarning = 0;
                                        fusionCount = 0;
                                    }
                                }
                            }
                            // fusionSprite is not nulled when it is removed at count 15, so
                            // getFrame still has an object to read on that frame.
                            System.out.println("countTimeFus : " + fusionCount + " frame : " + fusionSprite.getFrame());
                        }
                        // Once the boss is shown, both counters stay at 0, so clearSprites runs
                        // every frame of the fight. It removes only sprites that still exist, but
                        // calls System.gc each time.
                        if (countTime == 0 || countTimeWarning == 0) {
                            clearSprites();
                        }
                        updateLevelEnemies();
                        updatePlayer();
                        try {
                            // Level 6 uses updateBossSecond.
                            updateBossSecond();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This drops the HUD score and panel images so the garbage collector can reclaim them.
     * Any code that draws them afterwards must expect null.
     */
    public void nullIngame() {
        this.hudScoreImage = null;
        this.hudPanelImage = null;
        // System.gc is only a request; the VM may ignore it.
        System.gc();
    }

    /**
     * Removes and clears the overlay, fusion and warning sprites if they exist.
     */
    private void clearSprites() {
        // Remove and clear background and overlay sprites if they exist
        if (medalSprites[0] != null) {
            // All six map sprites are removed together, and the test on entry 0 stands for the
            // whole set.
            layerMan.remove(bgSprite);
            layerMan.remove(medalSprites[0]);
            layerMan.remove(medalSprites[1]);
            layerMan.remove(medalSprites[2]);
            layerMan.remove(medalSprites[3]);
            layerMan.remove(medalSprites[4]);
            bgSprite = null;
            medalSprites[0] = null;
            medalSprites[1] = null;
            medalSprites[2] = null;
            medalSprites[3] = null;
            medalSprites[4] = null;
        }
        // Remove and clear fusion sprite if it exists
        if (fusionSprite != null) {
            layerMan.remove(fusionSprite);
            fusionSprite = null;
        }
        // Remove and clear warning sprite if it exists
        if (warningSprite != null) {
            layerMan.remove(warningSprite);
            warningSprite = null;
        }
        // Release images for GC
        mapImage = null;
        // The banner is dropped too, so any code that needs it must reload it, as the confirm
        // handlers do.
        cachedImage = null;
        banner = null;
        System.gc();
    }

    /**
     * Draws the current state. It also advances state-driven timers, since readyCounter,
     * clearTimer, delayCounter and dialogueTimer step here once per frame.
     */
    public void render(Graphics g) {
        g.setColor(0x000000);

        switch (statePlay) {
            case 0:
                // Both images are loaded together, once after each drop by nullIngame.
                if (hudScoreImage == null && hudPanelImage == null) {
                    // Screens wider than 240 px use the 320 by 240 HUD layout.
                    if (GameCore.WIDTH > 240) {
                        hudScoreImage = CounterFlight.loadImage("/hudscore320x240.png");
                        hudPanelImage = CounterFlight.loadImage("/panelhud320x240.png");
                    } else {
                        hudScoreImage = CounterFlight.loadImage("/hudscore.png");
                        hudPanelImage = CounterFlight.loadImage("/panelhud.png");
                    }
                }

                // Only hudScoreImage is checked, yet hudPanelImage, overlayImage and barBackground
                // are also dereferenced below. All of them must be non-null by the time this
                // draws.
                if (hudScoreImage != null) {
                    // shakeOffset is used as the x origin of the layer view, so changing it
                    // scrolls the whole map sideways.
                    layerMan.paint(g, shakeOffset, 0);
                    g.setColor(0xffffff);

                    // The ready strip shows for the first 21 frames of a level. Gameplay in update
                    // starts at 20.
                    if (readyCounter <= 20) {
                        readyCounter++;
                        g.setColor(0x000000);
                        // A black band across the middle, behind the text.
                        g.fillRect(0, GameCore.HEIGHT / 2 - 4, GameCore.WIDTH, 24);
                        g.setColor(0xffffff);
                        bitmapFont.drawString(g, Translator.get(28), GameCore.WIDTH / 2, GameCore.HEIGHT / 2, Graphics.HCENTER | Graphics.TOP);

                    }
                    if (GameCore.WIDTH > 240) {
                        g.drawImage(hudScoreImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                        // The panel is aligned to the bottom edge by its own height.
                        g.drawImage(hudPanelImage, 0, GameCore.HEIGHT - hudPanelImage.getHeight(), Graphics.LEFT | Graphics.TOP);
                        // The row y is the bar's height plus 9 above the bottom. The life and bomb
                        // counts sit left of the MENU label.
                        bitmapFont.drawString(g, " " + Ship.LIFE, GameCore.WIDTH / 2 - 9, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, " " + Ship.BOMB, GameCore.WIDTH / 2 + 40, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, "MENU", WIDTH - 86, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.drawImage(barBackground, 52, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        // The clip width is xBar, so at xBar 34 only the left 34 px of the full
                        // bar show.
                        g.setClip(52, HEIGHT - (this.overlayImage.getHeight() + 9), xBar, 16);
                        g.drawImage(overlayImage, 52, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        // The clip is restored so later drawing is not cut.
                        g.setClip(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    } else {
                        g.drawImage(hudScoreImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                        g.drawImage(hudPanelImage, 0, GameCore.HEIGHT - hudPanelImage.getHeight(), Graphics.LEFT | Graphics.TOP);
                        // The narrow layout uses fixed x positions for a 240 px screen.
                        bitmapFont.drawString(g, " " + Ship.LIFE, 112, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, " " + Ship.BOMB, WIDTH - 80, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, "MENU", WIDTH - 45, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.drawImage(barBackground, 12, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.setClip(12, HEIGHT - (this.overlayImage.getHeight() + 9), xBar, 16);
                        g.drawImage(overlayImage, 12, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.setClip(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    }

                    bitmapFont.drawString(g, "Score: " + ResourceManager.score, WIDTH / 2, 6, Graphics.HCENTER | Graphics.TOP);
                }
                break;

            case 1: {
                g.setColor(0x000000);
                g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                g.setColor(0xffffff);
                // banner must be loaded before this state. The confirm handlers load it when a
                // dialogue ends.
                g.drawImage(banner, GameCore.WIDTH / 2 - banner.getWidth() / 2, GameCore.HEIGHT / 2 - banner.getHeight() / 2 - 10, Graphics.LEFT | Graphics.TOP);
                bitmapFont.drawString(g, Translator.get(37), GameCore.WIDTH / 2, GameCore.HEIGHT - 100, Graphics.HCENTER | Graphics.TOP);
                utilFont.write(g, Translator.get(38), GameCore.WIDTH / 2, GameCore.HEIGHT - 80, 240, bitmapFont, Graphics.HCENTER | Graphics.TOP);
                utilFont.write(g, Translator.get(24), GameCore.WIDTH / 2, GameCore.HEIGHT - 45, 240, bitmapFont, Graphics.HCENTER | Graphics.TOP);

                // The level is built after 80 banner frames.
                clearTimer++;

                if (clearTimer == 80) {
                    // The map sprites are cleared before the build.
                    clearSprites();
                    clearTimer = 0;
                    try {
                        // ResourceManager.statePlay 0 means nothing has been built yet. Only level
                        // 1 builds from scratch here; other levels fall through with just the flag
                        // set.
                        if (ResourceManager.statePlay == 0) {
                            // first start: build the level from scratch
                            int level = ResourceManager.level;
                            System.out.println(" set level coy");
                            switch (level) {
                                case 1:
                                    dialogue.index = 0;
                                    dialogueActive = true;
                                    indexY = GameCore.HEIGHT;
                                    bossLife = 2500;
                                    count = 0;
                                    countBos = 0;
                                    countTime = 0;
                                    shakeCounter = 0;
                                    countBulletEnemy = 0;
                                    countEnemyPesawat = 0;
                                    // A fresh manager; everything below is appended to it.
                                    layerMan = new LayerManager();
                                    try {
                                        // Map load errors are printed and the build continues.
                                        gameMap = new ASMGameMap(GameCore.HEIGHT);
                                        gameMap.loadMap(1);
                                        terrain = gameMap.getTerrain();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // The player-side pools have NUM_BULLETS slots each.
                                    // The enemy pools use NUM_BULLET_ENEMY, which must be set
                                    // before this point, because a negative value throws here.
                                    peluru = new Bullet[NUM_BULLETS];
                                    bulletLeft = new Bullet[NUM_BULLETS];
                                    bulletRight = new Bullet[NUM_BULLETS];
                                    bulletCenter = new Bullet[NUM_BULLETS];
                                    bulLeft = new Bullet[NUM_BULLETS];
                                    bulRight = new Bullet[NUM_BULLETS];
                                    bulLaser = new Bullet[NUM_BULLETS];
                                    bulletLeftTurret1 = new Bullet[NUM_BULLETS];
                                    bulletLeftTurret2 = new Bullet[NUM_BULLETS];
                                    bulletRightTurret1 = new Bullet[NUM_BULLETS];
                                    bulletRightTurret2 = new Bullet[NUM_BULLETS];
                                    bullLaserLeft = new Bullet[NUM_BULLETS];
                                    bullLaserRight = new Bullet[NUM_BULLETS];
                                    pelor = new Bullet[NUM_BULLET_ENEMY];
                                    pelor2 = new Bullet[NUM_BULLET_ENEMY];
                                    pelor3 = new Bullet[NUM_BULLET_ENEMY];
                                    pelor4 = new Bullet[NUM_BULLET_ENEMY];
                                    pelor5 = new Bullet[NUM_BULLET_ENEMY];
                                    pelor6 = new Bullet[NUM_BULLET_ENEMY];
                                    pelor7 = new Bullet[NUM_BULLET_ENEMY];
                                    pelor8 = new Bullet[NUM_BULLET_ENEMY];
                                    bulTurret = new Bullet[NUM_BULLET_ENEMY];
                                    bulTurret1 = new Bullet[NUM_BULLET_ENEMY];
                                    bulTurret2 = new Bullet[NUM_BULLET_ENEMY];
                                    bulTurret3 = new Bullet[NUM_BULLET_ENEMY];
                                    bulTurret4 = new Bullet[NUM_BULLET_ENEMY];
                                    // Order matters. The pools must exist before spawnEnemies
                                    // hands them to the enemies, and loadImages fills them
                                    // afterwards. rand is created by spawnEnemies and used by
                                    // loadImages.
                                    spawnEnemies(level);
                                    loadImages();
                                    // Appended last, so the terrain is the bottom layer.
                                    layerMan.append(terrain);
                                    try {
                                        // ResourceManager.statePlay is still 0 here, so level 1's
                                        // setup does not set statePlay to 2.
                                        setLevelAndReset(level);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Later banners only reset the level.
                            ResourceManager.statePlay = 1;
                        } else {
                            try {
                                setLevelAndReset(ResourceManager.level);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // Play starts after the build, even if part of it failed and was printed.
                    statePlay = 0; // Return to playing state
                }
            }
            break;

            case 2:
            {
                // The summary screen waits for a confirm, which opens the shop.
                if (clearmision) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    g.setColor(0xffffff);
                    g.drawImage(imgCredit, GameCore.WIDTH / 2 - imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(missionclear, GameCore.WIDTH / 2 - missionclear.getWidth() / 2, GameCore.HEIGHT / 2 - 100, Graphics.LEFT | Graphics.TOP);
                    // Each line's y simplifies to the screen centre plus an offset of -60, -30, -5
                    // or +20.
                    bitmapFont.drawString(g, Translator.get(39) + " : " + Ship.COIN, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + (imgCredit.getHeight() / 2 - 60), Graphics.HCENTER | Graphics.TOP);
                    bitmapFont.drawString(g, Translator.get(11) + " : " + ResourceManager.score, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + (imgCredit.getHeight() / 2 - 30), Graphics.HCENTER | Graphics.TOP);
                    bitmapFont.drawString(g, Translator.get(40) + " : " + ResourceManager.musuhMati, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + imgCredit.getHeight() / 2 - 5, Graphics.HCENTER | Graphics.TOP);
                    bitmapFont.drawString(g, Translator.get(12) + " : " + ResourceManager.hiScore, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + (imgCredit.getHeight() / 2 + 20), Graphics.HCENTER | Graphics.TOP);

                    // OK sits in the bottom-right corner, over the touch area that confirms.
                    bitmapFont.drawString(g, "OK", WIDTH - 10, HEIGHT - 5, Graphics.RIGHT | Graphics.BOTTOM);
                } else {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);

                    // Level 1's intro draws the scrolling text and a prompt strip until intro
                    // turns 1.
                    if (intro == 0 && ResourceManager.level == 1) {
                        g.setColor(0xffffff);
                        utilFont.write(g, TranslatorDialogue.get(0), GameCore.WIDTH / 2, indexY, 240, bitmapFont, Graphics.HCENTER | Graphics.TOP);
                        g.setColor(0xfff333);
                        // A yellow strip at the bottom holds the prompt.
                        g.fillRect(0, GameCore.HEIGHT - 24, GameCore.WIDTH, 24);
                        g.setColor(0x000000);
                        bitmapFont.drawString(g, Translator.get(36), GameCore.WIDTH / 2, GameCore.HEIGHT - 20, Graphics.HCENTER | Graphics.TOP);
                    } else {

                        // The map sprites are built once per clear, using the null mapImage as the
                        // flag.
                        if (mapImage == null) {
                            if (GameCore.WIDTH > 240) {
                                mapImage = CounterFlight.loadImage("/maaapppp2.png");
                                bgSprite = new Sprite(mapImage, 320, 240);
                            } else {
                                mapImage = CounterFlight.loadImage("/maaapppp.png");
                                bgSprite = new Sprite(mapImage, 240, 320);
                            }
                            // Each insert at 0 goes on top, so the markers end up above the map,
                            // in reverse order of creation.
                            layerMan.insert(bgSprite, 0);

                            medalImage = CounterFlight.loadImage("/medal-map.png");

                            medalSprites[0] = new Sprite(medalImage, 24, 44);
                            medalSprites[0].setFrame(0);
                            layerMan.insert(medalSprites[0], 0);

                            medalSprites[1] = new Sprite(medalImage, 24, 44);
                            medalSprites[1].setFrame(1);
                            layerMan.insert(medalSprites[1], 0);

                            medalSprites[2] = new Sprite(medalImage, 24, 44);
                            medalSprites[2].setFrame(2);
                            layerMan.insert(medalSprites[2], 0);

                            medalSprites[3] = new Sprite(medalImage, 24, 44);
                            medalSprites[3].setFrame(2);
                            layerMan.insert(medalSprites[3], 0);

                            medalSprites[4] = new Sprite(medalImage, 24, 44);
                            medalSprites[4].setFrame(2);
                            layerMan.insert(medalSprites[4], 0);

                            // The markers are parked off the left edge until the level branch
                            // below positions them.
                            medalSprites[0].setPosition(-100, 0);
                            medalSprites[1].setPosition(-100, 0);
                            medalSprites[2].setPosition(-100, 0);
                            medalSprites[3].setPosition(-100, 0);
                            medalSprites[4].setPosition(-100, 0);
                        }
                        // The map view is drawn without the shake offset.
                        layerMan.paint(g, 0, 0);
                        // After 35 frames on the map, dialogueEnabled is set. The counter keeps
                        // counting until then.
                        if (delayCounter >= 35) {
                            dialogueEnabled = true;
                        } else {
                            delayCounter++;
                        }

                        // The dialogue appears once dialogueTimer reaches 5.
                        if (dialogueTimer >= 5) {
                            if (dialogueActive) {
                                dialogue.render(g);
                            } else if (dialogue.index == 3 || dialogue.index == 6 || dialogue.index == 9 || dialogue.index == 11 || dialogue.index == 16 || dialogue.index == 20) {
                                // A level's dialogue range has ended: switch to the banner state
                                // and enable gameplay, resetting the map timers for the next
                                // visit.
                                statePlay = 1;
                                isPlay = true;
                                System.out.println(" is play " + isPlay);
                                delayCounter = 0;
                                dialogueTimer = 0;
                                dialogueEnabled = false;

                            } else if (dialogue.index == 27) {
                                try {
                                    // Index 27 ends level 7's dialogue with the win screen.
                                    counterFlight.showWinScreen();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // This counter stops once it passes 5. While it is still counting,
                        // delayCounter is kept at 0, so the 35-frame wait starts after it.
                        if (dialogueTimer <= 5) {
                            dialogueTimer++;
                            delayCounter = 0;
                        }
                    }

                    // Marker layout per level: the blinking pair marks the current level and
                    // entries 2 to 4 the earlier ones, with fixed positions for each screen width.
                    if (ResourceManager.level == 1 && intro != 0) {
                        // The medalSprites array must hold at least 5 elements. These branches
                        // assume the markers were created above, which is true once the map branch
                        // has run at least once.
                        medalSprites[2].setVisible(false);
                        medalSprites[3].setVisible(false);
                        medalSprites[4].setVisible(false);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(42), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                            medalSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                        } else {
                            bitmapFont.drawString(g, Translator.get(42), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                            medalSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                        }
                    } else if (ResourceManager.level == 2) {
                        medalSprites[2].setVisible(false);
                        medalSprites[3].setVisible(false);
                        medalSprites[4].setVisible(false);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(43), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                            medalSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                        } else {
                            bitmapFont.drawString(g, Translator.get(43), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                            medalSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                        }
                    } else if (ResourceManager.level == 3) {
                        medalSprites[3].setVisible(false);
                        medalSprites[4].setVisible(false);

                        medalSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(44), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);

                            medalSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                            medalSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                        } else {
                            bitmapFont.drawString(g, Translator.get(44), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);

                            medalSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                            medalSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                        }
                    } else if (ResourceManager.level == 4) {
                        medalSprites[4].setVisible(false);

                        medalSprites[3].setVisible(true);
                        medalSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(45), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                            medalSprites[3].setPosition(90, GameCore.HEIGHT - 140);

                            medalSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                            medalSprites[1].setPosition(270, GameCore.HEIGHT - 210);
                        } else {
                            bitmapFont.drawString(g, Translator.get(45), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                            medalSprites[3].setPosition(80, GameCore.HEIGHT - 180);

                            medalSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                            medalSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                        }
                    } else if (ResourceManager.level == 5) {
                        medalSprites[4].setVisible(false);

                        medalSprites[3].setVisible(true);
                        medalSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(46), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                            medalSprites[3].setPosition(90, GameCore.HEIGHT - 140);

                            medalSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                            medalSprites[1].setPosition(270, GameCore.HEIGHT - 210);
                        } else {
                            bitmapFont.drawString(g, Translator.get(46), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                            medalSprites[3].setPosition(80, GameCore.HEIGHT - 180);

                            medalSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                            medalSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                        }
                    } else if (ResourceManager.level == 6) {
                        medalSprites[3].setVisible(true);
                        medalSprites[4].setVisible(false);

                        medalSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(47), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);

                            medalSprites[3].setPosition(270, GameCore.HEIGHT - 210);

                            medalSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                            medalSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                        } else {
                            bitmapFont.drawString(g, Translator.get(47), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);

                            medalSprites[3].setPosition(200, GameCore.HEIGHT - 250);

                            medalSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                            medalSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                        }
                    } else if (ResourceManager.level == 7) {
                        // Level 7 hides the blinking pair and shows the three other markers.
                        medalSprites[3].setVisible(true);
                        medalSprites[4].setVisible(true);

                        medalSprites[2].setVisible(true);

                        medalSprites[0].setVisible(false);
                        medalSprites[1].setVisible(false);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(48), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);

                            medalSprites[3].setPosition(270, GameCore.HEIGHT - 210);

                            medalSprites[4].setPosition(80, GameCore.HEIGHT - 140);

                        } else {
                            bitmapFont.drawString(g, Translator.get(48), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);

                            medalSprites[3].setPosition(200, GameCore.HEIGHT - 250);

                            medalSprites[4].setPosition(80, GameCore.HEIGHT - 180);

                        }
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    static {
        // Runs once per class load. The constructor does not reset intro, so the intro plays once
        // per load.
        TestLoadImage.intro = 0;
    }
    
    /**
     * Touch input. The bottom 20 px hold two buttons: bomb for x between WIDTH - 100 and WIDTH -
     * 60, and menu or confirm for the last 50 px. On a 240 px screen the bomb covers x 141 to 179
     * and the menu 191 to 239. Elsewhere in play, a touch sets movement flags toward it.
     */
    public void pointerPressed(final int x, final int y) {
        if (TestLoadImage.intro == 0 && ResourceManager.level == 1) {
            // Holding a touch during the level 1 intro speeds up the scroll until release.
            this.introFast = true;
        }
        if (x > GameCore.WIDTH - 100 && x < GameCore.WIDTH - 60 && y > GameCore.HEIGHT - 20 && y < GameCore.HEIGHT) {
            // The same bomb rule as the keys: only in play, and one bomb at a time.
            if (this.statePlay != 2 && this.statePlay != 1 && !this.blinkOn && Ship.BOMB > 0) {
                --Ship.BOMB;
                this.blinkOn = true;
            }
        }
        else if (x > GameCore.WIDTH - 50 && x < GameCore.WIDTH && y > GameCore.HEIGHT - 20 && y < GameCore.HEIGHT) {
            // The same as the keypad's pause.
            if (this.statePlay == 0) {
                this.isPlay = false;
                this.nullIngame();
                this.counterFlight.showPauseScreen();
            }
            else if (this.statePlay == 2) {
                // The same confirm flow as the keys.
                if (this.clearmision) {
                    this.clearmision = false;
                    ResourceManager.musuhMati = 0;
                    this.counterFlight.showShopScreen();
                }
                if (this.dialogueEnabled) {
                    if (this.dialogueActive) {
                        this.dialogue.nextMessage();
                    }
                    // Each level's dialogue ends at its own message index
                    if (this.dialogue.index == 3 && ResourceManager.level == 1) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        if (this.banner == null) {
                            this.banner = CounterFlight.loadImage("/banner.png");
                        }
                    }
                    else if (this.dialogue.index == 6 && ResourceManager.level == 2) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        if (this.banner == null) {
                            this.banner = CounterFlight.loadImage("/banner.png");
                        }
                    }
                    else if (this.dialogue.index == 9 && ResourceManager.level == 3) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        if (this.banner == null) {
                            this.banner = CounterFlight.loadImage("/banner.png");
                        }
                    }
                    else if (this.dialogue.index == 11 && ResourceManager.level == 4) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        if (this.banner == null) {
                            this.banner = CounterFlight.loadImage("/banner.png");
                        }
                    }
                    else if (this.dialogue.index == 16 && ResourceManager.level == 5) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        if (this.banner == null) {
                            this.banner = CounterFlight.loadImage("/banner.png");
                        }
                    }
                    else if (this.dialogue.index == 20 && ResourceManager.level == 6) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        if (this.banner == null) {
                            this.banner = CounterFlight.loadImage("/banner.png");
                        }
                    }
                    else if (this.dialogue.index == 27 && ResourceManager.level == 7) {
                        this.dialogueActive = false;
                        this.clearSprites();
                    }
                }
            }
        }
        else if (y > 20 && y < GameCore.HEIGHT - 22 && this.statePlay == 0) {
            // The flags compare the touch with the ship's box. A touch inside the box sets none,
            // and a diagonal touch sets two.
            if (x < this.ship.getX()) {
                this.isMoveLeft = true;
            }
            if (x > this.ship.getX() + this.ship.getWidth()) {
                this.isMoveRight = true;
            }
            if (y < this.ship.getY()) {
                this.isMoveUp = true;
            }
            if (y > this.ship.getY() + this.ship.getHeight()) {
                this.isDown = true;
            }
        }
    }
    
    public void pointerReleased(final int x, final int y) {
        // The flags are cleared only in play.
        if (this.statePlay == 0) {
            this.isDown = false;
            this.isMoveLeft = false;
            this.isMoveRight = false;
            this.isMoveUp = false;
        }
        if (TestLoadImage.intro == 0 && ResourceManager.level == 1) {
            this.introFast = false;
        }
    }
    
    public void hideNotify() {
        // MIDP calls this when the canvas leaves the screen; the host suspends the game.
        this.counterFlight.suspendGame();
    }
    
    public void showNotify() {
        // Called when the canvas is shown again; the host resumes.
        this.counterFlight.resumeApp();
    }
}
