/*
 * Runs a shooter's play session through a LayerManager holding terrain, pooled Bullet sprites,
 * enemies, a turret, a boss, an item and the ship. render steps a screen state kept in statePlay:
 * 2 shows the stage map with its dialogue or a mission summary, 1 shows a banner for 80 frames,
 * and 0 draws the game and HUD. update moves everything once the ready countdown has passed,
 * running one enemy group per frame picked by randomInt and a per-level timer that leads to the
 * boss or the next level. A destroyed boss calls setLevelAndReset, which returns the screen to the
 * map for the next level.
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

// Main gameplay screen: owns the layer stack, the player ship, enemies, turrets, the boss and all bullet pools.
public class Ingame extends Screen
{
    
    /**
     * Owning application object. The instance switches screens (pause, game over, win, score
     * dialog), vibrates, and suspends or resumes the game. Images are loaded through its static
     * loadImage instead.
     */
    private CounterFlight counterFlight;
    /**
     * Boss hit points. setLevelAndReset sets 2500 for levels 1 and 2, 3000 for 3 and 4, 4000 for 5
     * and 5000 for 6. handleSpriteHit lowers it. The boss methods enter their second phase at 1400
     * or below, and at 0 or below they hand over to updateBossStage.
     */
    private int bossLife;
    /**
     * Auto-fire slot counter. updatePlayerBullets raises it and wraps it once it passes 24, so it
     * runs 1, 2, ..., 24, 0. It is passed to ship.shoot as the second argument.
     */
    public int count;
    /**
     * Boss counterpart of count, wrapped the same way over 0 to 24 and passed to
     * sBEnemy2.shootBos. updateBossAlt raises it twice per call.
     */
    public int countBos;
    /**
     * A single counter shared by every enemy group. It cycles over 0 to NUM_BULLET_ENEMY - 1 and
     * is passed as the first argument of each enemy shoot call, so the groups take turns through
     * the same pool slots.
     */
    public int countBulletEnemy;
    /**
     * Counts respawns: one per member of the enemy2 column in updateEnemy2Group, one per wave in
     * updateEnemy3Group, and one each for the single enemy and the side pair. On levels 1 and 2
     * the turret is updated only once this exceeds 4.
     */
    public int countEnemyPesawat;
    // posisi lifebar
    /**
     * Ship bar value, starting at 64. Each bullet hit takes 30-DEF off it and each collision takes
     * 10-DEF.
     *
     * This is the width in pixels of the clip over the ship's life bar; a smaller value shows a
     * shorter bar.
     */
    // variable for the ship's life bar.
    public int xBar;
    public int xBarC;
    /**
     * Font set read from /font.fnt. textFont, the face used for all HUD, banner and dialogue text,
     * is taken from it with getFont(1).
     */
    private BitmapFont bitmapFont;
    // font for write text score.
    private BitmapFont textFont;
    // image for the ship's life bar.
    private Image barImage;
    // image behind the ship's life bar.
    private Image barBackground;
    /**
     * WIDTH and HEIGHT are the screen bounds for off-screen tests and turret respawn. Both must be
     * positive because they reach Random.nextInt.
     */
    // variable for screen width.
    public static int WIDTH;
    /**
     * Static screen height. It places the ship 75 pixels above the bottom edge on each reset, so
     * it must be set before the first setLevelAndReset call.
     *
     * Bottom edge used by the off-screen tests for enemies and bullets.
     */
    // variable for screen height.
    public static int HEIGHT;
    /**
     * Ship images for jet choices 1, 2 and 3, loaded from /3.png, /2.png and /1.png in that order.
     * Each is loaded on first need and kept, so setLevelAndReset can reskin the ship without
     * reloading.
     */
    public Image iJet;
    public Image iJet2;
    public Image iJet3;
    public Image iEnemy1;
    /**
     * Boss images /bos0.png to /bos4.png. The boss is built on index 2 at 244x102 frames.
     * setLevelAndReset swaps in index 0 at 103x59 for levels 1 and 2, index 1 at 50x75 for level
     * 3, index 3 at 62x75 for levels 4 and 5, and index 4 at 67x81 for level 6.
     */
    public Image[] iBEnemy;
    public Image iExplode;
    public Image iItem;
    public Image iMusuh;
    public Image iBulletBos;
    /**
     * Shot image for the eight enemy pools, the turret pools and the four boss turret pools, cut
     * into 8x8 frames.
     */
    public Image iBulletTurret;
    /**
     * Laser image for the ship's laser pool and both boss laser pools, in 16x16 frames.
     */
    public Image iLaser;
    public Image iLaserPlayer;
    public Image gambarPelor;
    public Image iBullet;
    public Image iBullet2;
    public ASMSprite sJet;
    public ASMSprite[] sEnemy1;
    public ASMSprite sBEnemy1;
    //enemy
    public BossSprite sBEnemy2;
    /**
     * Explosion shown where a player shot meets an enemy or the boss. jetExplode marks hits on the
     * ship and on turrets. Both use iExplode in 32x32 frames, are reinserted into layerMan on each
     * hit, and are removed by the update code once past frame 3.
     */
    public ASMSprite sExplode;
    public ASMSprite jetExplode;
    public ASMSprite sItem;
    /**
     * Power-up item. The kill handlers set its randomIntItem and stateItem and may raise show. The
     * play stages call items.update and items.collide(ship) on each tick.
     */
    public Item items;
    public Image bulletImages;
    public Image iBulletRoket;
    // variable layer manager.
    public LayerManager layerMan;
    /**
     * Terrain source. startLevel loads map 1, setLevelAndReset reloads the map for the new level,
     * and each play stage scrolls it once per tick.
     */
    public ASMGameMap gameMap;
    public ASMGameMap gameMap2;
    public TiledLayer terrain;
    public TiledLayer terrain2;
    /**
     * Explosion sound, started on hits only when ResourceManager.music is set. Every start call
     * sits in a catch that prints a message, so a failing sound does not stop the frame.
     */
    public Player boomPlayer;
    /**
     * Number of sEnemy1 sprites built in initSprites.
     */
    public int MAX_ENEMY;
    public final int MILLIS_PER_TICK;
    // membuat jumlah peluru
    public Bullet[] peluru;
    // bullet cross
    public Bullet[] bulletLeft;
    /**
     * Boss pools. bulletLeft, bulletRight and bulletCenter use iBulletBos at 16x16; the four
     * turret pools use 8x8 frames; there are also two laser pools. All nine are NUM_BULLETS long
     * and handed to the BossSprite constructor. The reset loops index every one of them with
     * bulletCenter's length.
     */
    public Bullet[] bulletRight;
    public Bullet[] bulletCenter;
    public Bullet[] bulletLeftTurret1;
    public Bullet[] bulletLeftTurret2;
    public Bullet[] bulletRightTurret1;
    public Bullet[] bulletRightTurret2;
    public Bullet[] bullLaserLeft;
    public Bullet[] bullLaserRight;
    /**
     * Eight enemy shot pools of NUM_BULLET_ENEMY slots. Every shooting enemy receives all eight
     * through initBullet, so the groups share them. pelor5 to pelor8 are moved only by
     * updateEnemy2And3Group and updateEnemyAttacks.
     */
    public Bullet[] pelor;
    public Bullet[] pelor2;
    public Bullet[] pelor3;
    public Bullet[] pelor4;
    public Bullet[] pelor5;
    public Bullet[] pelor6;
    public Bullet[] pelor7;
    public Bullet[] pelor8;
    // bullet Boss
    public Bullet[] bulRight;
    /**
     * bulLeft, bulRight and bulLaser go to the Ship constructor together with peluru. The hit
     * loops test the first two as the ship's side shots in fire state 3, and bulLaser as its laser
     * in fire state 4.
     */
    public Bullet[] bulLeft;
    public Bullet[] bulLaser;
    /**
     * Pool size for the ship and boss pools. updateBossStage uses it directly as the loop bound
     * for the boss pools.
     */
    public final int NUM_BULLETS = 25;
    /**
     * Pool size for the enemy and turret shot pools. It is also the wrap bound for
     * countBulletEnemy and for the turret's shot index.
     */
    public int NUM_BULLET_ENEMY;
    public Image iEnemyTurret;
    public Image iEnemyTurDestroy;
    // bullet Turret
    public EnemyTurret[] enemyTur;
    /**
     * bulTurret is the turret's shot pool. It is handed to the EnemyTurret both in its constructor
     * and through initBullet.
     */
    public Bullet[] bulTurret;
    public Bullet[] bulTurret1;
    public Bullet[] bulTurret2;
    public Bullet[] bulTurret3;
    public Bullet[] bulTurret4;
    /**
     * First enemy column, spawned at x 50 and stacked upward by yPos2 * (i + 1). Several loops
     * index enemy3 with enemy2's bounds, and the shooting code reads entry 1. Both columns must
     * therefore keep the same length, at least two.
     */
    public Enemy[] enemy2;
    /**
     * Second column, spawned at x 150 with the same image as enemy2 and stacked by yPos3.
     */
    public Enemy[] enemy3;
    /**
     * Row of four enemies placed 35 px apart. The shooting code reads entries 0 to 2, so the row
     * needs at least three.
     */
    public Enemy[] enemyTiger;
    public Enemy enemy;
    /**
     * Side pair moved by updateBlueEnemies on levels 4 to 6. setLevelAndReset places enemyBlue at
     * xPosBlue, yPosBlue (first -30, -20) and enemyBlue2 at xPosBlue2, yPosBlue2 (first 310, -60).
     */
    public Enemy enemyBlue;
    public Enemy enemyBlue2;
    public Enemy enemyHeli;
    public Enemy enemyHeli2;
    /**
     * Picks which group updateEnemyPatterns runs. It is drawn as rand.nextInt(5), giving 0 to 4,
     * whenever the running group's wave leaves the screen. The setup of levels 2 to 7 sets it to
     * 0, so on those levels the first group is fixed.
     */
    public int randomInt;
    /**
     * Column index 0 to 2 shared by both kamikazes. For example, 1 sends kamiKaze in from x 80 and
     * kamiKaze2 from x 180.
     */
    public int randomPosKamKaze;
    /**
     * The single random source. It is created on the first initEnemies call and reused for group
     * choice, kamikaze columns and turret placement.
     */
    public Random rand;
    /**
     * ENEMY_IMAGE serves the single enemy, the row of four and sEnemy1. ENEMY_IMAGE2 serves both
     * columns, and ENEMY_IMAGE3 serves the kamikazes and the side pair. All are cut into
     * ENEMY_WIDTH x ENEMY_HEIGHT (32x32) frames.
     */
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
     * Spawn y values. The columns stack at yPosN * (i + 1), so -40 gives -40, -80, -120 and -160.
     * The single enemy starts at yPos.
     */
    public int yPos;
    public int yPos2;
    public int yPos3;
    /**
     * Position cursors for the side pair's first placement. initEnemies adds 35 before use, which
     * puts both enemies at x 115, enemyBlue at y -60 and enemyBlue2 at y -40.
     */
    public int xPosEnemyShit2;
    public int yPosEnemyShit2;
    public int xPosEnemyShit;
    public int yPosEnemyShit;
    /**
     * Running x cursor for the row. It is reset to 50 and raised by 35 before each placement,
     * giving 85, 120, 155 and 190.
     */
    public int xPosEnemyTiger;
    // posisi musuh tiger t90
    public int yPosEnemyTiger;
    /**
     * Entry coordinates for the side pair. updateBlueEnemies rewrites them on each respawn, so the
     * setup of levels 4 to 6 puts back -30, -20, 310 and -60 before placing the pair.
     */
    public int xPosBlue;
    public int yPosBlue;
    public int xPosBlue2;
    public int yPosBlue2;
    public int xPosHeli;
    public int yPosHeli;
    public int xPosHeli2;
    public int yPosHeli2;
    // state save for play
    // for state of play, play, pause, etc.
    public int statePlay;
    public int jetPlayer;
    // whether gameplay is running.
    public boolean isPlay;
    public String[] imgString;
    public Image[] imgJet;
    // membuat pesawat
    // object for player ship.
    public Ship ship;
    /**
     * Ticks spent in the stage before its boss appears or the level changes. The limit is 2000 on
     * levels 1, 4 and 6, 1000 on level 2, and 1500 on levels 3 and 5.
     */
    public int countTime;
    /**
     * Shot delay counter for the boss. updateBossFight fires each time it passes 30; updateBossAlt
     * fires each time it passes 5 or 3.
     */
    private int bossShotTimer;
    /**
     * Frames counted by render on the map screen, stopping at 6. The dialogue is drawn or closed
     * once it reaches 5.
     */
    private int dialogueTimer;
    // heli blast sprite
    private Image blowImage;
    /**
     * Blast sprite of 100x150 frames, handed to the BossSprite. updateBossStage hides it when the
     * boss is destroyed and lifts it along with the wreck.
     */
    private Sprite blowSprite;
    //pembuatan Kamikaze
    public Enemy kamiKaze;
    /**
     * kamiKaze2 shares the image and movement of kamiKaze. updateKamiKazeGroup tests the pair only
     * for crashes into the ship, not against player shots or the bomb.
     */
    public Enemy kamiKaze2;
    // Spawn columns for the two kamikaze enemies.
    private int[] kamiKazeXs;
    /**
     * Second kamikaze's columns, paired by index with kamiKazeXs.
     */
    private int[] kamiKaze2XPos;
    /**
     * Ticks left until the bomb animation's next step. It is reset to 3 after each step.
     */
    private int blinkTimer;
    /**
     * Bomb animation image, cut into 164x207 frames for blinkSprite.
     */
    private Image bombImage;
    /**
     * Full-screen bomb animation that also serves as a hitbox: the hit handlers test it against
     * enemies, turrets and the boss. MIDP Sprite collisions need both sprites visible, so it deals
     * damage only while update shows it.
     */
    private Sprite blinkSprite;
    /**
     * Steps of the current bomb animation. The step that brings it to 21 hides the sprite and
     * clears bombUsed, so with a step every 3 ticks a bomb lasts about 60 ticks.
     */
    private int blinkCount;
    /**
     * This is set when a tap consumes a bomb. While it is true, further bomb taps consume nothing.
     */
    // for bomb activated.
    private boolean bombUsed;
    /**
     * Starts the screen shake. Both ship hit handlers set it, and shakelayer clears it after its
     * run.
     */
    private boolean shaking;
    private int shakeCounter;
    /**
     * Horizontal origin passed to layerMan.paint on the play screen, so the whole scene swings
     * sideways while shaking.
     */
    private int shakeOffset;
    /**
     * Step added to shakeOffset on each shake call. It is also the bound the offset snaps back to.
     */
    private int shakeStep;
    /**
     * Floggy-persisted record holding the win count and unlock flags that saveGame writes.
     */
    private Record saveRecord;
    public int svHiscr;
    /** Game layer */
    private Sprite background;
    /** Map image */
    private Image mapImage;
    /** Game layer */
    private Sprite[] medalSprites;
    /** Medal image */
    private Image medalImage;
    /**
     * Medal blink counter. Medal 0 shows on counts 1 and 2 and medal 1 on counts 3 to 5. Count 6
     * resets the counter to 0 without changing visibility, so medal 1 stays up for four ticks out
     * of every six.
     */
    private int animFrame;
    /**
     * HUD images for the play screen. render loads them when both are null, and nullIngame drops
     * them so they reload after a pause.
     */
    private Image hudScoreImage;
    private Image hudPanelImage;
    /**
     * Runs alongside countTime but is rewound inside the warning window (to 900, 1400 or 1900).
     * This loops the warning animation until countTime reaches the boss limit.
     */
    private int bossCountReset;
    /**
     * Boss warning overlay of 177x59 frames. It is created once in the warning window and removed
     * by clearLayers when the boss appears.
     */
    private Sprite warningSprite;
    /**
     * Frames spent on the banner screen. At 80, render starts or resumes play.
     */
    private int frameCount;
    // Mission
    public boolean clearmision;
    /**
     * Frame drawn in the centre of the mission summary. The summary's text lines are placed
     * relative to its height.
     */
    public Image imgCredit;
    public Image missionclear;
    // dialog box
    private Dialogue dialogue;
    /**
     * Text writer that the dialogue and the banner screen use alongside textFont.
     */
    private final UtilFont utilFont;
    /**
     * Whether the dialogue box is drawn. The input handlers clear it when the index reaches the
     * level's end, and render then turns that into dialogueDone.
     */
    private boolean dialogueOpen;
    // setting animated background level
    public static int intro = 0;
    /**
     * Y of the scrolling level 1 intro text. It starts at screen height and moves up 1 px per
     * update, or 5 px with fastScroll, plus 5 more per polled fire key. Once it reaches -150,
     * intro becomes 1.
     */
    public static int indexY;
    /**
     * Level 6 boss entry animation of 142x145 frames. It is built when that stage's timer ends and
     * removed once it has played.
     */
    private Sprite fusionSprite;
    /**
     * Frame counter for that animation. Counts below 3 show frame 0, and counts 6, 9 and 12 switch
     * to frames 1, 2 and 3. At 15 the sprite is removed and the boss is shown.
     */
    private int fusionFrame;
    /**
     * Banner drawn in state 1. The input handler that closes a level's dialogue loads it, picking
     * the 320 version on screens wider than 240 px.
     */
    private Image banner;
    //dialougue teks
    private boolean dialogueEnabled;
    /**
     * Frames on the map screen after the dialogue timer settles. At 35, taps and keys start to
     * advance the dialogue.
     */
    private int delayCounter;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    /**
     * Ready countdown. render raises it to 21 while the start text shows, and update runs the game
     * once it is 20 or more. Each level setup puts it back to 0.
     */
    private int readyCounter;
    // scroll map
    private boolean fastScroll;
    public boolean isShop;
    /**
     * Set by render when the dialogue has closed on an end index. The end of render then switches
     * to the banner state and clears the flag.
     */
    private boolean dialogueDone;
    // Per-language image paths.
    private String[] textMenuPaths;
    /**
     * Per-language names of the warning image. One is appended to /titleImg, chosen by
     * Translator.getIndexLanguage, whose value must stay within the five entries.
     */
    private String[] warningPaths;
    /**
     * Title sprite of 208x28 frames, built on the map screen. Frame 5 heads the mission summary.
     */
    private Sprite textMenuSprite;
    private BitmapFont fontImg, smallFontImg;
    private Image  bar, iEnemyTur;
    private Image imgMainMenu;
    private BitmapFont primaryFont;
    private BitmapFont secondaryFont;
    private int stateTimer;
    private int frameTimer;
    private int[] jetX1;
    private int[] jetX2;
    private int frameCounter;
    private int counter;
    private Image blinkImage;
    private int blinkCounter;
    private boolean blinkOn;
    private int colorBlinkTimer;
    /**
     * Movement flags set by pointerPressed from where a tap lies relative to the ship, and cleared
     * by pointerReleased. update moves the ship one step per tick for each flag that is set,
     * within screen bounds.
     */
    private boolean movingLeft;
    private boolean movingRight;
    private boolean movingUp;
    private boolean movingDown;
    
    /**
     * Only sets starting values, copies the screen size into the statics, and builds the font and
     * dialogue. No sprites exist yet, so the map screen (statePlay 2) draws only the map and
     * medals it inserts itself until startLevel runs from the banner state.
     */
    public Ingame(final CounterFlight counterFlight, final int level, final GameCanvas canvasInstance) {
        this.count = 0;
        this.countBos = 0;
        this.countBulletEnemy = 0;
        this.countEnemyPesawat = 0;
        // A full life bar is 64 px wide.
        this.xBar = 64;
        this.xBarC = 0;
        this.MAX_ENEMY = 5;
        this.MILLIS_PER_TICK = 50;
        this.NUM_BULLET_ENEMY = 5;
        this.randomInt = 0;
        this.randomPosKamKaze = 0;
        // Spawn y values for the single enemy and the two columns. Level setup overwrites them.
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
        // Second heli x just past the right edge, so GameCore.WIDTH must already hold the screen
        // width.
        this.xPosHeli2 = GameCore.WIDTH + 40;
        this.yPosHeli2 = 0;
        // Screen state read by render: 2 is the map and dialogue (or the mission summary), 1 is
        // the banner, 0 is play. The session starts on the map.
        this.statePlay = 2;
        this.isPlay = true;
        this.imgString = new String[] { this.ENEMY_IMAGE, this.ENEMY_IMAGE2, this.ENEMY_IMAGE3 };
        this.imgJet = new Image[3];
        this.countTime = 0;
        this.bossShotTimer = 0;
        this.dialogueTimer = 0;
        // Paired spawn columns. Index 0 gives x 5 and 140, 1 gives 80 and 180, and 2 gives 120 and
        // 210.
        this.kamiKazeXs = new int[] { 5, 80, 120 };
        this.kamiKaze2XPos = new int[] { 140, 180, 210 };
        this.blinkTimer = 0;
        this.blinkCount = 0;
        this.bombUsed = false;
        this.shaking = false;
        this.shakeOffset = 0;
        // Shake amplitude in pixels.
        this.shakeStep = 2;
        // Empty record that saveGame fills and stores.
        this.saveRecord = new Record();
        this.medalSprites = new Sprite[5];
        this.animFrame = 0;
        this.hudScoreImage = null;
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
        this.dialogueDone = false;
        // Per-language menu text images, indexed the same way as warningPaths.
        this.textMenuPaths = new String[] { "/textmenu-id.png", "/textmenu-en.png", "/textmenu-gr.png", "/textmenu-spain.png", "/textmenu-pr.png" };
        this.warningPaths = new String[] { "/warning-id.png", "/warning-en.png", "/warning-gr.png", "/warning-spain.png", "/warning-pr.png" };
        this.counterFlight = counterFlight;
        // Static copies used by this class's bounds checks and passed to the Ship and sprite
        // constructors.
        WIDTH = GameCore.WIDTH;
        HEIGHT = GameCore.HEIGHT;
        // Intro text starts at the bottom edge and scrolls up from there.
        Ingame.indexY = GameCore.HEIGHT;
        this.bitmapFont = new BitmapFont("/font.fnt");
        this.textFont = this.bitmapFont.getFont(1);
        this.utilFont = new UtilFont();
        // The dialogue draws with the same textFont as the HUD.
        this.dialogue = new Dialogue(this.textFont, this.utilFont);
        this.dialogue.setIndex();
        // Until startLevel replaces it, this manager holds only what the map screen inserts.
        this.layerMan = new LayerManager();
    }
    
    // Resets the counters, rebuilds the layer stack and bullet pools, then applies the given level.
    private void startLevel(final int level) throws IOException {
        // setLevelAndReset sets both of these again for levels 1 to 6.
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
        // A fresh manager drops every layer the map screen inserted into the previous one.
        this.layerMan = new LayerManager();
        try {
            (this.gameMap = new ASMGameMap(GameCore.HEIGHT)).loadMap(1);
            this.terrain = this.gameMap.getTerrain();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The initSprites loop fills NUM_BULLETS slots of each of these pools.
        this.peluru = new Bullet[this.NUM_BULLETS];
        this.bulletLeft = new Bullet[this.NUM_BULLETS];
        this.bulletRight = new Bullet[this.NUM_BULLETS];
        this.bulletCenter = new Bullet[this.NUM_BULLETS];
        this.bulLeft = new Bullet[this.NUM_BULLETS];
        this.bulRight = new Bullet[this.NUM_BULLETS];
        this.bulLaser = new Bullet[this.NUM_BULLETS];
        this.bulletLeftTurret1 = new Bullet[this.NUM_BULLETS];
        this.bulletLeftTurret2 = new Bullet[this.NUM_BULLETS];
        this.bulletRightTurret1 = new Bullet[this.NUM_BULLETS];
        this.bulletRightTurret2 = new Bullet[this.NUM_BULLETS];
        this.bullLaserLeft = new Bullet[this.NUM_BULLETS];
        this.bullLaserRight = new Bullet[this.NUM_BULLETS];
        // Enemy and turret pools take NUM_BULLET_ENEMY slots.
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
        // initEnemies hands these array objects to each Enemy through initBullet, and initSprites
        // fills their slots afterwards, so the arrays must be allocated first.
        this.initEnemies();
        this.initSprites();
        // Appended last, the terrain has the highest index and is drawn beneath every sprite.
        this.layerMan.append(this.terrain);
        try {
            // Level setup needs the ship, the explosions and the pools built above. Any exception
            // is printed and the method returns normally.
            this.setLevelAndReset(level);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    
    /**
     * Builds the enemy sprites on the first call and appends them to layerMan, giving each
     * shooting enemy the eight shared shot pools. Later calls only redraw randomInt.
     */
    private void initEnemies() throws IOException {
        if (this.rand == null) {
            this.rand = new Random();
        }
        // First group choice, 0 to 4.
        this.randomInt = this.rand.nextInt(5);
        // enemy stands for the whole set: when it exists, every enemy below exists too.
        if (this.enemy == null) {
            this.enemy = new Enemy(this.ENEMY_IMAGE, this.ENEMY_WIDTH, this.ENEMY_HEIGHT);
            // Sprite.TRANS_MIRROR_ROT180 is a vertical flip.
            this.enemy.setTransform(Sprite.TRANS_MIRROR_ROT180);
            // Single enemy at x 100, placed yPos above the screen.
            this.enemy.setPositiongEnemy1(100, this.yPos);
            this.layerMan.append(this.enemy);
            this.enemy.initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            this.enemy2 = new Enemy[this.NUM_ENEMY2];
            int i = 0;
            while (i < this.enemy2.length) {
                this.enemy2[i] = new Enemy(this.ENEMY_IMAGE2, this.ENEMY_WIDTH, this.ENEMY_HEIGHT);
                this.enemy2[i].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // Column i sits at x 50, y -100 * (i + 1): -100, -200, -300 and -400.
                this.enemy2[i].setPositiongEnemy2(50, this.yPos2 * (i + 1));
                this.layerMan.append(this.enemy2[i]);
                this.enemy2[i].setVisible(true);
                this.enemy2[i].initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
                ++i;
            }
            this.enemy3 = new Enemy[this.NUM_ENEMY3];
            for (int j = 0; j < this.enemy3.length; ++j) {
                this.enemy3[j] = new Enemy(this.ENEMY_IMAGE2, this.ENEMY_WIDTH, this.ENEMY_HEIGHT);
                this.enemy3[j].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // Same stacking for the second column at x 150.
                this.enemy3[j].setPositiongEnemy3(150, this.yPos3 * (j + 1));
                this.layerMan.append(this.enemy3[j]);
                this.enemy3[j].setVisible(true);
                this.enemy3[j].initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            }
            (this.kamiKaze = new Enemy(this.ENEMY_IMAGE3, this.ENEMY_WIDTH, this.ENEMY_HEIGHT)).setTransform(Sprite.TRANS_MIRROR_ROT180);
            // One sprite height above the top, in the first column of kamiKazeXs (x 5). kamiKaze2
            // uses the third entry of its own list (x 210).
            this.kamiKaze.setPositiongEnemyHeli(this.kamiKazeXs[0], -this.kamiKaze.getHeight());
            this.kamiKaze.setFrame(0);
            this.layerMan.append(this.kamiKaze);
            this.kamiKaze.setVisible(true);
            (this.kamiKaze2 = new Enemy(this.ENEMY_IMAGE3, this.ENEMY_WIDTH, this.ENEMY_HEIGHT)).setTransform(Sprite.TRANS_MIRROR_ROT180);
            this.kamiKaze2.setPositiongEnemyHeli(this.kamiKaze2XPos[2], -this.kamiKaze2.getHeight());
            this.kamiKaze2.setFrame(0);
            this.layerMan.append(this.kamiKaze2);
            this.kamiKaze2.setVisible(true);
            this.enemyTiger = new Enemy[4];
            for (int k = 0; k < this.enemyTiger.length; ++k) {
                this.enemyTiger[k] = new Enemy(this.ENEMY_IMAGE, this.ENEMY_WIDTH, this.ENEMY_HEIGHT);
                this.enemyTiger[k].setTransform(Sprite.TRANS_MIRROR_ROT180);
                // xPosEnemyTiger starts at 50 and grows by 35 before each use: 85, 120, 155, 190.
                this.enemyTiger[k].setPositiongEnemyTiger(this.xPosEnemyTiger += 35, this.yPosEnemyTiger);
                this.layerMan.append(this.enemyTiger[k]);
                this.enemyTiger[k].setVisible(true);
                this.enemyTiger[k].initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            }
            (this.enemyBlue = new Enemy(this.ENEMY_IMAGE3, this.ENEMY_WIDTH, this.ENEMY_HEIGHT)).setTransform(Sprite.TRANS_MIRROR_ROT180);
            // Both side enemies start at x 115 (80 + 35), enemyBlue at y -60 and enemyBlue2 at y
            // -40.
            this.enemyBlue.setPositiongEnemy3(this.xPosEnemyShit += 35, this.yPosEnemyShit);
            this.layerMan.append(this.enemyBlue);
            this.enemyBlue.setVisible(true);
            this.enemyBlue.initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
            (this.enemyBlue2 = new Enemy(this.ENEMY_IMAGE3, this.ENEMY_WIDTH, this.ENEMY_HEIGHT)).setTransform(Sprite.TRANS_MIRROR_ROT180);
            this.enemyBlue2.setPositiongEnemy3(this.xPosEnemyShit2 += 35, this.yPosEnemyShit2);
            this.layerMan.append(this.enemyBlue2);
            this.enemyBlue2.setVisible(true);
            this.enemyBlue2.initBullet(this.pelor, this.pelor2, this.pelor3, this.pelor4, this.pelor5, this.pelor6, this.pelor7, this.pelor8);
        }
    }
    
    /**
     * On the first call, loads the images and builds the pools, item, ship, boss, explosions and
     * turret, appending them to layerMan. LayerManager paints lower indices on top, so each later
     * append draws beneath the earlier ones.
     */
    private void initSprites() {
        // bombImage doubles as the flag that all images and pools below have already been
        // built.
        if (this.bombImage == null) {
            CounterFlight.loadImage("/bomb_hud.png");
            this.barImage = CounterFlight.loadImage("/live_hud.png");
            this.barBackground = CounterFlight.loadImage("/live_hud0.png");
            this.imgCredit = CounterFlight.loadImage("/credits.png");
            this.bombImage = CounterFlight.loadImage("/special_bomb_new.png");
            // Bomb animation, hidden until a bomb is used.
            this.blinkSprite = new Sprite(this.bombImage, 164, 207);
            this.blinkSprite.setVisible(false);
            this.layerMan.append(this.blinkSprite);
            this.blowImage = CounterFlight.loadImage("/blow.png");
            // Boss blast, hidden until the boss shows it.
            this.blowSprite = new Sprite(this.blowImage, 100, 150);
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

            // Item of 48x24 frames, parked above the screen at y -50.
            this.items = new Item(this.iItem, 48, 24);
            this.layerMan.append(this.items);
            this.items.setLocation(20 + this.items.getWidth(), -50);
            // Every enemy and turret pool slot starts hidden.
            for (int i = 0; i < this.NUM_BULLET_ENEMY; ++i) {
                this.pelor[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor[i]);
                this.pelor[i].setVisible(false);
                this.pelor2[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor2[i]);
                this.pelor2[i].setVisible(false);
                this.pelor3[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor3[i]);
                this.pelor3[i].setVisible(false);
                this.pelor4[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor4[i]);
                this.pelor4[i].setVisible(false);
                this.bulTurret[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret[i]);
                this.bulTurret[i].setVisible(false);
                this.pelor5[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor5[i]);
                this.pelor5[i].setVisible(false);
                this.pelor6[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor6[i]);
                this.pelor6[i].setVisible(false);
                this.pelor7[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor7[i]);
                this.pelor7[i].setVisible(false);
                this.pelor8[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.pelor8[i]);
                this.pelor8[i].setVisible(false);
                this.bulTurret1[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret1[i]);
                this.bulTurret1[i].setVisible(false);
                this.bulTurret2[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret2[i]);
                this.bulTurret2[i].setVisible(false);
                this.bulTurret3[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret3[i]);
                this.bulTurret3[i].setVisible(false);
                this.bulTurret4[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulTurret4[i]);
                this.bulTurret4[i].setVisible(false);
            }
            // Ship and boss pools. The ship's main shot starts on 8x9 frames, which
            // updatePlayerBullets swaps for 18x19 in fire states 2 and 3.
            for (int i = 0; i < this.NUM_BULLETS; ++i) {
                this.peluru[i] = new Bullet(this.bulletImages, 8, 9);
                this.layerMan.append(this.peluru[i]);
                this.peluru[i].setVisible(false);
                this.bulLeft[i] = new Bullet(this.gambarPelor, 8, 8);
                this.layerMan.append(this.bulLeft[i]);
                this.bulLeft[i].setVisible(false);
                this.bulRight[i] = new Bullet(this.gambarPelor, 8, 8);
                this.layerMan.append(this.bulRight[i]);
                this.bulRight[i].setVisible(false);
                this.bulLaser[i] = new Bullet(this.iLaser, 16, 16);
                this.layerMan.append(this.bulLaser[i]);
                this.bulLaser[i].setVisible(false);
                this.bulletLeft[i] = new Bullet(this.iBulletBos, 16, 16);
                this.layerMan.append(this.bulletLeft[i]);
                this.bulletLeft[i].setVisible(false);
                this.bulletRight[i] = new Bullet(this.iBulletBos, 16, 16);
                this.layerMan.append(this.bulletRight[i]);
                this.bulletRight[i].setVisible(false);
                this.bulletCenter[i] = new Bullet(this.iBulletBos, 16, 16);
                this.layerMan.append(this.bulletCenter[i]);
                this.bulletCenter[i].setVisible(false);
                // The boss turret pools use the small 8x8 turret shot.
                this.bulletLeftTurret1[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.bulletLeftTurret2[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.bulletRightTurret1[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.bulletRightTurret2[i] = new Bullet(this.iBulletTurret, 8, 8);
                this.layerMan.append(this.bulletLeftTurret1[i]);
                this.layerMan.append(this.bulletLeftTurret2[i]);
                this.layerMan.append(this.bulletRightTurret1[i]);
                this.layerMan.append(this.bulletRightTurret2[i]);
                this.bulletLeftTurret1[i].setVisible(false);
                this.bulletLeftTurret2[i].setVisible(false);
                this.bulletRightTurret1[i].setVisible(false);
                this.bulletRightTurret2[i].setVisible(false);
                this.bullLaserLeft[i] = new Bullet(this.iLaser, 16, 16);
                this.layerMan.append(this.bullLaserLeft[i]);
                this.bullLaserLeft[i].setVisible(false);
                this.bullLaserRight[i] = new Bullet(this.iLaser, 16, 16);
                this.layerMan.append(this.bullLaserRight[i]);
                this.bullLaserRight[i].setVisible(false);

            }
            // Builds the ship from the selected jet with its four pools. Its left edge starts at
            // the screen centre, 75 px above the bottom, until setLevelAndReset centres it by
            // width.
            switch (ResourceManager.getJetPlayer()) {
                case 1: {
                    this.iJet = CounterFlight.loadImage("/3.png");
                    this.ship = new Ship(this.iJet, 32, 32, Ingame.WIDTH, Ingame.HEIGHT, this.peluru, this.bulLeft, this.bulRight, this.bulLaser);
                    this.ship.setPosition(Ingame.WIDTH / 2, Ingame.HEIGHT - 75);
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
            this.iEnemy1 = CounterFlight.loadImage(this.ENEMY_IMAGE);
            // MAX_ENEMY enemy sprites of 32x32 frames, set to mode 1.
            this.sEnemy1 = new ASMSprite[this.MAX_ENEMY];
            for (int i = 0; i < this.MAX_ENEMY; ++i) {
                this.sEnemy1[i] = new ASMSprite(this.iEnemy1, 32, 32, Ingame.WIDTH, Ingame.HEIGHT);
                this.sEnemy1[i].setMode(1);
            }
            this.iBEnemy = new Image[5];
            for (int i = 0; i < this.iBEnemy.length; ++i) {
                // Names are built as /bos + index + .png.
                this.iBEnemy[i] = CounterFlight.loadImage(new StringBuffer().append("/bos").append(i).append(".png").toString());
            }
            // One boss object serves every level. It receives the blast sprite and all nine boss
            // pools; the image set here is replaced per level.
            this.sBEnemy2 = new BossSprite(this.iBEnemy[2], 244, 102, Ingame.WIDTH, Ingame.HEIGHT, this.blowSprite, this.bulletCenter, this.bulletLeft, this.bulletRight, this.bulletLeftTurret1, this.bulletLeftTurret2, this.bulletRightTurret1, this.bulletRightTurret2, this.bullLaserLeft, this.bullLaserRight);
            // Hidden above the screen until setLevelAndReset shows it.
            this.sBEnemy2.setPosition(5, -50);
            this.sBEnemy2.setVisible(false);
            this.layerMan.append(this.sBEnemy2);
            // Initial boss shot clock.
            this.sBEnemy2.shotClock = 15;
            // Both explosion sprites share iExplode.
            this.sExplode = new ASMSprite(this.iExplode, 32, 32, Ingame.WIDTH, Ingame.HEIGHT);
            this.jetExplode = new ASMSprite(this.iExplode, 32, 32, Ingame.WIDTH, Ingame.HEIGHT);
            this.iEnemyTurret = CounterFlight.loadImage("/land_new.png");
            this.iEnemyTurDestroy = CounterFlight.loadImage("/land_new_hancur.png");
            // One turret. The update loops run over the array's length.
            this.enemyTur = new EnemyTurret[1];
            for (int i = 0; i < this.enemyTur.length; ++i) {
                this.enemyTur[i] = new EnemyTurret(this.iEnemyTurret, 98, 100, Ingame.WIDTH, Ingame.HEIGHT, this.bulTurret);
                // With i = 0 both random terms are multiplied by 0, so the turret starts at x =
                // its width (98) and y = minus its height (-100). The two nextInt calls still
                // advance rand.
                this.enemyTur[i].setPosition((this.rand.nextInt(Ingame.WIDTH) - 20) * i + this.enemyTur[i].getWidth(), -this.rand.nextInt(Ingame.WIDTH) * i - this.enemyTur[i].getHeight());
                this.layerMan.append(this.enemyTur[i]);
            }
            // initBullet receives the same bulTurret pool as the constructor.
            this.enemyTur[0].initBullet(this.bulTurret);
        }
    }
    
    /**
     * Prepares the shared objects for a level. It restores the ship, life bar and shake, and
     * reskins the ship for the selected jet. Per level it then sets the dialogue start, boss
     * flags, bombs and lives, pool visibility and positions, enemy spawns, boss life, image and
     * position, and the map. Level 7 sets only the level and dialogue. The ship, explosions and
     * pools must already exist, so startLevel has to build them first.
     */
    public void setLevelAndReset(int level) {

        // Jet choice read fresh; this local shadows the jetPlayer field.
        int jetPlayer = ResourceManager.getJetPlayer();
        // Clears the dead flag that the ship hit handlers set. In this class, only this method
        // clears it.
        ship.die = false;
        ship.setVisible(true);
        jetExplode.setVisible(false);
        sExplode.setVisible(false);

        // Stops any shake left over from the last stage.
        shaking = false;
        shakeOffset = 0;
        shakeCounter = 0;

        xBar = 64;
        // Auto-fire back on; the end of level 1 turns it off.
        Ship.autoFire = true;

        // Jet image reload by player selection
        switch (jetPlayer) {
            case 1:
                if (iJet == null) {
                    iJet = CounterFlight.loadImage("/3.png");
                }
                // Every jet uses 32x32 frames.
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

        ship.setFrame(0);

        switch (level) {
            case 1:
                // The screen returns to the map (state 2) only when the global play state is 1,
                // which render sets after the first startLevel. Clearing a stage mid-game
                // therefore leads to the next level's dialogue.
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }

                ResourceManager.level = 1;

                // ── Level 1 dialogue init ──
                dialogue.index = 0;
                // Level 1's messages start at index 0. The input handlers close the dialogue at 3,
                // where level 2's messages begin.
                dialogueOpen = true;
                dialogue.muncul = 0;
                // Taps are ignored until render counts delayCounter up again.
                dialogueEnabled = false;
                // The ready countdown restarts for the next play screen.
                readyCounter = 0;

                // Boss
                sBEnemy2.active = true;
                // showBoss false keeps the boss methods idle until the stage timer sets it.
                // stateLife 0 and stateFire 1 put the boss back into its first phase.
                sBEnemy2.showBoss = false;
                sBEnemy2.showMinibos = false;
                sBEnemy2.stateLife = 0;
                sBEnemy2.stateFire = 1;

                // Ingame Stuff
                if (!ResourceManager.isBuy) {
                    // Bombs and lives return to 2 and 3 unless a purchase is flagged. The flag is
                    // cleared at the end of this method, so one purchase skips exactly one reset.
                    Ship.BOMB = 2;
                    Ship.LIFE = 3;
                }

                xBar = 64;
                bombUsed = false;
                // Ends any bomb animation still running.
                blinkSprite.setVisible(false);

                // Bullet pools are hidden so shots from the previous run do not carry over.
                for (int i = 0; i < peluru.length; i++) {
                    peluru[i].setVisible(false);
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
                for (int i = 0; i < bulTurret.length; i++) {
                    bulTurret[i].setVisible(false);
                }
                // All boss bullet pools are indexed with bulletCenter's length, so every one of
                // them must be at least that long. The laser bullets stay visible but are parked
                // at y = -40, above the top edge.
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    // Side bullets take the boss shot image again, undoing the red bomb image that
                    // levels 4 to 6 set.
                    bulletLeft[i].setImage(iBulletBos, 16, 16);
                    bulletRight[i].setImage(iBulletBos, 16, 16);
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

                // Single enemy at x 100, 50 px above the top.
                yPos = -50;
                enemy.setPositiongEnemy1(100, yPos);

                yPos2 = -40;
                yPos3 = -40;
                // Places enemy2[j] at x 50 and enemy3[j] at x 150, each at y -40 * (j + 1): -40,
                // -80, -120, -160. The outer index is not used inside the loop.
                for (int i = 0; i < enemy2.length; i++) {
                    for (int j = 0; j < enemy2.length; j++) {
                        enemy2[j].setPositiongEnemy2(50, yPos2 * (j + 1));
                        enemy3[j].setPositiongEnemy2(150, yPos3 * (j + 1));
                        enemy2[j].setFrame(0);
                        enemy3[j].setFrame(0);
                    }
                }

                // Counters and boss life for a fresh stage.
                bossLife = 2500;
                count = 0;
                countBos = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                // Ship fire power back to state 1.
                Ship.stateFire = 1;
                // Centres the ship. With a 240 px screen and a 32 px ship, x = 120 - 16 = 104; y
                // is 75 px above the bottom.
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                // Item parked above the screen.
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                // Boss image 0 with 103x59 frames, placed two heights (118 px) above the top and
                // made visible there.
                sBEnemy2.setImage(iBEnemy[0], 103, 59);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                enemy.setPosition(0, -60);
                // The turret restarts 200 px above the top and, once updated, scrolls down 1 px
                // per tick.
                enemyTur[0].setPosition(0, -200);
                enemyTur[0].setVisible(true);

                break;

            // Level 2 repeats level 1's setup with messages from 3 and the same boss image.
            // randomInt is set to 0, so the single enemy is the first group.
            case 2:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = 2;

                // ── Level 2 dialogue init ──
                dialogue.index = 3;
                // Level 2's dialogue closes when the index reaches 6.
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
                    bulletLeft[i].setImage(iBulletBos, 16, 16);
                    bulletRight[i].setImage(iBulletBos, 16, 16);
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

            // Level 3 brings in the row of four, sets bossLife 3000 and uses boss image 1. It
            // hides the turret, which updateEnemyTurrets does not run for on this level.
            case 3:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 3 dialogue init ──
                dialogue.index = 6;
                // Level 3's dialogue closes at index 9.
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

                enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
                // Each side enemy comes back visible with 6 health.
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

                // Row reset to x 85, 120, 155 and 190 at y -40.
                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;
                for (int i = 0; i < enemyTiger.length; i++) {
                    xPosEnemyTiger += 35;
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger, yPosEnemyTiger);
                }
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
                // updateBossAlt uses this timer, so it starts from 0.
                bossShotTimer = 0;
                countTime = 0;
                bossCountReset = 0;
                countBulletEnemy = 0;
                countEnemyPesawat = 0;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                // Image 1 with 50x75 frames, placed one height (75 px) above the top.
                sBEnemy2.setImage(iBEnemy[1], 50, 75);
                sBEnemy2.setPosition(0, -sBEnemy2.getHeight());
                sBEnemy2.setVisible(true);

                enemy.setPosition(0, -60);
                enemyTur[0].setPosition(0, -200);
                // The turret stays hidden on this level.
                enemyTur[0].setVisible(false);
                break;

            // Levels 4 to 6 share one setup. The side pair and row return to their entry points,
            // and the boss side bullets take the red bomb image at 12x12. Those bullets start
            // hidden along with the lasers, and only the boss image and life differ per level.
            case 4:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                ResourceManager.level = level;
                randomInt = 0;

                // ── Level 4 dialogue init ──
                dialogue.index = 9;
                // Level 4's dialogue closes at index 11.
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
                bossShotTimer = 0;

                blinkSprite.setVisible(false);
                blowSprite.setVisible(false);

                // updateBlueEnemies rewrites these fields on respawn, so they are restored before
                // the pair is placed.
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
                    // Full health for each row member.
                    enemyTiger[i].health = 6;
                }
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
                for (int i = 0; i < bulletCenter.length; i++) {
                    bulletCenter[i].setVisible(false);
                    bulletLeft[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    // The lasers start hidden here, whereas levels 1 to 3 park them visible above
                    // the top.
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                    // Side bullets switch to the red bomb image with 12x12 frames.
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
                // Image 3 at 62x75, two heights (150 px) above the top.
                sBEnemy2.setImage(iBEnemy[3], 62, 75);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);


                break;

            // Level 5 repeats level 4's setup with messages from 11 and bossLife 4000.
            case 5:

                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 5 dialogue init ──
                dialogue.index = 11;
                // Level 5's dialogue closes at index 16.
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
                bossShotTimer = 0;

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

                yPos2 = -40;
                yPos3 = -40;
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
                // Level 5's boss needs 4000 damage, against 3000 on level 4.
                bossLife = 4000;
                ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
                items.setLocation(20 + items.getWidth(), -50);
                gameMap.loadMap(ResourceManager.level);

                sBEnemy2.setFrame(0);
                sBEnemy2.setImage(iBEnemy[3], 62, 75);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                break;

            // Level 6 repeats the same setup with messages from 16, bossLife 5000 and boss image
            // 4.
            case 6:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 6 dialogue init ──
                dialogue.index = 16;
                // Level 6's dialogue closes at index 20.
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
                bossShotTimer = 0;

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

                yPos2 = -40;
                yPos3 = -40;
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
                // Image 4 at 67x81, two heights (162 px) above the top.
                sBEnemy2.setImage(iBEnemy[4], 67, 81);
                sBEnemy2.setPosition(0, sBEnemy2.getHeight() * -2);
                sBEnemy2.setVisible(true);

                break;
            // Level 7 has no stage. It only sets the level and the closing messages from 20, whose
            // end at 27 leads render to the win screen.
            case 7:
                if (ResourceManager.statePlay == 1) {
                    statePlay = 2;
                }
                randomInt = 0;

                ResourceManager.level = level;

                // ── Level 7 dialogue init ──
                dialogue.index = 20;
                // The closing dialogue starts at 20 and ends at 27.
                dialogueOpen = true;
                dialogue.muncul = 0;
                dialogueEnabled = false;
                break;

        }
        // Clears the purchase flag, so the next setup resets bombs and lives again.
        ResourceManager.isBuy = false;
    }
    
	/**
	 * Turns an emptied bar into a lost life. When the bar is below 5 px and lives remain, one life
	 * goes and the bar refills to 64. For example, a bar of 34 hit by a bullet with DEF 0 drops to
	 * 4, and the next update takes a life. With no lives left the bar is left alone, and
	 * updatePlayerBullets handles game over.
	 */
	public void lifePlane() {
			if(xBar < 5 && Ship.LIFE > 0) {
				Ship.LIFE--;
				xBar = 64;
			}
	}
    
	/**
	 * Handles two key codes. -7 pauses during play, and on the map screen it confirms the mission
	 * summary or advances the dialogue. 53 (Canvas.KEY_NUM5) does the same confirm and advance,
	 * hurries the level 1 intro, and uses a bomb during play.
	 */
	public void keyPressed(int keyCode) {

		if (keyCode == -7) {
			// nullIngame drops the HUD images before the pause screen takes over; render reloads
			// them on return.
			if (statePlay == 0) {
				isPlay = false;
				nullIngame();
                counterFlight.showPauseScreen();
			} else if (statePlay == 2) {
							
				// The first press after a cleared stage opens the score dialog and resets the kill
				// count.
				if (clearmision) {
					clearmision = false;
					ResourceManager.musuhMati = 0;
					counterFlight.showSubmitScoreDialog();
				}
				
				if(dialogueEnabled) {
					//next message
					if(dialogueOpen) {
						// nextMessage moves dialogue.index forward.
						dialogue.nextMessage();
					}
					// Each level's dialogue ends at the index where the next level's messages
					// begin. Closing it removes the map layers and loads the banner that render
					// shows in state 1; clearLayers runs first because it nulls the banner.
					if(dialogue.index == 3 && ResourceManager.level == 1) {
						dialogueOpen = false;
						clearLayers();
						// Screens wider than 240 px use the 320 banner.
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 6 && ResourceManager.level == 2) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 9 && ResourceManager.level == 3) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 11 && ResourceManager.level == 4) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 16 && ResourceManager.level == 5) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 20 && ResourceManager.level == 6) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 27 && ResourceManager.level == 7) {
						// Level 7 loads no banner; render sends the dialogue closed at 27 to the
						// win screen.
						dialogueOpen = false;
						clearLayers();
					}
				}
				
				
			}
		}

		// Key code 53 matches Canvas.KEY_NUM5.
		if (keyCode == 53) {
			
			// Hurries the level 1 intro. update clears the flag when the intro ends.
			if(intro == 0 && ResourceManager.level == 1)
				fastScroll = true;
			
			if(statePlay == 2) {
				
				if (clearmision) {
					clearmision = false;
					ResourceManager.musuhMati = 0;
					counterFlight.showSubmitScoreDialog();
				}
				
				if(dialogueEnabled) {
					//next message
					if(dialogueOpen) {
						dialogue.nextMessage();
					}
					if(dialogue.index == 3 && ResourceManager.level == 1) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 6 && ResourceManager.level == 2) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 9 && ResourceManager.level == 3) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 11 && ResourceManager.level == 4) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 16 && ResourceManager.level == 5) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 20 && ResourceManager.level == 6) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					
					}else if(dialogue.index == 27 && ResourceManager.level == 7) {
						clearLayers();
						dialogueOpen = false;
					}
					
				}
				
			}
		
			// Bombs work only on the play screen (neither map nor banner) and only while none is
			// running. bombUsed blocks repeats until update ends the animation.
			if(statePlay != 2 && statePlay != 1 && !bombUsed){
				if(Ship.BOMB > 0){
				Ship.BOMB -= 1;
				bombUsed = true;
				}
				
			}
		}
	}
    
	/**
	 * Applies the held-key mask once per poll. Fire speeds up the level 1 intro. On the play
	 * screen the direction bits move the ship within bounds, and fire also uses a bomb.
	 */
	public void keyPressState(int keyState) {

		// Fire held during the intro moves the text 5 px further on each poll, on top of update's
		// own step.
		if((keyState & GameCanvas.FIRE_PRESSED) != 0 && intro == 0 && ResourceManager.level == 1) {
			indexY-=5;
		} 
		
		if (ship != null) {

			// The ship returns to frame 0 on every poll while alive. Once it dies, the ship's lasers
			// are hidden, so bulLaser must exist whenever ship does.
			if (!ship.die) {
				ship.setFrame(0);
			} else {
				for (int i = 0; i < bulLaser.length; i++) {
					bulLaser[i].setVisible(false);
				}
			}
			
			// Movement needs lives left and the play screen.
			if(Ship.LIFE!=0) {
				if (statePlay == 0) {
					if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
						// Bounds: x above 0, x below WIDTH - 35, y above 25, y below HEIGHT - 70.
						if(ship.getX()>0 ) ship.moveLeft();
					}
					if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
						if(ship.getX()<WIDTH-35) ship.moveRight();
					}
					if ((keyState & GameCanvas.UP_PRESSED) != 0) {
		                if(ship.getY()>25) {
		                    ship.moveUp();
		                } 
		            }
					if ((keyState & GameCanvas.DOWN_PRESSED) != 0) {
						if(ship.getY()<HEIGHT-70) ship.moveDown();
		            	
					}
					if ((keyState & GameCanvas.FIRE_PRESSED) != 0) {
						// Holding fire uses at most one bomb per animation, because bombUsed stays
						// set until update ends it.
						if(statePlay != 2 && statePlay != 1 && !bombUsed){
							if(Ship.BOMB > 0){
							Ship.BOMB -= 1;
							bombUsed = true;
						}
					}
				}
				
				
				}
				}
			}
		
	}
    
	public void keyReleased(int keyCode) {
	}
    
	/**
	 * While shaking, each call vibrates and swings shakeOffset by shakeStep, snapping it to
	 * -shakeStep once it leaves -2..2. With shakeStep 2 it runs 0, 2, -2, 0, 2, -2. The effect
	 * lasts 28 calls, and the 29th resets the timer and counter and ends it.
	 */
	public void shakelayer(){
		if(shaking){
			
			// The device vibrates on each of the 29 calls of a shake, including the one that ends
			// it.
			counterFlight.vibrate();

			shakeCounter++;
			if(shakeCounter<29){
			shakeOffset+=shakeStep;
			if(shakeOffset>2){
				shakeOffset =-shakeStep;
			} else if(shakeOffset<-2){
				shakeOffset =-shakeStep;
			}
			} else {
				shakeOffset = 0;
				shakeCounter =0;
				shaking = false;
			}
		}
	}
    
	/**
	 * Clears the field for a stage change or game over. Enemies, the boss and every pool move to x
	 * -100 at or above the top edge, enemy and turret shots are hidden, and the kamikazes return
	 * to their columns for the current randomPosKamKaze. update calls it on every tick near the
	 * end of levels 1 and 4, on game over, and when a boss stage is cleared.
	 */
	private void resetPositions() {
		enemy.setPositiongEnemy1(-100, yPos);
		blowSprite.setPosition(-100, yPos);
		
		// The outer index is not used; each pass repeats the same placements.
		for (int i = 0; i < enemy2.length; i++) {
			for (int j = 0; j < enemy2.length; j++) {
				enemy2[j].setPositiongEnemy2(-100, yPos2 * (j + 1));
				enemy3[j].setPositiongEnemy2(-100, yPos3 * (j + 1));
				
			}
		}
		
		// One loop covers all ship and boss pools, which share the NUM_BULLETS length.
		for (int i = 0; i < peluru.length; i++) {
			peluru[i].setPosition(-100, -40);
			bulletLeft[i].setPosition(-100, -40);
			bulletRight[i].setPosition(-100, -40);
			bulletCenter[i].setPosition(-100, -40);
			
			bulLeft[i].setPosition(-100, -40);
			bulRight[i].setPosition(-100, -40);
			bulLaser[i].setPosition(-100, -40);

			bulletLeftTurret1[i].setPosition(-100, -40);
			bulletLeftTurret2[i].setPosition(-100, -40);
			bulletRightTurret1[i].setPosition(-100, -40);
			bulletRightTurret2[i].setPosition(-100, -40);
			
			bullLaserLeft[i].setPosition(-100, -40);
			bullLaserRight[i].setPosition(-100, -40);
		}
		
		// The enemy and turret pools share NUM_BULLET_ENEMY.
		for (int i = 0; i < pelor.length; i++) {
			pelor[i].setPosition(-100, -40);
			pelor2[i].setPosition(-100, -40);
			pelor3[i].setPosition(-100, -40);
			pelor4[i].setPosition(-100, -40);
			pelor5[i].setPosition(-100, -40);
			pelor6[i].setPosition(-100, -40);
			pelor7[i].setPosition(-100, -40);
			pelor8[i].setPosition(-100, -40);

			pelor[i].setVisible(false);
			pelor2[i].setVisible(false);
			pelor3[i].setVisible(false);
			pelor4[i].setVisible(false);
			pelor5[i].setVisible(false);
			pelor6[i].setVisible(false);
			pelor7[i].setVisible(false);
			pelor8[i].setVisible(false);
			
			bulTurret[i].setPosition(-100, -40);
			bulTurret1[i].setPosition(-100, -40);
			bulTurret2[i].setPosition(-100, -40);
			bulTurret3[i].setPosition(-100, -40);
			bulTurret4[i].setPosition(-100, -40);
			
			bulTurret[i].setVisible(false);
			bulTurret1[i].setVisible(false);
			bulTurret2[i].setVisible(false);
			bulTurret3[i].setVisible(false);
			bulTurret4[i].setVisible(false);
		}
		// The boss, the enemies and the turret are placed more than once below. The last placement
		// wins, leaving the boss at x -100, two heights above the top, and the side pair at x
		// -100.
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight()*-2);
		
	    enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100,-200);
		kamiKaze.setPositiongEnemyHeli(kamiKazeXs[randomPosKamKaze], -40);
		kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPos[randomPosKamKaze], -40);
		enemyBlue.setPositiongEnemyHeli(-200, yPosBlue);
		enemyBlue2.setPositiongEnemyHeli(-200, yPosBlue2);

		for (int i = 0; i < enemy2.length; i++) {
			enemy2[i].setPositiongEnemy2(-100, yPos2*(i+1));
			enemy3[i].setPositiongEnemy2(-100, yPos3*(i+1));
		}
		
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);
		}

		sBEnemy2.setPosition(-100, -sBEnemy2.getHeight());
		enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100,-200);
		enemyBlue.setPositiongEnemyHeli(-100, yPosBlue);
		enemyBlue2.setPositiongEnemyHeli(-100, yPosBlue2);

		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);
		}
		
		for (int i = 0; i < enemy2.length; i++) {
			enemy2[i].setPositiongEnemy2(-100, yPos2*(i+1));
			enemy3[i].setPositiongEnemy2(-100, yPos3*(i+1));
		}
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight()*-2);
	}
    
	/**
	 * Applies a player shot or the bomb (sprite2) to the boss (sprite1). On a pixel-level overlap
	 * it centres an explosion on the boss, plays the sound and lowers bossLife. Fire state 4 deals
	 * ATT - 2, a running bomb ATT + 10, and otherwise ATT; with ATT 10 that is 8, 20 or 10. The
	 * shot stays visible, so it is counted again on each call while it still overlaps.
	 */
	private void handleSpriteHit(Sprite sprite1, Sprite sprite2) {
		if(sprite1.collidesWith(sprite2, true)) {
			// Centring uses jetExplode's size; both explosion sprites have 32x32 frames, so the
			// result is the same. For a 103 px boss at x 0 this gives 0 + 51 - 16 = 35.
			sExplode.setPosition(sprite1.getX() + ((sprite1.getWidth()/2) - (jetExplode.getWidth()/2))  , sprite1.getY() + ((sprite1.getHeight() / 2) -(jetExplode.getHeight() / 2)));
			// Index 1 draws the explosion above nearly every other layer.
			layerMan.insert(sExplode, 1);
			sExplode.setVisible(true);
			sExplode.setAnimated(true);
			if(ResourceManager.music){
				try {
					boomPlayer.start();
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
			if(Ship.stateFire == 4){
				bossLife -= (Ship.ATT - 2);
			} else {
				if(bombUsed){
					bossLife -= (Ship.ATT + 10);
				} else {
					bossLife -= (Ship.ATT);
				}
			}
		}
	}
    
	/**
	 * Applies a player shot or the bomb (sprite2) to an ordinary enemy. On overlap the enemy loses
	 * ATT - 3 health and the shot is hidden. At 0 or below it explodes, adds 100 score and 30
	 * coins, sets hit, and may drop an item. If ATT were 5, each hit would take 2, so 6 health
	 * needs three hits. A hidden bomb misses later tests in the same frame until update shows it
	 * again.
	 */
	private void handleEnemyHit(Enemy enemy1, Sprite sprite2) {
		if(randomInt == 6){
			if (enemy1.collidesWith(sprite2, true)) {
				enemy1.health -= (Ship.ATT - 3);
				sprite2.setVisible(false);
				if (enemy1.health <= 0) {
					//enemy sprite 
					ResourceManager.score += 100;
					Ship.COIN += 30;
					enemy1.playExplode(1, 1);
					enemy1.hit = true;
					
					if(!items.show){
						items.randomIntItem = items.randItem.nextInt(8) +1;
						switch(ResourceManager.level){
						case 1:
							items.stateItem = items.rand.nextInt(2) +1;
							break;
						case 2 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
								
						}
							break;
						case 3 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;
							
						case 4 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;
							
						case 5 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;	
							
						case 6 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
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
						if(items.randomIntItem == 5 && items.stateItem != 1){
							items.show = true;
						}
					}
					
					try {
						if(ResourceManager.music){
							boomPlayer.start();
						}
					} catch (Exception e) {
						System.out.println("error explosion sound");
					}
				}
			}
		}
		//enemy jet 
		if (enemy1.collidesWith(sprite2, true)) {
			enemy1.health -= (Ship.ATT - 3);
			sprite2.setVisible(false);
			sExplode.setVisible(true);
			sExplode.setPosition(enemy1.getX() + ((enemy1.getWidth()/2) - (jetExplode.getWidth()/2))  , enemy1.getY() + ((enemy1.getHeight() / 2) -(jetExplode.getHeight() / 2)));
			// Index 0 puts this explosion above every other layer.
			layerMan.insert(sExplode, 0);
			sExplode.setAnimated(true);
			if (enemy1.health <= 0) {
				// enemy jet
				enemy1.playExplode(1, 1);
				ResourceManager.score += 100;
				Ship.COIN += 30;
				enemy1.hit = true;
				// A new drop is rolled only while no item is showing.
				if(!items.show){
					// Roll from 1 to 8; the item appears on 5. A kill drops one about once in
					// eight, and on level 1 only half of those, since stateItem must also be 2.
					items.randomIntItem = items.randItem.nextInt(8) +1;
					switch(ResourceManager.level){
					case 1:
						// Level 1 picks stateItem 1 or 2 at random.
						items.stateItem = items.rand.nextInt(2) +1;
						break;
					// On levels 2 to 6 the item offers the next fire state: fire 1 gives item 2
					// (frame 0), fire 2 gives 3 (frame 1), fire 3 gives 4 (frame 2). In fire state
					// 4, stateItem keeps its last value.
					case 2 : 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3 : 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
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
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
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
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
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
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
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
					if(items.randomIntItem == 5 && items.stateItem != 1){
						items.show = true;
					}
				}
				try {
					if(ResourceManager.music){
						boomPlayer.start();
					}
					
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}

	}
    
    /**
     * Applies a player shot or the bomb (ob2) to a turret (ob1). While the turret has health it
     * loses ship.ATT per overlapping call, with an explosion centred on the shot. The call that
     * takes it to 0 or below swaps in the wreck image, rolls an item drop as handleEnemyHit does,
     * and plays the sound. A wrecked turret ignores hits until updateEnemyTurrets restores its
     * health.
     */
    private void turretHit(EnemyTurret ob1, Sprite ob2){
        if(ob1.collidesWith(ob2, true)){
            if(ob1.health>0){
                // ship.ATT reads the static Ship.ATT.
                ob1.health-=ship.ATT;
                jetExplode.setPosition( ob2.getX()+(ob2.getWidth()/2-jetExplode.getWidth()/2),
                        ob2.getY()+(ob2.getHeight()/2  - jetExplode.getHeight()/2));
                layerMan.insert(jetExplode,1);
                jetExplode.setAnimating(true);

                if(ob1.health<=0){
                    // The wreck image uses the same 98x100 frame size.
                    ob1.setImage(iEnemyTurDestroy, 98, 100);
                    if(!items.show){
                        items.randomIntItem= items.randItem.nextInt(8)+1;
                        switch(ResourceManager.level){
                            case 1:
                                items.stateItem=items.rand.nextInt(2)+1;
                                break;
                            case 2:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 3:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 4:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 5:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 6:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                        }
                        if(items.randomIntItem==5 && items.stateItem !=1){
                            items.show=true;
                        }
                    }
                    try{
                        if(ResourceManager.music) this.boomPlayer.start();
                    }catch (Exception e) {
                        System.out.println("error explosion sound");
                    }
                }
            }
        }
    }
    
    /**
     * Enemy bullet ob2 hitting the ship ob1. It costs the ship its fire power and 30-DEF of bar,
     * and marks it dead.
     */
    private void handleBulletHit(Sprite ob1, Sprite ob2){
        if(ob1.collidesWith(ob2, true)){
            // Starts the shake.
            shaking=true;
            // Any hit drops fire power back to the base state.
            ship.stateFire=1;
            // With DEF 5 a hit takes 25, so a full 64 px bar drops to 39.
            xBar=xBar-(30-ship.DEF);
            // The bullet is moved to (0, -50), above the top, so it stops overlapping the ship.
            ob2.setPosition(0,-50);
            // Explosion centred on the ship.
            jetExplode.setPosition( ob1.getX()+(ob1.getWidth()/2-jetExplode.getWidth()/2),
                    ob1.getY()+(ob1.getHeight()/2  - jetExplode.getHeight()/2));
            layerMan.insert(jetExplode,1);
            jetExplode.setAnimating(true);

            if(ResourceManager.music){
                try{
                    this.boomPlayer.start();
                }catch (Exception e) {
                    System.out.println("error explosion sound");
                }
            }
            // Most callers skip further hits while die is set; setLevelAndReset is where this
            // class clears it.
            ship.die=true;                        
        }
    }
    
    /**
     * Applies an enemy (ob1) crashing into the ship (ob2). It starts the shake, drops fire power
     * and takes 10 - DEF from the bar; with DEF 2, 64 becomes 56. It shows an explosion centred on
     * the enemy and marks the ship dead. The enemy is not moved, so repeated hits are held off
     * only by callers checking ship.die.
     */
    private void handleCollisionHit(Sprite ob1, Sprite ob2){
        if(ob1.collidesWith(ob2, true)){
            shaking=true;
            ship.stateFire=1;//ทำเป็น state ของ power ship
            xBar=xBar-(10-ship.DEF);
            jetExplode.setVisible(true);
            jetExplode.setPosition( ob1.getX()+ob1.getWidth()/2 - jetExplode.getWidth()/2,
                    ob1.getY()+ob1.getHeight()/2  - jetExplode.getHeight()/2);
            layerMan.insert(jetExplode,1);
            jetExplode.setAnimating(true);
            if(ResourceManager.music){
                try{
                    this.boomPlayer.start();
                }catch (Exception e) {
                    System.out.println("error explosion sound");
                }
            }
            ship.die=true;                        
        }
    }  
    
    // Boss destroyed: hides its bullets, moves the wreck up off screen, then goes on to the next level.
    private void updateBossStage(){
        // Each level runs the same sequence: hide the blast and boss bullets, set stateLife 2,
        // animate the explosion, and lift the boss. Once the boss is above y -128, the stage pays
        // 150 score and 30 coins, clears the field, flags the summary and sets up the next level.
        // Rising 1 px per call from y 40 takes 169 calls.
        switch(ResourceManager.level){
            case 1:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.active=true;
                sBEnemy2.animateExplosion();
                // Boss shots are hidden on every call during the exit, so none carry into the next
                // level.
                for(int i=0;i<NUM_BULLETS;i++){                    
                    bulletLeft[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);  

                }
  
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    // With the global play state at 1, setLevelAndReset returns the screen to the
                    // map, where clearmision shows the summary first.
                    setLevelAndReset(2);
                }else{
                    // Until then the wreck and its blast rise 1 px per call.
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            case 2:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.active=true;
                sBEnemy2.animateExplosion();
                for(int i=0;i<NUM_BULLETS;i++){                    
                    bulletLeft[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(3);
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            case 3:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.animateExplosion();
                for(int i=0;i<NUM_BULLETS;i++){
                    bulletLeft[i].setVisible(false);                    
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(4);
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            case 4:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.animateExplosion();
                for(int i=0;i<NUM_BULLETS;i++){
                    bulletLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                for(int i=0;i<NUM_BULLETS;i++){
                    bulletLeft[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }

                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(5);
                    
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }                
                break;
            case 5:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;                
                sBEnemy2.animateExplosion();
                for(int i=0;i<NUM_BULLETS;i++){
                    bulletLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(6);     
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            // The final boss ends the campaign. The win count rises, capped at 3; the first and
            // second wins unlock entries 1 and 2 of isUnlock. Level 7's closing dialogue is set
            // up, play stops and progress is saved.
            case 6:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.animateExplosion();
                for(int i=0;i<NUM_BULLETS;i++){
                    bulletLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    // Capped at 3.
                    if(ResourceManager.winScore<3)  ResourceManager.winScore++;
                    ship.stateFire=1;
                    // isPlay is cleared after the setup, so update stays idle until the dialogue
                    // closes and render allows play again.
                    setLevelAndReset(7);
                    isPlay = false;
                    if(!ResourceManager.isUnlock[1] && ResourceManager.winScore==1){
                        ResourceManager.isUnlock[1]=true;
                    }else if(!ResourceManager.isUnlock[2] && ResourceManager.winScore==2){
                        ResourceManager.isUnlock[2]=true;
                    }
                    saveGame();
                }else{
                    sBEnemy2.move(0, -1);
                }
                break;
        }
    }
    
    /**
     * Copies the win count and the unlock array reference into saveRecord and saves it through
     * Floggy's PersistableManager. A FloggyException is printed and otherwise dropped, so the
     * caller continues either way.
     */
    public void saveGame(){
        try {
            saveRecord.wscr=ResourceManager.winScore;
            saveRecord.isunlock = ResourceManager.isUnlock;
            PersistableManager.getInstance().save(saveRecord);
            System.out.println("save isunlock===="+ResourceManager.isUnlock[1]);
        } catch (FloggyException e) {
            System.out.println("save ingame errror "+e);
        }
    }
    
    /**
     * Boss logic for levels 1 and 2; it does nothing until showBoss is set. Phase one (stateLife
     * 0) moves the centre and four turret pools, tests them against the ship and fires every 32
     * calls. From bossLife 1400 down, phase two hides the turret shots, alternates between bullets
     * (stateFire 2) and lasers (stateFire 3), and fires on every call. At 0 or below,
     * updateBossStage takes over.
     */
    private void updateBossFight() {
        if (sBEnemy2.showBoss) {
            sBEnemy2.setVisible(true);
            // On the call where life first falls to 1400 both blocks run. After that, stateLife 1
            // keeps phase one off.
            if(bossLife>0 && sBEnemy2.stateLife==0){                
                for(int i=0; i<bulletCenter.length; i++){
                    if(bulletCenter[i].isAppear()){
                        bulletCenter[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletCenter[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeftTurret1.length; i++){
                    if(bulletLeftTurret1[i].isAppear()){
                        bulletLeftTurret1[i].advance();
                        if(!ship.die){                            
                            handleBulletHit(ship, bulletLeftTurret1[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeftTurret2.length; i++){
                    if(bulletLeftTurret2[i].isAppear()){
                        bulletLeftTurret2[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletLeftTurret2[i]);
                        }
                    }
                }
                for(int i=0; i<bulletRightTurret1.length; i++){
                    if(bulletRightTurret1[i].isAppear()){
                        bulletRightTurret1[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletRightTurret1[i]);
                        }
                    }
                }
                for(int i=0; i<bulletRightTurret2.length; i++){
                    if(bulletRightTurret2[i].isAppear()){
                        bulletRightTurret2[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletRightTurret2[i]);
                        }
                    }
                }
                // The ship explosion leaves the layers after frame 3.
                if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
                sBEnemy2.shotClock--;
                sBEnemy2.shootClockTurret--;
                sBEnemy2.patrol();//ทำเป็น animate ให้เข้าที่
                countBos++;
                if(countBos>24) countBos=0;
                
                // bossShotTimer counts 0 to 31 and then fires, so phase 1 shoots once every 32 frames.
                if(bossShotTimer<=30){
                     bossShotTimer++;
                }else{
                     sBEnemy2.shootBos(0, countBos, 0, -8);
                     bossShotTimer=0;
                }
            }
            if (bossLife > 0 && bossLife <= 1400) {                
                sBEnemy2.stateLife=1;
                sBEnemy2.patrol();//ทำเป็น truning เข้าที่
                sBEnemy2.setFrame(1);//boss2
                sBEnemy2.animateExplosion();
                // Entering phase two starts with bullets; once lasers are running, stateFire 3 is
                // kept.
                if(sBEnemy2.stateFire!=3){
                    sBEnemy2.patrol();//ทำเป็น animate ให้เข้าที่
                    sBEnemy2.stateFire=2;
                }
                for(int i=0; i<bulletLeftTurret1.length; i++){
                    bulletLeftTurret1[i].setVisible(false);
                }
                for(int i=0; i<bulletLeftTurret2.length; i++){
                    bulletLeftTurret2[i].setVisible(false);
                }
                for(int i=0; i<bulletRightTurret1.length; i++){
                    bulletRightTurret1[i].setVisible(false);
                }
                for(int i=0; i<bulletRightTurret2.length; i++){
                    bulletRightTurret2[i].setVisible(false);
                }
                switch(sBEnemy2.stateFire){
                    case 2:
                        sBEnemy2.countLaser=0;//bullet ยิ่งปกติ
                        // Bullet mode lasts while shootStateLaser counts down, and at 0 the boss
                        // switches to lasers. After a laser run the countdown restarts from 100,
                        // so later bullet runs last about 100 calls.
                        if(sBEnemy2.shootStateLaser>0){
                            sBEnemy2.shootStateLaser--;
                        }else{
                            sBEnemy2.stateFire=3;
                        }
                        for(int i=0; i<bulletCenter.length; i++){
                            if(bulletCenter[i].isAppear()){
                                bulletCenter[i].advance();
                                if(!ship.die){
                                   handleBulletHit(ship, bulletCenter[i]);
                                }

                            }
                        }
                        for(int i=0; i<bulletLeft.length; i++){
                            if(bulletLeft[i].isAppear()){
                                bulletLeft[i].advance();
                                if(!ship.die){
                                    handleBulletHit(ship, bulletLeft[i]);
                                }
                            }
                        }
                        for(int i=0; i<bulletRight.length; i++){
                            if(bulletRight[i].isAppear()){
                                bulletRight[i].advance();
                                if(!ship.die){
                                    handleBulletHit(ship, bulletRight[i]);
                                }
                            }
                        }
                        // Lasers are hidden in bullet mode.
                        for(int i=0; i<bullLaserLeft.length; i++){
                            bullLaserLeft[i].setVisible(false);
                            bullLaserRight[i].setVisible(false);
                        }
                        break;
                    case 3:
                        // Bullets are hidden in laser mode.
                        for(int i=0; i<bulletCenter.length; i++){
                            bulletCenter[i].setVisible(false);
                        }
                        for(int i=0; i<bulletLeft.length; i++){
                            bulletLeft[i].setVisible(false);
                        }
                        for(int i=0; i<bulletRight.length; i++){
                            bulletRight[i].setVisible(false);
                        }
                        for(int i=0; i<bullLaserLeft.length; i++){                            
                            if(bullLaserLeft[i].isAppear()){
                                bullLaserLeft[i].advance();//ยิ่ง laser
                                if(!ship.die){
                                    handleBulletHit(ship, bullLaserLeft[i]);
                                    // Each advanced left laser adds 1 while the ship lives. Past
                                    // 1000 the boss returns to bullets with a fresh countdown of
                                    // 100.
                                    if(sBEnemy2.countLaser<1000){
                                         sBEnemy2.countLaser++;
                                    }else{
                                         sBEnemy2.stateFire=2;
                                         sBEnemy2.shootStateLaser=100;
                                    }
                                }
                            }
                            if(bullLaserRight[i].isAppear()){
                                bullLaserRight[i].advance();//ยิ่ง laser
                                if(!ship.die){
                                    handleBulletHit(ship, bullLaserRight[i]);
                                }
                            }
                        }
                        break;
                }
                if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
                sBEnemy2.shotClock--;
                sBEnemy2.shotClock2--;//left
                sBEnemy2.shotClock3--;//right
                countBos++;
                if(countBos>24) countBos=0;
                // Phase 2 fires on every frame, with no bossShotTimer delay.
                sBEnemy2.shootBos(0, countBos, 0, -8);
            }
            if (bossLife <= 0) {
               updateBossStage();
            }
        }
    }
    
    /**
     * Boss logic for level 3. While showBoss is set, phase one patrols in stateFire 1 and moves
     * the side bullets, or the lasers and left bullets when showMinibos is set; the shared block
     * then fires every 7 calls. The phase two and defeat checks sit outside the showBoss test and
     * act on bossLife alone. Phase two switches to centre bullets, adding lasers with showMinibos,
     * and fires every 5 calls.
     */
    private void updateBossAlt() {
        if(sBEnemy2.showBoss){
            sBEnemy2.setVisible(true);
            if(bossLife>0 && sBEnemy2.stateLife==0){
                sBEnemy2.patrol();//ทำเป็น truning เข้าที่
                sBEnemy2.stateFire=1;
                // showMinibos selects the laser pattern.
                if(!sBEnemy2.showMinibos){
                    for(int i=0; i<bulletLeft.length; i++){
                        if(bulletLeft[i].isAppear()){
                            bulletLeft[i].advance();
                            bulletLeft[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bulletLeft[i]);
                            }
                        }
                    }
                    for(int i=0; i<bulletRight.length; i++){
                        if(bulletRight[i].isAppear()){
                            bulletRight[i].advance();
                            bulletRight[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bulletRight[i]);
                            }
                        }
                    }
                }else{
                    for(int i=0; i<bullLaserLeft.length; i++){
                        if(bullLaserLeft[i].isAppear()){
                            bullLaserLeft[i].advance();//ยิ่ง laser
                            bullLaserLeft[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bullLaserLeft[i]);
                            }
                        }
                        if(bullLaserRight[i].isAppear()){
                            bullLaserRight[i].advance();//ยิ่ง laser
                            bullLaserRight[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bullLaserRight[i]);
                            }
                        }
                    }
                    for(int i=0; i<bulletLeft.length; i++){
                        if(bulletLeft[i].isAppear()){
                            bulletLeft[i].advance();
                            bulletLeft[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bulletLeft[i]);
                            }
                        }
                    }
                }
            }
            if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
            // countBos is raised twice per call here, wrapping past 24 each time, so it advances
            // by 2.
            countBos++;
            if(countBos>bulletCenter.length-1) countBos=0;
            sBEnemy2.shotClock--;
            sBEnemy2.shotClock2--;//left
            sBEnemy2.shotClock3--;//right
            countBos++;
            if(countBos>24) countBos=0;

            // Fires once every 7 frames, using bossShotTimer from 0 to 6.
            if(bossShotTimer<=5){
                 bossShotTimer++;
            }else{
                 sBEnemy2.shootBos(0, countBos, 0, -8);
                 bossShotTimer=0;
            }
        }
        // On entering phase two stateLife becomes 1, so phase one stops on later calls.
        if(bossLife>0 && bossLife<=1400){
            sBEnemy2.stateLife=1;
            sBEnemy2.stateFire=2;
            sBEnemy2.animateExplosion();
            sBEnemy2.patrol();//ทำเป็น truning เข้าที่
            sBEnemy2.setFrame(1);
            if(!sBEnemy2.showMinibos){
                for(int i=0; i<bulletCenter.length; i++){
                    if(bulletCenter[i].isAppear()){
                        bulletCenter[i].advance();
                        bulletCenter[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bulletCenter[i]);
                        }
                    }
                }
                // The side bullets stay hidden while the centre stream fires.
                for(int i=0; i<bulletLeft.length; i++) bulletLeft[i].setVisible(false);
                for(int i=0; i<bulletRight.length; i++) bulletRight[i].setVisible(false);
            }else{
                for(int i=0; i<bulletCenter.length; i++){
                    if(bulletCenter[i].isAppear()){
                        bulletCenter[i].advance();
                        bulletCenter[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bulletCenter[i]);
                        }
                    }
                }
                for(int i=0; i<bullLaserLeft.length; i++){
                    if(bullLaserLeft[i].isAppear()){
                        bullLaserLeft[i].advance();//ยิ่ง laser
                        bullLaserLeft[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bullLaserLeft[i]);
                        }
                    }
                    if(bullLaserRight[i].isAppear()){
                        bullLaserRight[i].advance();//ยิ่ง laser
                        bullLaserRight[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bullLaserRight[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeft.length; i++){
                    bulletLeft[i].setVisible(false);
                }
                for(int i=0; i<bulletRight.length; i++){
                    bulletRight[i].setVisible(false);
                }
            }
            if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
            sBEnemy2.shotClock--;
            countBos++;
            if(countBos>24){
                countBos=0;
            }
            // bossShotTimer is shared with the block above. Here it fires once every 5 frames.
            if(bossShotTimer<=3){
                 bossShotTimer++;
            }else{
                 sBEnemy2.shootBos(0, countBos, 0, -8);
                 bossShotTimer=0;
            }
        }

        // Exceptions from the stage change are printed, and the frame continues.
        if(bossLife<=0){
            try {
                updateBossStage();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }   
    
    /**
     * Boss logic for levels 4 and 5. There is no turret phase: it runs the bullet and laser cycle
     * of updateBossFight's second phase, firing on every call from the start. At 1400 or below the
     * boss only changes stateLife and frame, and at 0 or below updateBossStage runs.
     */
    private void updateBossPhase() {
        if (this.sBEnemy2.showBoss) {
            this.sBEnemy2.setVisible(true);
            // Patrol and the switch back to bullets stop once life is gone or lasers are running.
            if (this.sBEnemy2.stateFire != 3 && this.bossLife > 0) {
                this.sBEnemy2.patrol();
                this.sBEnemy2.stateFire = 2;
            }
            switch (this.sBEnemy2.stateFire) {
                case 2: {
                    int i2 = 0;
                    while (i2 < this.bullLaserLeft.length) {
                        this.bullLaserLeft[i2].setVisible(false);
                        this.bullLaserRight[i2].setVisible(false);
                        ++i2;
                    }
                    // The laser counter is cleared while bullets run.
                    this.sBEnemy2.countLaser = 0;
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
                    while (i9 < this.bullLaserLeft.length) {
                        if (this.bullLaserLeft[i9].isAppear()) {
                            this.bullLaserLeft[i9].advance();
                            if (!this.ship.die) {
                                this.handleBulletHit(this.ship, this.bullLaserLeft[i9]);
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
            // Below 1400 only the look changes; the firing pattern stays the same.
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
     * Boss logic for level 6, running the same steps as updateBossPhase.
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
            // Fires on every call, with countBos as the slot argument.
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
     * Runs each turret for one tick. A turret below the screen respawns above it with a random x,
     * fresh image and full health, unless the boss is showing. Otherwise it scrolls down 1 px,
     * aims at the ship and shoots while alive, and its bullets and the player's shots are tested.
     */
    private void updateEnemyTurrets() {
        int i2 = 0;
        while (i2 < this.enemyTur.length) {
            this.enemyTur[i2].updateBullets();
            if (this.enemyTur[i2].getY() > HEIGHT) {
                // turrets that left the screen respawn above it unless the boss is showing
                if (!this.sBEnemy2.showBoss) {
                    // x is rand.nextInt(WIDTH) - 50, so on a 240 px screen it falls in -50 to 189.
                    // For turret 0 the y term is 0, leaving it one height (100 px) above the top.
                    this.enemyTur[i2].setPosition(this.rand.nextInt(WIDTH) - 50, -this.rand.nextInt(HEIGHT) * i2 - this.enemyTur[i2].getHeight());
                    this.enemyTur[i2].move(0, 0);
                    this.enemyTur[i2].setImage(this.iEnemyTurret, 98, 100);
                    this.enemyTur[i2].health = this.enemyTur[i2].HEALTH_TURRET;
                }
            } else {
                this.enemyTur[i2].move(0, 1);
                this.enemyTur[i2].shotClock--;
                this.enemyTur[i2].index++;
                // The shot index cycles over the NUM_BULLET_ENEMY slots: 1, 2, 3, 4, 0.
                if (this.enemyTur[i2].index > this.NUM_BULLET_ENEMY - 1) {
                    this.enemyTur[i2].index = 0;
                }
                // Angle toward the ship's top-left corner.
                int angle = this.enemyTur[i2].getAngle(this.ship.getX(), this.ship.getY());
                if (this.enemyTur[i2].health > 0) {
                    this.enemyTur[i2].shoot(angle, this.enemyTur[i2].index, 0, 7);
                    // The bomb hits the turret only while it has health.
                    this.turretHit(this.enemyTur[i2], this.blinkSprite);
                }
                int i3 = 0;
                // Every turret bullet is advanced and tested against the ship each tick. Unlike
                // the enemy groups, this test does not check ship.die.
                while (i3 < this.enemyTur[i2].bullet.length) {
                    this.enemyTur[i2].bullet[i3].nextFrame();
                    this.enemyTur[i2].bullet[i3].advance();
                    this.handleBulletHit(this.ship, this.enemyTur[i2].bullet[i3]);
                    ++i3;
                }
                // Player shots by fire state: states 1 and 2 use the main pool, 3 adds the side
                // pools, and 4 uses only the laser.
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
     * Runs the player's side of a tick: the bomb and shots against the boss, auto-fire, game over,
     * then ship.updateBullets. Main shots use the 8x9 image in fire state 1 and the 18x19 one in
     * states 2 and 3. States 3 and 4 raise the bullet speed to 15. State 4 tests only the lasers
     * and hides the main pool. Side shots and lasers are tested here but not advanced.
     */
    private void updatePlayerBullets() {
        // The bomb is tested first, and while it overlaps its extra 10 damage applies on each
        // call.
        this.handleSpriteHit(this.sBEnemy2, this.blinkSprite);
        switch (Ship.stateFire) {
            case 1: {
                int i2 = 0;
                while (i2 < this.peluru.length) {
                    // The image is reset on every slot each call, so a change of fire state
                    // reskins shots already in flight.
                    this.peluru[i2].setImage(this.bulletImages, 8, 9);
                    if (this.peluru[i2].isAppear()) {
                        this.peluru[i2].advance();
                        this.handleSpriteHit(this.sBEnemy2, this.peluru[i2]);
                        // A shot past the top removes the hit explosion from the layers.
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
                    this.peluru[i8].setVisible(false);
                    ++i8;
                }
                break;
            }
        }
        // autoFire is off during the last stretch of level 1.
        if (Ship.autoFire) {
            this.count++;
            if (this.count > 24) {
                this.count = 0;
            }
            // One shoot call per tick, with count as the slot argument and the current bullet
            // speed.
            this.ship.shoot(0, this.count, 0, this.ship.speedBullet);
            this.ship.shotClock--;
        }
        // With no lives left, the bar is emptied, the ship's death animation advances and the
        // field is cleared on each call. Once the ship's frame passes 5, the game over screen
        // opens and the HUD images are dropped.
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
        // ship.updateBullets runs last, after all hit tests.
        this.ship.updateBullets();
    }
    
    /**
     * One tick of the side pair. It moves and animates both, tests the bomb, ship collisions and
     * player shots, and fires while they are visible and unhit. It then moves their shots and
     * respawns the pair once both are below the screen. pelor and pelor2 are tested against the
     * ship only while enemyBlue is alive, pelor3 and pelor4 only while enemyBlue2 is.
     */
    private void updateBlueEnemies() {
        this.enemyBlue.moveBlue1();
        this.enemyBlue2.moveBluee2();
        this.enemyBlue.update();
        this.enemyBlue2.update();
        this.handleEnemyHit(this.enemyBlue, this.blinkSprite);
        this.handleEnemyHit(this.enemyBlue2, this.blinkSprite);
        // Raised once per call; the wrap happens further down, after the hit tests.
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
        // Both must be below the screen before the pair returns.
        if (this.enemyBlue.getY() > HEIGHT && this.enemyBlue2.getY() > HEIGHT) {
            if (!this.sBEnemy2.showBoss) {
                // enemyBlue returns just off the top-left corner and enemyBlue2 just past the
                // right edge, two heights up. (-h) << 1 doubles the negated height, so 32 gives
                // -64.
                this.yPosBlue = -this.enemyBlue.getHeight();
                this.xPosBlue = -this.enemyBlue.getWidth();
                this.xPosBlue2 = GameCore.WIDTH + this.enemyBlue.getWidth();
                this.yPosBlue2 = -this.enemyBlue.getHeight() << 1;
                this.enemyBlue.setPositiongEnemyHeli(this.xPosBlue, this.yPosBlue);
                this.enemyBlue.setFrame(2);
                this.enemyBlue.setVisible(true);
                this.enemyBlue.health = 6;
                this.enemyBlue2.setPositiongEnemyHeli(this.xPosBlue2, this.yPosBlue2);
                this.enemyBlue2.setFrame(1);
                this.enemyBlue2.setVisible(true);
                this.enemyBlue2.health = 6;
                // One respawn counted for the pair.
                this.countEnemyPesawat++;
            } else {
                this.enemyBlue.setVisible(false);
                this.enemyBlue2.setVisible(false);
            }
            // A new group may be chosen for the next tick.
            this.randomInt = this.rand.nextInt(5);
        }
        // While the boss shows, the pair's shots are hidden instead of moved.
        if (!this.sBEnemy2.showBoss) {
            int i8 = 0;
            while (i8 < this.pelor.length) {
                this.pelor[i8].advanceBulletBaredHijau1();
                if (this.pelor[i8].getY() > HEIGHT) {
                    this.pelor[i8].setVisible(false);
                }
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
     * One tick of the single enemy: movement and animation, bomb and player shot tests, and a
     * respawn at (100, -50) with 6 health once it falls below the screen. It also handles the ship
     * collision and, unless the boss shows, firing into pelor and pelor2, with those pools moved
     * and tested.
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
        // randomInt is redrawn only when the enemy returns; while the boss shows, the enemy stays
        // hidden instead.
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
                // This enemy passes 15 as the third shoot argument, where the column shooters pass
                // 8.
                this.enemy.shootBulletEnemyBaredHijau(this.countBulletEnemy, 0, 15, 60);
            }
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
            while (i10 < this.pelor.length) {
                this.pelor[i10].setVisible(false);
                this.pelor2[i10].setVisible(false);
                ++i10;
            }
        }
    }
    
       /**
        * One tick of the enemy2 column: hit tests and movement per member, and a respawn of the
        * whole column once its last member is below the screen. Members 0 and 1 fire once the lead
        * has moved right of x 50.
        */
       private void updateEnemy2Group(){
        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }
        for (int i = 0; i < enemy2.length; i++) {
            handleEnemyHit(enemy2[i], blinkSprite);

            enemy2[i].advanced2();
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
            if (!ship.die) {
                handleCollisionHit(enemy2[i], ship);
            }
        }

        // the whole wave has left the screen: respawn it above the top unless the boss is shown
        if (enemy2[enemy2.length - 1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                // Respawn stack: yPos2 starts at -50 and drops 60 before each member, so y = -110,
                // -170, -230, -290.
                yPos2 = -50;
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, yPos2 -= 60);
                    enemy2[i].setFrame(0);
                    enemy2[i].setVisible(true);
                    enemy2[i].health = 6;
                    // Counted once per member, four per wave.
                    countEnemyPesawat++;

                }
            } else {
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setVisible(false);
                }
            }
            randomInt = rand.nextInt(5);
        }


        // Firing starts once the lead enemy moves right of its spawn x of 50, and stops while the
        // boss shows; in the other case the four shot pools are hidden.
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
                // pelor and pelor2 use one advance routine, and pelor3 and pelor4 use another.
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
     * One tick of the enemy3 column. It mirrors updateEnemy2Group at x 150, except that a respawn
     * is counted once per wave.
     */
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

        // As with the enemy2 wave, the wave is only hidden while the boss is shown.
        if (enemy3[enemy3.length - 1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {
                // Same stack as enemy2, at x 150: -110, -170, -230, -290.
                yPos3 = -50;
                for (int i = 0; i < enemy3.length; i++) {
                    enemy3[i].setPositiongEnemy2(150, yPos3 -= 60);
                    enemy3[i].setFrame(0);
                    enemy3[i].setVisible(true);
                    enemy3[i].health = 6;

                }
                countEnemyPesawat++;
            } else {
                for (int i = 0; i < enemy3.length; i++) {
                    enemy3[i].setVisible(false);
                }
            }
            randomInt = rand.nextInt(5);
        }


        // Shooting starts once the lead enemy is left of its spawn x of 150, and it stops while
        // the boss is shown.
        if (enemy3[0].getX() < 150 && !sBEnemy2.showBoss) {
            if (enemy3[0].isVisible() && !enemy3[0].hit) {
                enemy3[0].shotClockEnemy1--;
                enemy3[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy3[1].isVisible() && !enemy3[1].hit) {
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
     * Both columns in one tick. enemy3 leads and enemy2 follows, all eight shot pools are used,
     * and members 0 and 1 of each column fire while enemy3's lead is left of x 150.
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
                // On a 320 px screen, enemy2 starts moving once enemy3[0] passes y 100.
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

        // The two columns respawn together once enemy2's last member is below the screen, at y -40
        // to -160, with hit cleared.
        if ( enemy2[enemy2.length - 1].getY() > HEIGHT) {
            if (!sBEnemy2.showBoss) {

                yPos2 = -40;
                yPos3 = -40;
                for (int i = 0; i < enemy2.length; i++) {
                    enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
                    enemy2[i].setFrame(0);
                    enemy2[i].setVisible(true);
                    enemy2[i].health = 6;
                    enemy2[i].hit = false;

                    enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
                    enemy3[i].setFrame(0);
                    enemy3[i].setVisible(true);
                    enemy3[i].health = 6;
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
                // The enemy3 members fire spread shots, each on its own shot clock.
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
                if (!ship.die) {
                    handleBulletHit(ship, pelor6[i]);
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
     * One tick of the row of four: per-member movement, bomb, collision and player shot tests. The
     * row then respawns at x 85 to 190 once its first member is below the screen, and members 0 to
     * 2 fire into pelor to pelor3 unless the boss shows.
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



        countBulletEnemy++;
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }



        if (enemyTiger[0].getY() > HEIGHT) {

            if (!sBEnemy2.showBoss) {
                yPosEnemyTiger = -40;
                xPosEnemyTiger = 50;

                for (int i = 0; i < enemyTiger.length; i++) {
                    enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
                    enemyTiger[i].setVisible(true);
                    enemyTiger[i].health = 6;
                }
             
            } else {

                // Only enemyTiger[0] decides the respawn, and only it is hidden while the boss
                // shows.
                enemyTiger[0].setVisible(false);

            }
            randomInt = rand.nextInt(5);
        }
      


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
               
                // The bullet is tested once per visible, unhit tiger, and not at all once none
                // remain.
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
     * One tick of the kamikazes: they advance and can only crash into the ship. Once both are
     * below the screen and no boss shows, they return 40 px above the top at a fresh random column
     * pair, and randomInt is redrawn.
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
            // For example, 2 sends them in from x 120 and x 210.
            randomPosKamKaze = rand.nextInt(3);
            randomInt = rand.nextInt(5);
            kamiKaze.setPositiongEnemyHeli(kamiKazeXs[randomPosKamKaze], -40);
            kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPos[randomPosKamKaze], -40);

        }
    }
    
    /**
     * Both columns with enemy2 leading. enemy3 waits until enemy2[0] passes HEIGHT - 220, and the
     * pair resets when enemy3's last member is below the screen. Firing runs while enemy2's lead
     * is right of x 50, using all eight shot pools.
     */
    private void updateEnemyAttacks() {
        // countBulletEnemy cycles through 0 to NUM_BULLET_ENEMY - 1 and is passed as the first
        // argument of each shoot call. With NUM_BULLET_ENEMY = 5 it runs 1, 2, 3, 4, 0, and so on.
        countBulletEnemy++;


        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }

        for (int i = 0; i < enemy2.length; i++) {


            handleEnemyHit(enemy2[i], blinkSprite);
            handleEnemyHit(enemy3[i], blinkSprite);

            enemy2[i].advanced2();
            if (enemy2[0].getY() > HEIGHT - 220) {
                enemy3[i].advanced3();
            }


            switch (Ship.stateFire) {


                case 1:

                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy2[i], peluru[j]);
                            handleEnemyHit(enemy3[i], peluru[j]);

                        }
                    }
                    break;

                case 2:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy2[i], peluru[j]);
                            handleEnemyHit(enemy3[i], peluru[j]);

                        }
                    }
                    break;
                case 3:
                    for (int j = 0; j < peluru.length; j++) {
                        if (peluru[j].isAppear()) {
                            handleEnemyHit(enemy2[i], peluru[j]);
                            handleEnemyHit(enemy3[i], peluru[j]);

                        }
                    }
                    for (int j = 0; j < bulLeft.length; j++) {
                        if (bulLeft[j].isAppear()) {
                            handleEnemyHit(enemy2[i], bulLeft[j]);
                            handleEnemyHit(enemy3[i], bulLeft[j]);

                        }
                    }

                    for (int j = 0; j < bulRight.length; j++) {
                        if (bulRight[j].isAppear()) {
                            handleEnemyHit(enemy2[i], bulRight[j]);

                            handleEnemyHit(enemy3[i], bulRight[j]);

                        }
                    }
                    break;
                case 4:

                    for (int j = 0; j < bulLaser.length; j++) {
                        if (bulLaser[j].isAppear()) {
                            handleEnemyHit(enemy2[i], bulLaser[j]);
                            handleEnemyHit(enemy3[i], bulLaser[j]);

                        }
                    }
                    break;
                default:
                    break;
            }

            //collsion antara enemy dengan ship
            if (!ship.die) {
                handleCollisionHit(enemy2[i], ship);
                handleCollisionHit(enemy3[i], ship);

            }

        }


        // The whole wave resets only after the last enemy3 drops below HEIGHT.
        if (enemy3[enemy3.length - 1].getY() > HEIGHT) {

            if (!sBEnemy2.showBoss) {
                yPos2 = -40;
                yPos3 = -40;
                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].setPositiongEnemy2(50, (yPos2 * (ig + 1)));
                    enemy2[ig].setFrame(0);
                    enemy2[ig].setVisible(true);
                    // Health comes from the Enemy's HEALTH_ENEMY_VALUE rather than the fixed 6
                    // used by the other respawns.
                    enemy2[ig].health = enemy2[ig].HEALTH_ENEMY_VALUE;
                    enemy2[ig].hit = false;

                    enemy3[ig].setPositiongEnemy2(150, (yPos3 * (ig + 1)));
                    enemy3[ig].setFrame(0);
                    enemy3[ig].setVisible(true);
                    enemy3[ig].health = enemy3[ig].HEALTH_ENEMY_VALUE;

                    enemy3[ig].hit = false;

                }
            } else {
                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].setVisible(false);
                    enemy3[ig].setVisible(false);
                }

            }

            randomInt = rand.nextInt(5);
        }

        // The four shooters fire only after the lead enemy moves right of x 50 and while no boss
        // shows.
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

            for (int ic = 0; ic < pelor.length; ic++) {

                pelor[ic].advanceBulletBaredHijau1();
                if (pelor[ic].getY() > HEIGHT) {
                    pelor[ic].setVisible(false);
                }

                if (!ship.die) {
                    handleBulletHit(ship, pelor[ic]);
                }
            }

            for (int ic = 0; ic < pelor2.length; ic++) {

                pelor2[ic].advanceBulletBaredHijau1();
                if (pelor2[ic].getY() > HEIGHT) {
                    pelor2[ic].setVisible(false);
                }

                if (!ship.die) {
                    handleBulletHit(ship, pelor2[ic]);
                }
            }

            for (int ic = 0; ic < pelor3.length; ic++) {

                pelor3[ic].advanceBulletEnemy2();
                if (pelor3[ic].getY() > HEIGHT) {
                    pelor3[ic].setVisible(false);
                }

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
     * Runs one group per tick by level and randomInt, then animates both columns and counts kills.
     * Level 1: 0 and 3 single enemy, 1 enemy2, 2 and 4 enemy3. Level 2: 0 single, 1 and 3 enemy2,
     * 2 and 4 enemy3. Level 3: 0 and 2 row, 1 attacks, 3 single, 4 both columns. Level 4: 0 both
     * columns, 1 kamikazes, 2 attacks, 3 side pair, 4 row. Level 5: 0 attacks, 1 and 3 kamikazes,
     * 2 row, 4 side pair. Level 6: 0 row, 1 attacks, 2 kamikazes, 3 side pair, 4 single.
     */
    private void updateEnemyPatterns() {
        switch (ResourceManager.level) {
            case 1:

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

                // musuhMati grows by one for each index whose enemy2 or enemy3 shows frame 5 on
                // this call.
                for (int ig = 0; ig < enemy2.length; ig++) {
                    enemy2[ig].update();
                    enemy3[ig].update();
                    if (enemy2[ig].getFrame() == 5 || enemy3[ig].getFrame() == 5) {
                        ResourceManager.musuhMati++;

                    }
                }

                break;
            case 2:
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
    
    /**
     * One game tick: intro scroll, the life check and the map medal blink. Then, once the ready
     * countdown has passed and isPlay is set, it runs the bomb animation, shake, pointer movement
     * and the current level's stage. Each stage scrolls the terrain, animates the explosions,
     * advances its timer, and runs player shots, the boss, enemies and the item. Levels 1 to 3 run
     * player shots before the enemies; levels 4 to 6 run them after.
     */
    public void update() {
        // Intro scrolling
        if (intro == 0) {
            // At 1 px per update, on a 320 px screen the text takes 470 updates to reach -150;
            // fastScroll cuts the steps to a fifth.
            if (indexY > -150) {
                if (fastScroll) {
                    indexY -= 5;
                } else {
                    indexY--;
                }
            } else {
                intro = 1;
                fastScroll = false;
            }
        }

        // lifePlane runs on every tick, even off the play screen.
        lifePlane();

        // Overlay sprite blink
        if (statePlay == 2) {
            // Level 7's map hides the blinking pair, and off the map all five medals are hidden.
            if (ResourceManager.level != 7) {
                animFrame++;
                if (animFrame < 3) {
                    if (medalSprites[0] != null) {
                        medalSprites[0].setVisible(true);
                        medalSprites[1].setVisible(false);
                    }
                } else if (animFrame < 6) {
                    if (medalSprites[0] != null) {
                        medalSprites[0].setVisible(false);
                        medalSprites[1].setVisible(true);
                    }
                } else {
                    animFrame = 0;
                }
            } else if (medalSprites[0] != null) {
                medalSprites[0].setVisible(false);
                medalSprites[1].setVisible(false);
            }
        } else if (medalSprites[0] != null) {
            medalSprites[0].setVisible(false);
            medalSprites[1].setVisible(false);
            medalSprites[2].setVisible(false);
            medalSprites[3].setVisible(false);
            medalSprites[4].setVisible(false);
        }

        // === Main gameplay section ===
        if (readyCounter >= 20 && isPlay) {
            // Bomb blink
            if (bombUsed) {
                // Centred on screen every tick while the bomb runs.
                blinkSprite.setVisible(true);
                blinkSprite.setPosition(GameCore.WIDTH / 2 - blinkSprite.getWidth() / 2, GameCore.HEIGHT / 2 - blinkSprite.getHeight() / 2);
                blinkTimer--;
                if (blinkTimer <= 0) {
                    blinkTimer = 3;
                    blinkSprite.nextFrame();
                    blinkCount++;
                    if (blinkCount > 20) {
                        blinkSprite.setVisible(false);
                        // Flips bombUsed back to false, ending the bomb.
                        bombUsed = !bombUsed;
                        blinkCount = 0;
                    }
                }
            }

            shakelayer();
            // Pointer movement uses the same bounds as the keys, except on the right, where it
            // stops when the ship's right edge reaches the screen edge.
            if (movingDown && ship.getY() < HEIGHT - 70) ship.moveDown();
            if (movingLeft && ship.getX() > 0) ship.moveLeft();
            if (movingRight && ship.getX() + ship.getWidth() < GameCore.WIDTH) ship.moveRight();
            if (movingUp && ship.getY() > 25) ship.moveUp();

            switch (ResourceManager.level) {
                case 1:
                    // In state 1 (the banner) the stage is skipped.
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    // Level 1 ends on its timer. From 1951 to 1999 auto-fire stops, the field
                    // clears and the ship climbs 7 px per tick, 343 px over 49 ticks. At 2000,
                    // level 2 is set up and the summary is flagged.
                    if (countTime < 2000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1950 && bossCountReset < 2000) {
                            Ship.autoFire = false;
                            resetPositions();
                            ship.move(0, -7);
                        }
                    } else {
                        try {
                            setLevelAndReset(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        countTime = 0;
                        bossCountReset = 0;
                        clearmision = true;
                    }
                    updatePlayerBullets();
                    try {
                        updateBossFight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateEnemyPatterns();
                    // The turret joins only after more than four enemy respawns.
                    if (countEnemyPesawat > 4) {
                        updateEnemyTurrets();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    break;

                case 2:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    // Level 2 summons its boss. The warning appears at 901 and loops its frames
                    // while countTime runs on, and at 1000 the boss shows and the map layers and
                    // warning are cleared.
                    if (countTime < 1000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        // Warning window: 901 creates the sprite on frame 0, 902 to 904 show frame
                        // 1, 905 frame 2 and 906 frame 3. At 907 the counter rewinds to 900,
                        // repeating the cycle.
                        if (bossCountReset > 900 && bossCountReset < 902) {
                            if (warningSprite == null) {
                                // Built from /titleImg plus the language's warning file and
                                // centred by half its 177 px width. The boss is moved to just
                                // above the top, centred.
                                warningSprite = new Sprite(CounterFlight.loadImage("/titleImg" + warningPaths[Translator.getIndexLanguage()]), 177, 59);
                                warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                warningSprite.setFrame(0);
                                layerMan.insert(warningSprite, 1);
                            }
                        } else if (bossCountReset < 905 && warningSprite != null) {
                            warningSprite.setFrame(1);
                        } else if (bossCountReset < 906 && warningSprite != null) {
                            warningSprite.setFrame(2);
                        } else if (bossCountReset < 907 && warningSprite != null) {
                            warningSprite.setFrame(3);
                        } else if (bossCountReset < 908 && warningSprite != null) {
                            bossCountReset = 900;
                        }
                    } else {
                        // While the boss shows, this branch runs on every tick, holding both
                        // counters at 0.
                        countTime = 0;
                        bossCountReset = 0;
                        sBEnemy2.showBoss = true;
                        clearLayers();
                    }
                    updatePlayerBullets();
                    try {
                        updateBossFight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateEnemyPatterns();
                    if (countEnemyPesawat > 4) {
                        updateEnemyTurrets();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    break;

                case 3:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    // Same warning cycle around 1400, with the boss shown at 1500. The explicit
                    // condition keeps this branch from running again once the boss shows.
                    if (countTime < 1500 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1400 && bossCountReset < 1402) {
                            if (warningSprite == null) {
                                warningSprite = new Sprite(CounterFlight.loadImage("/titleImg" + warningPaths[Translator.getIndexLanguage()]), 177, 59);
                                warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                warningSprite.setFrame(0);
                                layerMan.insert(warningSprite, 1);
                            }
                        } else if (bossCountReset < 1405 && warningSprite != null) {
                            warningSprite.setFrame(1);
                        } else if (bossCountReset < 1406 && warningSprite != null) {
                            warningSprite.setFrame(2);
                        } else if (bossCountReset < 1407 && warningSprite != null) {
                            warningSprite.setFrame(3);
                        } else if (bossCountReset < 1408 && warningSprite != null) {
                            bossCountReset = 1400;
                        }
                    } else if (countTime >= 1500 && !sBEnemy2.showBoss) {
                        sBEnemy2.showBoss = true;
                        countTime = 0;
                        bossCountReset = 0;
                        clearLayers();
                    }
                    updatePlayerBullets();
                    try {
                        updateBossAlt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateEnemyPatterns();
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;

                case 4:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    // Level 4 also ends on its timer: from 1951 to 1999 the field clears and the
                    // ship climbs, then level 5 is set up.
                    if (countTime < 2000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1950 && bossCountReset < 2000) {
                            resetPositions();
                            ship.move(0, -7);
                        }
                    } else {
                        try {
                            setLevelAndReset(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        countTime = 0;
                        bossCountReset = 0;
                        clearmision = true;
                    }
                    updateEnemyPatterns();
                    updatePlayerBullets();
                    try {
                        updateBossPhase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;

                case 5:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    // Level 5 uses level 3's timing.
                    if (countTime < 1500 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1400 && bossCountReset < 1402) {
                            if (warningSprite == null) {
                                warningSprite = new Sprite(CounterFlight.loadImage("/titleImg" + warningPaths[Translator.getIndexLanguage()]), 177, 59);
                                warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                warningSprite.setFrame(0);
                                layerMan.insert(warningSprite, 1);
                            }
                        } else if (bossCountReset < 1405 && warningSprite != null) {
                            warningSprite.setFrame(1);
                        } else if (bossCountReset < 1406 && warningSprite != null) {
                            warningSprite.setFrame(2);
                        } else if (bossCountReset < 1407 && warningSprite != null) {
                            warningSprite.setFrame(3);
                        } else if (bossCountReset < 1408 && warningSprite != null) {
                            bossCountReset = 1400;
                        }
                    } else if (countTime >= 1500 && !sBEnemy2.showBoss) {
                        sBEnemy2.showBoss = true;
                        countTime = 0;
                        bossCountReset = 0;
                        clearLayers();
                    }
                    updateEnemyPatterns();
                    updatePlayerBullets();
                    try {
                        updateBossPhase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;

                case 6:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    // Level 6 shows its warning around 1900, and at 2000 plays the fusion
                    // animation before the boss appears.
                    if (countTime < 2000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1900 && bossCountReset < 1902) {
                            if (warningSprite == null) {
                                warningSprite = new Sprite(CounterFlight.loadImage("/titleImg" + warningPaths[Translator.getIndexLanguage()]), 177, 59);
                                warningSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                warningSprite.setFrame(0);
                                layerMan.insert(warningSprite, 1);
                            }
                        } else if (bossCountReset < 1905 && warningSprite != null) {
                            warningSprite.setFrame(1);
                        } else if (bossCountReset < 1906 && warningSprite != null) {
                            warningSprite.setFrame(2);
                        } else if (bossCountReset < 1907 && warningSprite != null) {
                            warningSprite.setFrame(3);
                        } else if (bossCountReset < 1908 && warningSprite != null) {
                            bossCountReset = 1900;
                        }
                    } else if (countTime >= 2000 && !sBEnemy2.showBoss) {
                        if (fusionSprite == null) {
                            // Starts 290 px above the top (twice 145) and drops 20 px per tick
                            // until its y reaches 36 (145 / 4). That takes 17 ticks and lands it
                            // at y 50.
                            fusionSprite = new Sprite(CounterFlight.loadImage("/animasifusion.png"), 142, 145);
                            fusionSprite.setPosition(GameCore.WIDTH / 2 - fusionSprite.getWidth() / 2, fusionSprite.getHeight() * -2);
                            layerMan.insert(fusionSprite, 1);
                            fusionSprite.setFrame(0);
                            fusionSprite.setPosition(GameCore.WIDTH / 2 - fusionSprite.getWidth() / 2, fusionSprite.getHeight() * -2);
                        }
                        if (fusionSprite != null) {
                            if (fusionSprite.getY() < fusionSprite.getHeight() / 4) {
                                fusionSprite.move(0, 20);
                            } else {
                                fusionFrame++;
                                // Frames change at counts 6, 9 and 12. At 15 the animation is
                                // removed, the boss is placed half its height below the top, and
                                // the counters reset.
                                if (fusionFrame < 3) {
                                    fusionSprite.setFrame(0);
                                } else if (fusionFrame == 6) {
                                    fusionSprite.setFrame(1);
                                } else if (fusionFrame == 9) {
                                    fusionSprite.setFrame(2);
                                } else if (fusionFrame == 12) {
                                    fusionSprite.setFrame(3);
                                } else if (fusionFrame == 15) {
                                    layerMan.remove(fusionSprite);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, sBEnemy2.getHeight() / 2);
                                    sBEnemy2.showBoss = true;
                                    countTime = 0;
                                    bossCountReset = 0;
                                    fusionFrame = 0;
                                }
                            }
                        }
                    }
                    // Once the boss shows, the counters stay at 0, so clearLayers runs on every
                    // tick from then on.
                    if (countTime == 0 || bossCountReset == 0) clearLayers();
                    updateEnemyPatterns();
                    updatePlayerBullets();
                    try {
                        updateBossPhaseAlt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;
            }
        }
    }
    
    /**
     * Drops the HUD images so render reloads them on the play screen, and requests garbage
     * collection.
     */
    public void nullIngame() {
        // Release the cached images
        this.hudScoreImage = null;
        this.hudPanelImage = null;
        System.gc();
    }
    
    /**
     * Removes the map screen's layers (the background and five medals, when built) and the fusion
     * and warning sprites, then drops the map, medal and banner images. It nulls banner, so
     * callers load the banner after calling it.
     */
    private void clearLayers() {
        // medalSprites[0] stands for the whole map set having been built.
        if (this.medalSprites[0] != null) {
            this.layerMan.remove(this.background);
            this.layerMan.remove(this.medalSprites[0]);
            this.layerMan.remove(this.medalSprites[1]);
            this.layerMan.remove(this.medalSprites[2]);
            this.layerMan.remove(this.medalSprites[3]);
            this.layerMan.remove(this.medalSprites[4]);
            this.background = null;
            this.medalSprites[0] = null;
            this.medalSprites[1] = null;
            this.medalSprites[2] = null;
            this.medalSprites[3] = null;
            this.medalSprites[4] = null;
        }
        if (fusionSprite != null) {
            layerMan.remove(fusionSprite);
            fusionSprite = null;
        }
        if (warningSprite != null) {
            layerMan.remove(warningSprite);
            warningSprite = null;
        }
        this.mapImage = null;
        this.medalImage = null;
        this.banner = null;
        System.gc();
    }
    
    /**
     * For render your components game.
     * area.
     */
    public void render(Graphics g) {
        // Draws according to statePlay. State 0 paints the layers with the shake offset, then the
        // HUD; state 1 shows the banner and its 80-frame countdown. State 2 shows the map,
        // dialogue and medals, or the mission summary. A closed dialogue moves the screen to state
        // 1 at the end.
        g.setColor(0x00000000);

        switch (statePlay) {
            case 0:

                // Both HUD images load together, sized for screens wider than 240 px or for
                // smaller ones.
                if(hudScoreImage == null && hudPanelImage == null) {
                    if(GameCore.WIDTH > 240) {
                        hudScoreImage = CounterFlight.loadImage("/hudscore320x240.png");
                        hudPanelImage = CounterFlight.loadImage("/panelhud320x240.png");
                    } else {
                        hudScoreImage = CounterFlight.loadImage("/hudscore.png");
                        hudPanelImage = CounterFlight.loadImage("/panelhud.png");
                    }
                }

                if (hudScoreImage != null) {

                    // The LayerManager is drawn with its view origin shifted horizontally by
                    // shakeOffset.
                    layerMan.paint(g, shakeOffset, 0);

                    g.setColor(0x00FFFFFF);

                    // The ready text shows for 21 frames over a black strip; update starts play
                    // once the count reaches 20.
                    if (readyCounter <= 20) {
                        readyCounter += 1;
                        g.setColor(0x00000000);
                        g.fillRect( 0, GameCore.HEIGHT / 2 - 4, GameCore.WIDTH, (20 + 4) );
                        g.setColor(0x00FFFFFF);
                        textFont.drawString(g, Translator.get(28),
                                            GameCore.WIDTH / 2, GameCore.HEIGHT / 2,
                                            Graphics.HCENTER|Graphics.TOP);
                    }

                    // Wide layout: lives, bombs and MENU sit on the bottom panel, with the bar at
                    // x 52. The narrow layout puts the bar at x 12.
                    if(GameCore.WIDTH > 240) {
                        g.drawImage(hudScoreImage, 0, 0, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(hudPanelImage, 0, GameCore.HEIGHT - hudPanelImage.getHeight(), Graphics.TOP|Graphics.LEFT);
                        // Text sits the bar image's height plus 9 px above the bottom.
                        textFont.drawString(g, " " + Ship.LIFE,
                                            GameCore.WIDTH / 2 - 9,
                                            Ingame.HEIGHT - (barImage.getHeight() + 9),
                                            Graphics.TOP|Graphics.LEFT);
                        textFont.drawString(g, " " + Ship.BOMB,
                                            GameCore.WIDTH / 2 + 40,
                                            Ingame.HEIGHT - (barImage.getHeight() + 9),
                                            Graphics.TOP|Graphics.LEFT);
                        textFont.drawString(g, "MENU",
                                            WIDTH - 86,
                                            Ingame.HEIGHT - (barImage.getHeight() + 9),
                                            Graphics.TOP|Graphics.LEFT);

                        // re size the ship's life bar
                        g.drawImage(barBackground, 52,
                                    Ingame.HEIGHT - (barImage.getHeight() + 9),
                                    Graphics.TOP|Graphics.LEFT);
                        // Clipping to xBar pixels wide shows only that much of the bar over the
                        // barBackground. With the initial 64, up to 64 px of the bar are visible.
                        g.setClip(52,
                                  Ingame.HEIGHT - (barImage.getHeight() + 9),
                                  xBar, 16);

                        g.drawImage(barImage, 52,
                                    Ingame.HEIGHT - (barImage.getHeight() + 9),
                                    Graphics.TOP|Graphics.LEFT);

                        // The clip is reset so later drawing is not cut to the bar.
                        g.setClip( 0, 0, GameCore.WIDTH, GameCore.HEIGHT );

                    } else {

                        g.drawImage(hudScoreImage, 0, 0, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(hudPanelImage, 0, GameCore.HEIGHT - hudPanelImage.getHeight(), Graphics.TOP|Graphics.LEFT);
                        textFont.drawString(g, " " + Ship.LIFE,
                                            112,
                                            Ingame.HEIGHT - (barImage.getHeight() + 9),
                                            Graphics.TOP|Graphics.LEFT);
                        textFont.drawString(g, " " + Ship.BOMB,
                                            WIDTH - 80,
                                            Ingame.HEIGHT - (barImage.getHeight() + 9),
                                            Graphics.TOP|Graphics.LEFT);
                        textFont.drawString(g, "MENU",
                                            WIDTH - 45,
                                            Ingame.HEIGHT - (barImage.getHeight() + 9),
                                            Graphics.TOP|Graphics.LEFT);

                        // re size the ship's life bar

                        g.drawImage(barBackground, 12,
                                    Ingame.HEIGHT - (barImage.getHeight() + 9),
                                    Graphics.TOP|Graphics.LEFT);
                        g.setClip(12,
                                  Ingame.HEIGHT - (barImage.getHeight() + 9),
                                  xBar, 16);

                        g.drawImage(barImage, 12,
                                    Ingame.HEIGHT - (barImage.getHeight() + 9),
                                    Graphics.TOP|Graphics.LEFT);

                        g.setClip( 0, 0, GameCore.WIDTH, GameCore.HEIGHT );
                    }

                    // Score centred at the top.
                    textFont.drawString(g, Translator.get(51) + " "
                                           + ResourceManager.score,
                                        WIDTH/2, 6,
                                        Graphics.HCENTER|Graphics.TOP);
                }
                break;


            // Banner screen: black fill, banner and three text lines. At 80 frames, play starts.
            case 1:
                g.setColor(0x00000000);

                g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                g.setColor(0x00FFFFFF);
                // banner must already be loaded by the handler that closed the dialogue.
                g.drawImage(banner, (GameCore.WIDTH / 2) - (banner.getWidth() / 2), 15,
                            Graphics.TOP|Graphics.LEFT);
                textFont.drawString(g, Translator.get(37), GameCore.WIDTH / 2,
                                    (GameCore.HEIGHT - 100), Graphics.HCENTER|Graphics.TOP);

                utilFont.write(g, Translator.get(38), GameCore.WIDTH / 2, (GameCore.HEIGHT - 80), 240, textFont,
                                    Graphics.HCENTER|Graphics.TOP);

                utilFont.write(g, Translator.get(24), GameCore.WIDTH / 2, (GameCore.HEIGHT - 45), 240, textFont,
                                    Graphics.HCENTER|Graphics.TOP);
                frameCount += 1;
                if (frameCount == 80) {
                    try {
                        clearLayers();
                        frameCount = 0;
                        // Only the first start builds the level: startLevel runs while the global
                        // state is 0, which is then set to 1. Later banners skip this, since
                        // setLevelAndReset has already reset everything, and the clearLayers call
                        // above has removed the map layers from the shared manager.
                        if (ResourceManager.statePlay == 0) {
                            // The "New Game" button starts at level 1; any other entry resumes
                            // ResourceManager.level.
                            if (ResourceManager.button.equals("New Game")) {
                                startLevel(1);
                                ResourceManager.statePlay = 1;
                                ship.setVisible(true);
                            } else {
                                startLevel(ResourceManager.level);
                                ResourceManager.statePlay = 1;
                                ship.setVisible(true);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Play state; the HUD and the ready countdown follow.
                    statePlay = 0;
                }
                break;

            case 2:
                g.setColor(0x00000000);
                g.fillRect( 0, 0, GameCore.WIDTH, GameCore.HEIGHT );
                // Built once, from /titleImg plus the language's file.
                if (textMenuSprite == null) {
                    textMenuSprite = new Sprite( CounterFlight.loadImage(new StringBuffer("/titleImg")
                            .append(textMenuPaths[Translator.getIndexLanguage()]).toString()), 208, 28);
                }

                // Mission summary: the title on frame 5, the credits frame, coins, score, kills
                // and the high score, with a prompt at the bottom right. The break skips the medal
                // placement.
                if(clearmision) {
                    g.setColor(0x00000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    g.setColor(0x00FFFFFF);
                    textMenuSprite.paint( g );
                    textMenuSprite.setPosition((GameCore.WIDTH / 2) - (textMenuSprite.getWidth()/2), (HEIGHT / 2) - 110);
                    textMenuSprite.setFrame( 5 );
                    g.drawImage(imgCredit, GameCore.WIDTH / 2 - imgCredit.getWidth() / 2,
                                GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2, Graphics.TOP|Graphics.LEFT);

                    textFont.drawString(g, Translator.get(39) + " : "+ Ship.COIN, GameCore.WIDTH / 2,
                                        (GameCore.HEIGHT / 2) - (imgCredit.getHeight() / 2) +
                                        (imgCredit.getHeight() / 2 - 60),
                                        Graphics.HCENTER|Graphics.TOP);
                    textFont.drawString(g, Translator.get(11) + " : "
                                           + ResourceManager.score, GameCore.WIDTH / 2,
                                        (GameCore.HEIGHT / 2) - (imgCredit.getHeight() / 2) +
                                        (imgCredit.getHeight() / 2 - 30),
                                        Graphics.HCENTER|Graphics.TOP);
                    textFont.drawString(g, Translator.get(40) + " : "
                                           + ResourceManager.musuhMati, GameCore.WIDTH / 2,
                                        (GameCore.HEIGHT / 2) - (imgCredit.getHeight() / 2) +
                                        (imgCredit.getHeight() / 2 - 5),
                                        Graphics.HCENTER|Graphics.TOP);
                    textFont.drawString(g, Translator.get(12) + " : "
                                           + ResourceManager.hiScore, GameCore.WIDTH / 2,
                                        (GameCore.HEIGHT / 2) - (imgCredit.getHeight() / 2) +
                                        (imgCredit.getHeight() / 2 + 20),
                                        Graphics.HCENTER|Graphics.TOP);

                    textFont.drawString(g, Translator.get(10), WIDTH - 10,
                                        HEIGHT - 5,
                                        Graphics.BOTTOM|Graphics.RIGHT);

                    break;
                } else {
                    g.setColor(0x00000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    // Level 1 intro: the story text scrolls up at indexY, with a yellow prompt bar
                    // along the bottom.
                    if (intro == 0 && ResourceManager.level == 1) {
                        g.setColor(0x00FFFFFF);
                        //add for scrolling dialogue

                        utilFont.write(g, TranslatorDialogue.get(0),  GameCore.WIDTH / 2,
                                       indexY, 240,
                                       textFont, Graphics.HCENTER|Graphics.TOP);
                        g.setColor(0x00FFF333);
                        g.fillRect(0, GameCore.HEIGHT - 24, GameCore.WIDTH, 24);
                        g.setColor(0x00000000);
                        textFont.drawString(g, Translator.get(36),
                                GameCore.WIDTH / 2, GameCore.HEIGHT - 20, Graphics.HCENTER|Graphics.TOP);
                    } else {
                        // First map frame: loads the map for the screen shape (320x240 frames when
                        // wider than 240, else 240x320). The map and five medal sprites are each
                        // inserted at index 0, so the medals paint above the map. All medals start
                        // parked at x -100.
                        if (mapImage == null) {
                            if(GameCore.WIDTH > 240) {
                                mapImage = CounterFlight.loadImage("/maaapppp2.png");
                                background = new Sprite(
                                        mapImage, 320, 240);
                            } else {
                                mapImage = CounterFlight.loadImage("/maaapppp.png");
                                background = new Sprite(
                                        mapImage, 240, 320);
                            }
                            layerMan.insert(background, 0);
                            medalImage = CounterFlight.loadImage("/medal-map.png");

                            medalSprites[0] = new Sprite(
                                    medalImage, 24, 44);
                            medalSprites[0].setFrame(0);
                            layerMan.insert(medalSprites[0], 0);

                            medalSprites[1] = new Sprite(
                                    medalImage, 24, 44);
                            medalSprites[1].setFrame(1);
                            layerMan.insert(medalSprites[1], 0);

                            medalSprites[2] = new Sprite(
                                    medalImage, 24, 44);
                            medalSprites[2].setFrame(2);
                            layerMan.insert(medalSprites[2], 0);

                            medalSprites[3] = new Sprite(
                                    medalImage, 24, 44);
                            // Medals 2, 3 and 4 all use frame 2.
                            medalSprites[3].setFrame(2);
                            layerMan.insert(medalSprites[3], 0);

                            medalSprites[4] = new Sprite(
                                    medalImage, 24, 44);
                            medalSprites[4].setFrame(2);
                            layerMan.insert(medalSprites[4], 0);

                            // set off layer medal
                            medalSprites[0].setPosition(-100, 0);
                            medalSprites[1].setPosition(-100, 0);
                            medalSprites[2].setPosition(-100, 0);
                            medalSprites[3].setPosition(-100, 0);
                            medalSprites[4].setPosition(-100, 0);
                        } // if image load null

                        // for paint layer
                        layerMan.paint(g, 0,0);

                        // Taps and keys advance the dialogue only after 35 frames here.
                        if (delayCounter >= 35) {
                            dialogueEnabled = true;
                        } else {
                            delayCounter += 1;
                        }

                        // The dialogue is handled only once dialogueTimer reaches 5, so it starts
                        // on the sixth frame of this screen. The timer stops counting at 6.
                        if (dialogueTimer >= 5) {
                            if (dialogueOpen) {
                                dialogue.render(g);
                            } else {
                                // These indices end each level's dialogue (3 for level 1, 6, 9,
                                // 11, 16, then 20 for level 6). Once the dialogue is closed on one
                                // of them, dialogueDone moves the game to the banner state below.
                                // Index 27 leads to the win screen instead.
                                if (dialogue.index == 3 || dialogue.index == 6
                                        || dialogue.index == 9 || dialogue.index == 11 || dialogue.index == 16 || dialogue.index == 20) {
                                    dialogueDone = true;
                                }else if(dialogue.index == 27){

                                    try {
                                        counterFlight.showWinScreen();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // While the timer is 5 or less, delayCounter is forced back to 0. The
                        // 35-frame delay before taps are accepted therefore only starts counting
                        // once dialogueTimer is 6.
                        if (dialogueTimer <= 5) {
                            dialogueTimer += 1;
                            delayCounter = 0;
                        }
                    }
                }

                // place the medals on the map for the current level
                if (ResourceManager.level == 1 && intro != 0) {
                    // Each level prints its title (texts 42 to 48) and places the blinking pair 0
                    // and 1 on the current stage, with medals 2 to 4 marking cleared stages. The
                    // medals must exist, and on level 1 that holds once intro is not 0.
                    medalSprites[2].setVisible(false);
                    medalSprites[3].setVisible(false);
                    medalSprites[4].setVisible(false);
                    g.setColor(0x00FFFFFF);
                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(42),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                    } else {
                        textFont.drawString(g, Translator.get(42),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                    }
                } else if (ResourceManager.level == 2) {
                    medalSprites[2].setVisible(false);
                    medalSprites[3].setVisible(false);
                    medalSprites[4].setVisible(false);
                    g.setColor(0x00FFFFFF);
                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(43),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                    } else {
                        textFont.drawString(g, Translator.get(43),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                    }
                } else if (ResourceManager.level == 3) {
                    medalSprites[3].setVisible(false);
                    medalSprites[4].setVisible(false);
                    medalSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(44),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                        medalSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                    } else {
                        textFont.drawString(g, Translator.get(44),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                        medalSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                    }
                } else if (ResourceManager.level == 4) {
                    medalSprites[4].setVisible(false);
                    medalSprites[3].setVisible(true);
                    medalSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(45),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[3].setPosition(90, GameCore.HEIGHT - 140);
                        medalSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                        medalSprites[1].setPosition(270, GameCore.HEIGHT - 210);

                    } else {
                        textFont.drawString(g, Translator.get(45),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[3].setPosition(80, GameCore.HEIGHT - 180);
                        medalSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                        medalSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                    }

                } else if (ResourceManager.level == 5) {
                    medalSprites[4].setVisible(false);
                    medalSprites[3].setVisible(true);
                    medalSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(46),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[3].setPosition(90, GameCore.HEIGHT - 140);
                        medalSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                        medalSprites[1].setPosition(270, GameCore.HEIGHT - 210);
                    } else {
                        textFont.drawString(g, Translator.get(46),
                                WIDTH / 2, 34,
                                Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[3].setPosition(80, GameCore.HEIGHT - 180);
                        medalSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                        medalSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                    }

                } else if (ResourceManager.level == 6) {
                    medalSprites[3].setVisible(true);
                    medalSprites[4].setVisible(false);
                    medalSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(47),
                                            WIDTH / 2, 20, Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[3].setPosition(270, GameCore.HEIGHT - 210);
                        medalSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                        medalSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                    } else {
                        textFont.drawString(g, Translator.get(47),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[3].setPosition(200, GameCore.HEIGHT - 250);
                        medalSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                        medalSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                    }

                } else if (ResourceManager.level == 7) {
                    medalSprites[3].setVisible(true);
                    medalSprites[4].setVisible(true);
                    medalSprites[2].setVisible(true);
                    medalSprites[0].setVisible(false);
                    medalSprites[1].setVisible(false);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(48),
                                            WIDTH / 2, 20, Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        medalSprites[3].setPosition(270, GameCore.HEIGHT - 210);
                        medalSprites[4].setPosition(80, GameCore.HEIGHT - 140);
                    } else {
                        textFont.drawString(g, Translator.get(48),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        medalSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        medalSprites[3].setPosition(200, GameCore.HEIGHT - 250);
                        medalSprites[4].setPosition(80, GameCore.HEIGHT - 180);
                    }

                }

                break;
            default:
                break;
        }
        // Leaving the dialogue: a black frame, the banner state, play allowed again, and the map
        // timers and tap gate reset for the next visit.
        if (dialogueDone) {
            g.setColor(0x00000000);

            g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);

            dialogueDone = false;
            statePlay = 1;
            isPlay = true;

            delayCounter = 0;

            dialogueTimer = 0;

            dialogueEnabled = false;
        }
    }
    
    /**
     * When the pointer in the pressed state.
     */
    public void pointerPressed(int x, int y) {
        // Splits the screen. The bottom strip below HEIGHT - 20 holds a bomb button from WIDTH -
        // 100 to WIDTH - 60 and a menu button from WIDTH - 50 to the edge; on a 240 px screen
        // those are x 141 to 179 and 191 to 239. The menu button pauses during play and confirms
        // or advances on the map. Other taps between y 20 and HEIGHT - 22 steer the ship during
        // play.
        if (intro == 0 && ResourceManager.level == 1 ) {
            fastScroll = true;
        }
        // for press screen
        if (x > (GameCore.WIDTH - 100) && x < (GameCore.WIDTH - 60) && y > (GameCore.HEIGHT - 20)
                && y < (GameCore.HEIGHT)) {
            // Same bomb rule as the keys.
            if(statePlay != 2 && statePlay != 1) {
                if (!bombUsed) {
                    if (Ship.BOMB > 0) {
                        Ship.BOMB--;
                        bombUsed = true;
                    }
                }
            }
        } else if (x > (GameCore.WIDTH - 50) && x < (GameCore.WIDTH) && y > (GameCore.HEIGHT - 20)
                && y < (GameCore.HEIGHT)) {
            // pause

            if(statePlay == 0) {
                this.isPlay = false;
                nullIngame();
                counterFlight.showPauseScreen();
            } else if(statePlay == 2) {
                if(clearmision) {
                    clearmision = false;
                    ResourceManager.musuhMati = 0;
                    counterFlight.showSubmitScoreDialog();
                }
                if (dialogueEnabled) {

                    if (dialogueOpen) {
                        dialogue.nextMessage();
                    }

                    // Closing the dialogue here lets render see dialogueOpen false with an end
                    // index and set dialogueDone. The banner is loaded once and used by state 1.
                    if (dialogue.index == 3 && ResourceManager.level == 1) {
                        dialogueOpen = false;
                        clearLayers();
                        if(GameCore.WIDTH > 240) {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner_320.png");
                            }
                        } else {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner.png");
                            }
                        }

                    } else if (dialogue.index == 6 && ResourceManager.level == 2) {
                        dialogueOpen = false;
                        clearLayers();
                        if(GameCore.WIDTH > 240) {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner_320.png");
                            }
                        } else {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner.png");
                            }
                        }


                    } else if (dialogue.index == 9 && ResourceManager.level == 3) {
                        dialogueOpen = false;
                        clearLayers();
                        if(GameCore.WIDTH > 240) {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner_320.png");
                            }
                        } else {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner.png");
                            }
                        }

                    } else if (dialogue.index == 11 && ResourceManager.level == 4) {
                        dialogueOpen = false;
                        clearLayers();
                        if(GameCore.WIDTH > 240) {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner_320.png");
                            }
                        } else {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner.png");
                            }
                        }

                    } else if (dialogue.index == 16 && ResourceManager.level == 5) {
                        dialogueOpen = false;
                        clearLayers();
                        if(GameCore.WIDTH > 240) {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner_320.png");
                            }
                        } else {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner.png");
                            }
                        }

                    } else if (dialogue.index == 20 && ResourceManager.level == 6) {
                        dialogueOpen = false;
                        clearLayers();
                        if(GameCore.WIDTH > 240) {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner_320.png");
                            }
                        } else {
                            if (banner == null) {
                                banner = CounterFlight.loadImage("/banner.png");
                            }
                        }

                    } else if (dialogue.index == 27 && ResourceManager.level == 7) {
                        dialogueOpen = false;
                        clearLayers();
                    }
                }
            }
        } else if (y > 20 && y < (GameCore.HEIGHT - 22) && statePlay == 0) {

                // Each axis is checked on its own, so a tap beyond a corner sets two flags and the
                // ship moves diagonally. The flags stay set until release.
                if (x < ship.getX()) {
                    movingLeft = true;
                }
                if (x > ship.getX() + ship.getWidth()) {
                    movingRight = true;
                }
                if (y < ship.getY()) {
                    movingUp = true;
                }
                if (y > ship.getY() + ship.getHeight()) {
                    movingDown = true;
                }

        }
    }
    
    /**
     * When the pointer in the released state.
     */
    public void pointerReleased(int x, int y) {
        // Releasing stops all pointer movement on the play screen and ends the hurried intro.
        if (statePlay == 0) {
            movingDown = false;
            movingLeft = false;
            movingRight = false;
            movingUp = false;
        }
        if (intro == 0 && ResourceManager.level == 1) {
            fastScroll = false;
        }
    }
    
    /**
     * Pause when game screen is not present.
     */

    public void hideNotify() {
        // Suspends the game when the canvas leaves the screen.
        counterFlight.suspendGame();
    }
    
    /**
     * Resume when the game screen.
     */
    public void showNotify() {
        // Resumes the app when the canvas returns.
        counterFlight.resumeApp();
    }

}
