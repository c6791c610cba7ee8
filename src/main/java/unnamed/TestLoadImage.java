package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Player;

/**
 * Screen for one play session that owns the LayerManager, the shared bullet pools and every enemy,
 * boss and turret sprite. The images and sprites are built in loadImages and spawnEnemies, not in
 * the constructor.
 */
public class TestLoadImage extends Screen {
    private CounterFlight counterFlight;
    /**
     * At 50 ms per tick the game runs at 20 ticks per second.
     */
    public final int MILLIS_PER_TICK = 50; 
    
    /**
     * These are static copies of GameCore's size, so every instance shares them. The constructor
     * overwrites them.
     */
    public static int WIDTH = 0;
    public static int HEIGHT = 0;
    private int spawnTimer;
    private BitmapFont font;
    private BitmapFont bitmapFont;
    
    public int count = 0;
    public int countBos = 0;
    public int countBulletEnemy = 0;
    public int countEnemyPesawat = 0;
    
    private Image overlayImage;
    private Image barBackground;
    public int xBar = 64;
    public int xBarC = 0;
    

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
    public ASMSprite[] sEnemy1; // Array musuh
    public ASMSprite sBEnemy1;
    public BossSprite sBEnemy2;
    public ASMSprite sExplode;
    public ASMSprite jetExplode;
    
    public ASMSprite sItem;
    public Item items;
    
    public  Image bulletImages;
    public  Image iBulletRoket;

    
    public LayerManager layerMan;
   
    public ASMGameMap gameMap, gameMap2;
    public TiledLayer terrain, terrain2;
    
    public Player boomPlayer;
    public int MAX_ENEMY = 5;
    
    public Bullet[] peluru,bulletLeft,bulletRight,bulletCenter;
    public Bullet[] bulletLeftTurret1,bulletLeftTurret2,bulletRightTurret1,bulletRightTurret2,bullLaserLeft,bullLaserRight;
    
    public Bullet[] pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8,bulRight,bulLeft, bulLaser;
    /**
     * Size of each player and boss bullet pool. Every array filled in the NUM_BULLETS loop of
     * loadImages must have at least this many slots.
     */
    public final int NUM_BULLETS = 25; 
    /**
     * Size of each enemy and turret bullet pool. The pelor and bulTurret arrays must have at least
     * this many slots.
     */
    public int NUM_BULLET_ENEMY = 5;
    
    public Image iEnemyTurret, iEnemyTurDestroy;
    public EnemyTurret[] enemyTur;
    public Bullet[] bulTurret, bulTurret1, bulTurret2, bulTurret3, bulTurret4;
    
    public Enemy[] enemy2, enemy3, enemyTiger;
    public Enemy enemy, enemyBlue, enemyBlue2;
    public Enemy enemyHeli, enemyHeli2;
   
    public int randomInt = 0;
	public int randomPosKamKaze = 0;
    public Random rand;
   
    // Musuh Pesawat 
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
    
    /**
     * Base spawn heights above the screen. Each formation multiplies its base by the member index
     * plus one.
     */
    public int yPos = -100;
    public int yPos2 = -100;
    public int yPos3 = -100;
    
    public int xPosEnemyShit2 = 80;
    public int yPosEnemyShit2 = -40;
    
    public int xPosEnemyShit = 80;
    public int yPosEnemyShit = -60;
    
    public int xPosEnemyTiger = 50;
    public int yPosEnemyTiger = -40;
    
    public int xPosBlue = -30;
    public int yPosBlue = -20;
    
    /**
     * Starts 310 pixels from the left edge.
     */
    public int xPosBlue2 = 140 + 170;
    public int yPosBlue2 = -60;
    
    public int xPosHeli = -40;
    public int yPosHeli = 0;
    
    /**
     * Starts 40 pixels past the right edge, so this heli enters from off screen.
     */
    public int xPosHeli2 = GameCore.WIDTH + 40;
    public int yPosHeli2 = 0;
    
    
    public int statePlay = 2;
            
    public int jetPlayer = 0;
    public boolean isPlay = true;
    
    /**
     * The order here matches the ENEMY_IMAGE, ENEMY_IMAGE2, ENEMY_IMAGE3 constants.
     */
    public String[] imgString = {ENEMY_IMAGE, ENEMY_IMAGE2, ENEMY_IMAGE3};
    public Image[] imgJet = new Image[3];

    public Ship ship;    
	
    public int countTime = 0;
    private int countSpecial = 0;
    private int blinkCount = 0;
    private Image backgroundImage;
    private Sprite blowSprite;
    public Enemy kamiKaze; 
    public Enemy kamiKaze2; 
    /**
     * Candidate x positions for the kamikaze enemies. Only index 0 and index 2 are used at spawn.
     */
    private int[] kamiKazeXPositions = {5, 80, 120};
    private int[] kamiKaze2XPositions = {140, 180, 210};
    private int enemyCount2 = 0; 
    private Image backgroundImage2;
    private Sprite targetSprite;
    private int backgroundYPos = 0;
    private boolean blinkOn = false;
    private boolean gameOver = false;
    private int introTimer;
	private int bossState = 0;
    private int lives = 2;
    private Record hiscoreRecord = new Record();
    public int svHiscr;
    private Sprite bgSprite;
    private Image bossImage;
    private Sprite[] explosionSprites = new Sprite[5];
    private Image cachedImage;
    private int animFrameCounter = 0;
    private Image cursorImage = null;
    private Image dialogueImage;
    private int countEnemyHit = 0;
    private Sprite shieldSprite;
    private int clearTimer = 0;
    public boolean clearmision = false;
    public Image imgCredit;
    public Image missionclear;
    private Dialogue dialogue;
    private final UtilFont utilFont;
    private boolean dialogueActive = true;
    public static int intro = 0;
    public static int indexY;
    private Sprite coinSprite = null;
    private int coinCount = 0;
    private Image bannerImage;
    private boolean dialogueActive2 = false;
    private int readyCounter = 0; 
    private boolean isBossDead;
    private boolean isRetry;
    private boolean isSoundOn;
    private boolean isGameClear = false;
    private int bossPhaseTimer = 0;
    private boolean introFast = false;

    public boolean isShop = false;


    /**
     * Copies the screen size and prepares the fonts and an empty LayerManager. Images and sprites
     * are loaded later.
     */
    public TestLoadImage(CounterFlight counterFlight, int state, GameCanvas gc) {
        this.counterFlight = counterFlight;
		WIDTH = GameCore.WIDTH;
        HEIGHT = GameCore.HEIGHT;		
        // indexY starts at the bottom edge of the screen.
        indexY = HEIGHT;		
        
        font = new BitmapFont("/font.fnt");
        // The dialogue uses the BitmapFont returned by getFont(1), not the one read from the file.
        bitmapFont = font.getFont(1);
        utilFont = new UtilFont();
        dialogue = new Dialogue(bitmapFont,utilFont);
        
        layerMan = new LayerManager();
	}	
        
	/**
	 * This runs its body only once. The enemy == null check guards it, so later calls only draw a
	 * new randomInt in the range 0 to 4. The pelor pools should already hold Bullets, because
	 * loadImages fills them and every enemy here gets the same arrays.
	 */
	private void spawnEnemies(int type) {
        // Initialize the Random object if it hasn't been initialized yet
        if (rand == null) {
            rand = new Random();
        }
        randomInt = rand.nextInt(5);
        if (enemy == null) {
            enemy = new Enemy(ENEMY_IMAGE, ENEMY_WIDTH, ENEMY_HEIGHT);
            enemy.setTransform(Sprite.TRANS_MIRROR_ROT180);
            enemy.setPositiongEnemy1(100, yPos);              
            layerMan.append(enemy);
            // All regular enemies share these eight pools, so one enemy's shots use up slots the
            // others could use.
            enemy.initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);                    
        
            // Inisialisasi sprite musuh untuk format ke-2
            enemy2 = new Enemy[NUM_ENEMY2];
            for (int i = 0; i < enemy2.length; i++) {
                enemy2[i] = new Enemy(ENEMY_IMAGE2, ENEMY_WIDTH, ENEMY_HEIGHT);
                enemy2[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // With yPos2 = -100, the four members start at y -100, -200, -300 and -400, so
                // they enter the screen one after another.
                enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                layerMan.append(enemy2[i]);
                enemy2[i].setVisible(true);
                enemy2[i].initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            }        
            // Inisialisasi sprite musuh untuk format ke-3
            enemy3 = new Enemy[NUM_ENEMY3];
            for (int i = 0; i < enemy3.length; i++) {
                // The third formation uses ENEMY_IMAGE2, the same image as the second one.
                enemy3[i] = new Enemy(ENEMY_IMAGE2, ENEMY_WIDTH, ENEMY_HEIGHT);
                enemy3[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // These stagger the same way from yPos3, but at x 150.
                enemy3[i].setPositiongEnemy3(150, yPos3 * (i + 1));
                layerMan.append(enemy3[i]);
                enemy3[i].setVisible(true);
                enemy3[i].initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            }
            // Initialize Kamikaze enemy
            kamiKaze = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            kamiKaze.setTransform(Sprite.TRANS_MIRROR_ROT180);
            // Placing it at minus its own height puts it just above the top edge, so it becomes
            // visible on its first downward step.
            kamiKaze.setPositiongEnemyHeli(kamiKazeXPositions[0], -kamiKaze.getHeight());
            kamiKaze.setFrame(0);
            layerMan.append(kamiKaze);
            kamiKaze.setVisible(true);
                        
            kamiKaze2 = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            kamiKaze2.setTransform(Sprite.TRANS_MIRROR_ROT180);
            // The second kamikaze takes the last entry of its position table.
            kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPositions[2], -kamiKaze2.getHeight());
            kamiKaze2.setFrame(0);
            layerMan.append(kamiKaze2);
            kamiKaze2.setVisible(true);
            
            enemyTiger = new Enemy[4];
            for (int i = 0; i < enemyTiger.length; i++) {
                enemyTiger[i] = new Enemy(ENEMY_IMAGE, ENEMY_WIDTH, ENEMY_HEIGHT);
                enemyTiger[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // The += changes the field itself. With a start of 50, the tigers sit at x 85,
                // 120, 155 and 190, and any later run would keep shifting them right.
                enemyTiger[i].setPositiongEnemyTiger(xPosEnemyTiger+=35, yPosEnemyTiger);
                layerMan.append(enemyTiger[i]);
                enemyTiger[i].setVisible(true);
                enemyTiger[i].initBullet(pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8);
            }
            
            enemyBlue = new Enemy(ENEMY_IMAGE3, ENEMY_WIDTH, ENEMY_HEIGHT);
            enemyBlue.setTransform(Sprite.TRANS_MIRROR_ROT180);
            // This also uses +=. The field goes from 80 to 115, and both blue enemies end up at x
            // 115, at y -60 and y -40.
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
     * backgroundImage2 is the once-only sentinel. It is set near the top, so if a load above it
     * throws, the next call tries again from the start. rand must already exist, because
     * spawnEnemies is the method that creates it.
     */
    private void loadImages() {        
            if (backgroundImage2 == null) {
                // Load gambar HUD
                CounterFlight.loadImage("/bomb_hud.png");
                overlayImage = CounterFlight.loadImage("/live_hud.png");
                barBackground = CounterFlight.loadImage("/live_hud0.png");
                
                imgCredit = CounterFlight.loadImage("/credits.png");
                missionclear = CounterFlight.loadImage("/mission-clear.png");
                
                backgroundImage2 = CounterFlight.loadImage("/special_bomb_new.png");
                // The frame size is 164 by 207. The image's width and height must be whole
                // multiples of these, or the Sprite constructor throws.
                targetSprite = new Sprite(backgroundImage2, 164, 207);
                targetSprite.setVisible(false); // Hide the image initially
                // LayerManager draws lower indices on top. Sprites appended this early are painted
                // above everything appended later in this method.
                layerMan.append(targetSprite); // Add to the layer manager
                
                backgroundImage = CounterFlight.loadImage("/blow.png");
                blowSprite = new Sprite(backgroundImage, 100, 150);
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

                items = new Item(iItem, 48, 24);
                layerMan.append(items);
                // The x position is in the range -30 to WIDTH - 31, so the item can start partly
                // off the left edge. It starts 50 pixels above the screen.
                items.setLocation(rand.nextInt(WIDTH) - 30, -50);
                
                // Each pool slot is created hidden. The owners pick an invisible Bullet when they
                // fire.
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

                    // All four turret pools are created first, then appended, then hidden. Only
                    // the order within each step differs from the other pools.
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
                
                    bullLaserLeft[i] = new Bullet(iLaser, 16, 16);
                    layerMan.append(bullLaserLeft[i]);
                    bullLaserLeft[i].setVisible(false);
                    
                    bullLaserRight[i] = new Bullet(iLaser, 16, 16);
                    layerMan.append(bullLaserRight[i]);
                    bullLaserRight[i].setVisible(false);
                    
                }
                
				// Menggambarkan jet dan buat objek sprite jet 
                switch (ResourceManager.getJetPlayer()) {
                    case 1:
                    iJet = CounterFlight.loadImage("/3.png");
                    ship = new Ship(iJet, 32, 32, WIDTH, HEIGHT, peluru, bulLeft, bulRight ,bulLaser);
                    // setPosition sets the top-left corner. The 32-wide ship therefore starts with
                    // its left edge at the center line, 75 pixels above the bottom.
                    ship.setPosition(WIDTH / 2, HEIGHT-75);
                    // These are static fields, so they stay set for any later Ship.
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
                // These sprites are never appended to layerMan, so the layer manager does not draw
                // them.
                sEnemy1 = new ASMSprite[MAX_ENEMY];
                for (int i = 0; i < MAX_ENEMY; i++) {
                    sEnemy1[i] = new ASMSprite(iEnemy1, 32, 32, WIDTH, HEIGHT);
                    sEnemy1[i].setSpeed(1);
                }
                
                // Gambar boss
                iBEnemy = new Image[5];
                // This loads /bos0.png to /bos4.png. Only index 2 is used for the boss below.
                for (int i = 0; i < iBEnemy.length; i++) {
                    iBEnemy[i] = CounterFlight.loadImage("/bos"+ i +".png");
                }
                
                // Inisialisasi enemy jenis boss 2
                sBEnemy2 = new BossSprite(iBEnemy[2], 244, 102, WIDTH, HEIGHT,
                blowSprite, bulletCenter, bulletLeft, bulletRight,
                bulletLeftTurret1, bulletLeftTurret2, bulletRightTurret1, bulletRightTurret2,
                bullLaserLeft, bullLaserRight);
                // The boss starts hidden, 50 pixels above the screen.
                sBEnemy2.setPosition(5, -50);
                sBEnemy2.setVisible(false);
                layerMan.append(sBEnemy2);
                sBEnemy2.shotClock= 15;
                
                sExplode = new ASMSprite(iExplode, 32, 32, WIDTH, HEIGHT);
                jetExplode = new ASMSprite(iExplode, 32, 32, WIDTH, HEIGHT);
                
                // turret
                iEnemyTurret = CounterFlight.loadImage("/land_new.png");
                iEnemyTurDestroy = CounterFlight.loadImage("/land_new_hancur.png");
                enemyTur = new EnemyTurret[1];
                for (int i = 0; i < enemyTur.length; i++) {
                    enemyTur[i] = new EnemyTurret(iEnemyTurret, 98, 100, WIDTH, HEIGHT, bulTurret);
                    // With one turret, i is 0. Both random terms are multiplied away, leaving x =
                    // 98 (its width) and y = -100 (minus its height), but the two nextInt calls
                    // still advance rand.
                    enemyTur[i].setPosition((rand.nextInt(WIDTH) - 20)*i + enemyTur[i].getWidth(), -rand.nextInt(WIDTH)*i - enemyTur[i].getHeight());
                    layerMan.append(enemyTur[i]);
                }
                // bulTurret is also given to the constructor above. This call passes the same pool
                // again.
                enemyTur[0].initBullet(bulTurret);
            }
    }
}
