package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Game screen driven by statePlay: 0 draws the running level with its HUD, 1 shows a banner and
 * rebuilds the level after a delay, 2 shows the mission-clear summary or the map and dialogue
 * between levels. Any other value draws nothing.
 */
public class TestLoadImage extends Screen {

    private CounterFlight counterFlight;
    private int spawnTimer;

    public int count = 0;
    public int countBos = 0;

    public int countBulletEnemy = 0;
    public int countEnemyPesawat = 0;

    public int xBar = 64;

    private BitmapFont bitmapFont;
    private Image overlayImage;
    private Image barBackground;
    public static int WIDTH, HEIGHT;

    public LayerManager layerMan;
    public ASMGameMap gameMap;
    public TiledLayer terrain;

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
    public int NUM_BULLET_ENEMY;
    public Bullet[] bulTurret;
    public Bullet[] bulTurret1;
    public Bullet[] bulTurret2;
    public Bullet[] bulTurret3;
    public Bullet[] bulTurret4;

    public int statePlay;
    public boolean isPlay;
    public int countTime;
    private int enemyCount2;
    private int countEnemyHit;
    private int bossState;

    private Sprite bgSprite;
    private Image bossImage;
    private Sprite[] explosionSprites;
    private Image bossImage2;
    private Image cursorImage;
    private Image dialogueImage;
    private int introTimer;
    private int clearTimer;

    public boolean clearmision;
    public Image imgCredit;
    public Image missionclear; 

    private Dialogue dialogue;
    private final UtilFont utilFont;
    private boolean dialogueActive;
    public static int intro = 0;
    public static int indexY;

    private Image banner;
    private boolean dialogueActive2;
    private int readyCounter;
    private int bossPhaseTimer;

    public void render(Graphics g) {
        g.setColor(0x000000);

        // render both draws and advances state, so every counter in this switch counts frames, and
        // a state lasts as long as render keeps being called.
        switch (statePlay) {
            case 0:
                // Images are loaded once, on the first frame of state 0. Both must still be null
                // to try again, so if only one load fails it is never retried.
                if (cursorImage == null && dialogueImage == null) {
                    // Screens wider than 240 pixels get the 320x240 HUD art. Everything else uses
                    // the layout sized for 240 pixels wide.
                    if (GameCore.WIDTH > 240) {
                        cursorImage = CounterFlight.loadImage("/hudscore320x240.png");
                        dialogueImage = CounterFlight.loadImage("/panelhud320x240.png");
                    } else {
                        cursorImage = CounterFlight.loadImage("/hudscore.png");
                        dialogueImage = CounterFlight.loadImage("/panelhud.png");
                    }
                }

                // Only cursorImage is checked, yet dialogueImage, overlayImage and barBackground
                // are also dereferenced below. All of them must be non-null by the time this
                // draws.
                if (cursorImage != null) {
                    // bossState is used as the x origin of the layer view, so changing it scrolls
                    // the whole map sideways.
                    layerMan.paint(g, bossState, 0);
                    g.setColor(0xffffff);

                    // Shows the ready text for the first 21 frames of state 0 (0 through 20). The
                    // timer is never reset in this method, so it appears only once unless it is
                    // reset elsewhere.
                    if (bossPhaseTimer <= 20) {
                        bossPhaseTimer++;
                        g.setColor(0x000000);
                        // The black strip starts 4 pixels above the text baseline. It is 24 pixels
                        // high, which covers one line of the bitmap font.
                        g.fillRect(0, GameCore.HEIGHT / 2 - 4, GameCore.WIDTH, 24);
                        g.setColor(0xffffff);
                        bitmapFont.drawString(g, Translator.get(28), GameCore.WIDTH / 2, GameCore.HEIGHT / 2, Graphics.HCENTER | Graphics.TOP);

                    }
                    if (GameCore.WIDTH > 240) {
                        g.drawImage(cursorImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                        g.drawImage(dialogueImage, 0, GameCore.HEIGHT - dialogueImage.getHeight(), Graphics.LEFT | Graphics.TOP);
                        // The HUD row sits 9 pixels above overlayImage's height from the bottom.
                        // For example, with HEIGHT 240 and an overlay 16 high, the row is at y =
                        // 240 - (16 + 9) = 215.
                        bitmapFont.drawString(g, " " + Ship.LIFE, GameCore.WIDTH / 2 - 9, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, " " + Ship.BOMB, GameCore.WIDTH / 2 + 40, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, "MENU", WIDTH - 86, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.drawImage(barBackground, 52, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        // The clip width is xBar, so only the first xBar pixels of the overlay are
                        // shown over barBackground. This draws the bar as filled up to xBar. The
                        // clip height is fixed at 16 pixels.
                        g.setClip(52, HEIGHT - (this.overlayImage.getHeight() + 9), xBar, 16);
                        g.drawImage(overlayImage, 52, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        // The full-screen clip must be restored here, or the score and everything
                        // drawn later would be cut to the bar rectangle.
                        g.setClip(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    } else {
                        g.drawImage(cursorImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                        g.drawImage(dialogueImage, 0, GameCore.HEIGHT - dialogueImage.getHeight(), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, " " + Ship.LIFE, 112, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, " " + Ship.BOMB, WIDTH - 80, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        bitmapFont.drawString(g, "MENU", WIDTH - 45, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        // The narrow layout puts the bar at x 12 instead of 52. Lives and bombs
                        // sit at fixed offsets tuned for a 240-pixel-wide screen.
                        g.drawImage(barBackground, 12, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.setClip(12, HEIGHT - (this.overlayImage.getHeight() + 9), xBar, 16);
                        g.drawImage(overlayImage, 12, HEIGHT - (this.overlayImage.getHeight() + 9), Graphics.LEFT | Graphics.TOP);
                        g.setClip(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    }

                    // The score line is drawn on every frame, after the HUD images, so it always
                    // shows on top of them.
                    bitmapFont.drawString(g, "Score: " + ResourceManager.score, WIDTH / 2, 6, Graphics.HCENTER | Graphics.TOP);
                }
                break;

            case 1: {
                g.setColor(0x000000);
                g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                g.setColor(0xffffff);
                g.drawImage(banner, GameCore.WIDTH / 2 - banner.getWidth() / 2, GameCore.HEIGHT / 2 - banner.getHeight() / 2 - 10, Graphics.LEFT | Graphics.TOP);
                bitmapFont.drawString(g, Translator.get(37), GameCore.WIDTH / 2, GameCore.HEIGHT - 100, Graphics.HCENTER | Graphics.TOP);
                utilFont.write(g, Translator.get(38), GameCore.WIDTH / 2, GameCore.HEIGHT - 80, 240, bitmapFont, Graphics.HCENTER | Graphics.TOP);
                utilFont.write(g, Translator.get(24), GameCore.WIDTH / 2, GameCore.HEIGHT - 45, 240, bitmapFont, Graphics.HCENTER | Graphics.TOP);

                // Counts frames on the banner. At frame 80 the level is rebuilt and play resumes.
                clearTimer++;

                if (clearTimer == 80) {
                    // Old sprites are cleared before the layer manager and bullet pools are
                    // replaced, so nothing from the previous level stays drawn.
                    clearSprites();
                    clearTimer = 0;
                    try {
                        // A value of 0 means the level has never been built in this session, so
                        // everything is created from scratch. Any other value only resets the
                        // current level.
                        if (ResourceManager.statePlay == 0) {
                            // first start: build the level from scratch
                            int level = ResourceManager.level;
                            System.out.println(" set level coy");
                            // Only level 1 has a build path. For any other level the default
                            // branch builds nothing, yet statePlay is still set to 1 below.
                            switch (level) {
                                case 1:
                                    dialogue.index = 0;
                                    dialogueActive = true;
                                    indexY = GameCore.HEIGHT;
                                    // Start values for a fresh level 1: the dialogue is rewound,
                                    // the intro text starts just below the screen at indexY =
                                    // HEIGHT, and every counter is zeroed.
                                    spawnTimer = 2500;
                                    count = 0;
                                    countBos = 0;
                                    countTime = 0;
                                    introTimer = 0;
                                    countBulletEnemy = 0;
                                    countEnemyPesawat = 0;
                                    // A new LayerManager drops every layer the old one held,
                                    // including the map sprites that state 2 inserts.
                                    layerMan = new LayerManager();
                                    try {
                                        // If the map fails to load, the error is only printed.
                                        // terrain then stays at its old value, possibly null, when
                                        // it is appended below.
                                        gameMap = new ASMGameMap(GameCore.HEIGHT);
                                        gameMap.loadMap(1);
                                        terrain = gameMap.getTerrain();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // The player-side pools have a fixed size of 25 slots each.
                                    // The enemy pools use NUM_BULLET_ENEMY, which must be set
                                    // before this point, because a negative value throws here.
                                    peluru = new Bullet[25];
                                    bulletLeft = new Bullet[25];
                                    bulletRight = new Bullet[25];
                                    bulletCenter = new Bullet[25];
                                    bulLeft = new Bullet[25];
                                    bulRight = new Bullet[25];
                                    bulLaser = new Bullet[25];
                                    bulletLeftTurret1 = new Bullet[25];
                                    bulletLeftTurret2 = new Bullet[25];
                                    bulletRightTurret1 = new Bullet[25];
                                    bulletRightTurret2 = new Bullet[25];
                                    bullLaserLeft = new Bullet[25];
                                    bullLaserRight = new Bullet[25];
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
                                    // Order matters: the objects are created and appended before
                                    // terrain. Under LayerManager rules a later append is drawn
                                    // below, so terrain stays underneath them.
                                    loadLevel(level);
                                    initLevelObjects();
                                    layerMan.append(terrain);
                                    try {
                                        setLevelAndReset(level);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Marks the level as built, so the next banner only calls
                            // setLevelAndReset.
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
                    // Returns to state 0 even when loading threw, so play resumes with whatever
                    // state was built.
                    statePlay = 0; // Return to playing state
                }
            }
            break;

            case 2:
            {
                // clearmision selects the results screen. Otherwise this state shows the intro
                // text or the map with the dialogue.
                if (clearmision) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    g.setColor(0xffffff);
                    g.drawImage(imgCredit, GameCore.WIDTH / 2 - imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(missionclear, GameCore.WIDTH / 2 - missionclear.getWidth() / 2, GameCore.HEIGHT / 2 - 100, Graphics.LEFT | Graphics.TOP);
                    // Each result line is placed relative to the credit image's centre. The
                    // offsets -60, -30, -5 and +20 pixels space the four lines.
                    bitmapFont.drawString(g, Translator.get(39) + " : " + Ship.COIN, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + (imgCredit.getHeight() / 2 - 60), Graphics.HCENTER | Graphics.TOP);
                    bitmapFont.drawString(g, Translator.get(11) + " : " + ResourceManager.score, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + (imgCredit.getHeight() / 2 - 30), Graphics.HCENTER | Graphics.TOP);
                    bitmapFont.drawString(g, Translator.get(40) + " : " + ResourceManager.musuhMati, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + imgCredit.getHeight() / 2 - 5, Graphics.HCENTER | Graphics.TOP);
                    bitmapFont.drawString(g, Translator.get(12) + " : " + ResourceManager.hiScore, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2 + (imgCredit.getHeight() / 2 + 20), Graphics.HCENTER | Graphics.TOP);

                    // The OK label sits in the bottom-right corner, 10 pixels from the right and 5
                    // from the bottom.
                    bitmapFont.drawString(g, "OK", WIDTH - 10, HEIGHT - 5, Graphics.RIGHT | Graphics.BOTTOM);
                } else {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);

                    // The scrolling intro text appears only before the first level. indexY moves
                    // it, and it is changed outside this method.
                    if (intro == 0 && ResourceManager.level == 1) {
                        g.setColor(0xffffff);
                        utilFont.write(g, TranslatorDialogue.get(0), GameCore.WIDTH / 2, indexY, 240, bitmapFont, Graphics.HCENTER | Graphics.TOP);
                        g.setColor(0xfff333);
                        g.fillRect(0, GameCore.HEIGHT - 24, GameCore.WIDTH, 24);
                        g.setColor(0x000000);
                        bitmapFont.drawString(g, Translator.get(36), GameCore.WIDTH / 2, GameCore.HEIGHT - 20, Graphics.HCENTER | Graphics.TOP);
                    } else {

                        // The map art and the five markers are created once, the first time the
                        // map is shown. Every insert at index 0 puts the new layer on top, so the
                        // markers draw above bgSprite.
                        if (bossImage == null) {
                            if (GameCore.WIDTH > 240) {
                                bossImage = CounterFlight.loadImage("/maaapppp2.png");
                                // The frame size matches the screen orientation: 320x240 for the
                                // wide art and 240x320 otherwise.
                                bgSprite = new Sprite(bossImage, 320, 240);
                            } else {
                                bossImage = CounterFlight.loadImage("/maaapppp.png");
                                bgSprite = new Sprite(bossImage, 240, 320);
                            }
                            layerMan.insert(bgSprite, 0);

                            bossImage2 = CounterFlight.loadImage("/medal-map.png");

                            // All markers share one 24x44 frame strip. Markers 2 to 4 all use
                            // frame 2.
                            explosionSprites[0] = new Sprite(bossImage2, 24, 44);
                            explosionSprites[0].setFrame(0);
                            layerMan.insert(explosionSprites[0], 0);

                            explosionSprites[1] = new Sprite(bossImage2, 24, 44);
                            explosionSprites[1].setFrame(1);
                            layerMan.insert(explosionSprites[1], 0);

                            explosionSprites[2] = new Sprite(bossImage2, 24, 44);
                            explosionSprites[2].setFrame(2);
                            layerMan.insert(explosionSprites[2], 0);

                            explosionSprites[3] = new Sprite(bossImage2, 24, 44);
                            explosionSprites[3].setFrame(2);
                            layerMan.insert(explosionSprites[3], 0);

                            explosionSprites[4] = new Sprite(bossImage2, 24, 44);
                            explosionSprites[4].setFrame(2);
                            layerMan.insert(explosionSprites[4], 0);

                            // Markers start at x = -100, off screen, until a level branch below
                            // moves them into place.
                            explosionSprites[0].setPosition(-100, 0);
                            explosionSprites[1].setPosition(-100, 0);
                            explosionSprites[2].setPosition(-100, 0);
                            explosionSprites[3].setPosition(-100, 0);
                            explosionSprites[4].setPosition(-100, 0);
                        }
                        layerMan.paint(g, 0, 0);
                        // After 35 frames on the map, dialogueActive2 is set. The counter keeps
                        // counting until then.
                        if (readyCounter >= 35) {
                            dialogueActive2 = true;
                        } else {
                            readyCounter++;
                        }

                        // Waits at least five frames on the map before the dialogue is drawn or
                        // the game moves on.
                        if (enemyCount2 >= 5) {
                            if (dialogueActive) {
                                dialogue.render(g);
                            } else if (dialogue.index == 3 || dialogue.index == 6 || dialogue.index == 9 || dialogue.index == 11 || dialogue.index == 16 || dialogue.index == 20) {
                                statePlay = 1;
                                isPlay = true;
                                System.out.println(" is play " + isPlay);
                                readyCounter = 0;
                                enemyCount2 = 0;
                                dialogueActive2 = false;

                            } else if (dialogue.index == 27) {
                                try {
                                    counterFlight.showWinScreen();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // This counter stops once it passes 5. While it is still counting,
                        // readyCounter is kept at 0, so the 35-frame wait starts after it.
                        if (enemyCount2 <= 5) {
                            enemyCount2++;
                            readyCounter = 0;
                        }
                    }

                    // Level 1 markers apply only after the intro has ended. For levels 2 and up
                    // the intro flag is ignored.
                    if (ResourceManager.level == 1 && intro != 0) {
                        // The explosionSprites array must hold at least 5 elements. These branches
                        // assume the markers were created above, which is true once the map branch
                        // has run at least once.
                        explosionSprites[2].setVisible(false);
                        explosionSprites[3].setVisible(false);
                        explosionSprites[4].setVisible(false);

                        g.setColor(0xffffff);
                        // The wide layout puts the title at y = 20 and the markers 50 pixels above
                        // the bottom. The narrow layout uses y = 34 and 90 pixels above the
                        // bottom.
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(42), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            // Markers 0 and 1 are stacked at the same spot, showing frames 0 and 1
                            // on top of each other as the current position.
                            explosionSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                            explosionSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                        } else {
                            bitmapFont.drawString(g, Translator.get(42), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                            explosionSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                        }
                    } else if (ResourceManager.level == 2) {
                        explosionSprites[2].setVisible(false);
                        explosionSprites[3].setVisible(false);
                        explosionSprites[4].setVisible(false);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(43), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                            explosionSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                        } else {
                            bitmapFont.drawString(g, Translator.get(43), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                            explosionSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                        }
                    } else if (ResourceManager.level == 3) {
                        // From level 3 on, marker 2 stays visible at the earlier spot. The current
                        // position moves further up the map.
                        explosionSprites[3].setVisible(false);
                        explosionSprites[4].setVisible(false);

                        explosionSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(44), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);

                            explosionSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                            explosionSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                        } else {
                            bitmapFont.drawString(g, Translator.get(44), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);

                            explosionSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                            explosionSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                        }
                    } else if (ResourceManager.level == 4) {
                        // Levels 4 and 5 use the same layout and differ only in their title text.
                        explosionSprites[4].setVisible(false);

                        explosionSprites[3].setVisible(true);
                        explosionSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(45), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                            explosionSprites[3].setPosition(90, GameCore.HEIGHT - 140);

                            explosionSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                            explosionSprites[1].setPosition(270, GameCore.HEIGHT - 210);
                        } else {
                            bitmapFont.drawString(g, Translator.get(45), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                            explosionSprites[3].setPosition(80, GameCore.HEIGHT - 180);

                            explosionSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                            explosionSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                        }
                    } else if (ResourceManager.level == 5) {
                        explosionSprites[4].setVisible(false);

                        explosionSprites[3].setVisible(true);
                        explosionSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(46), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                            explosionSprites[3].setPosition(90, GameCore.HEIGHT - 140);

                            explosionSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                            explosionSprites[1].setPosition(270, GameCore.HEIGHT - 210);
                        } else {
                            bitmapFont.drawString(g, Translator.get(46), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                            explosionSprites[3].setPosition(80, GameCore.HEIGHT - 180);

                            explosionSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                            explosionSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                        }
                    } else if (ResourceManager.level == 6) {
                        explosionSprites[3].setVisible(true);
                        explosionSprites[4].setVisible(false);

                        explosionSprites[2].setVisible(true);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(47), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);

                            explosionSprites[3].setPosition(270, GameCore.HEIGHT - 210);

                            explosionSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                            explosionSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                        } else {
                            bitmapFont.drawString(g, Translator.get(47), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);

                            explosionSprites[3].setPosition(200, GameCore.HEIGHT - 250);

                            explosionSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                            explosionSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                        }
                    } else if (ResourceManager.level == 7) {
                        // On level 7 the three frame-2 markers are shown and the frame 0 and 1
                        // markers are hidden. These hide calls are never undone in this method.
                        explosionSprites[3].setVisible(true);
                        explosionSprites[4].setVisible(true);

                        explosionSprites[2].setVisible(true);

                        explosionSprites[0].setVisible(false);
                        explosionSprites[1].setVisible(false);

                        g.setColor(0xffffff);
                        if (GameCore.WIDTH > 240) {
                            bitmapFont.drawString(g, Translator.get(48), WIDTH / 2, 20, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);

                            explosionSprites[3].setPosition(270, GameCore.HEIGHT - 210);

                            explosionSprites[4].setPosition(80, GameCore.HEIGHT - 140);

                        } else {
                            bitmapFont.drawString(g, Translator.get(48), WIDTH / 2, 34, Graphics.HCENTER | Graphics.TOP);

                            explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);

                            explosionSprites[3].setPosition(200, GameCore.HEIGHT - 250);

                            explosionSprites[4].setPosition(80, GameCore.HEIGHT - 180);

                        }
                    }
                }
            }
            break;

            default:
                break;
        }
    }

}
