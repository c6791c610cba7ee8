package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/*
 * Main Class Game
 */
public class Ingame extends Screen {

    private CounterFlight counterFlight;

    /**
     * This is the width in pixels of the clip over the enemy life bar; a smaller value shows a
     * shorter bar.
     */
    public int xBar = 64;
    // variable for enemy bar life.

    private BitmapFont textFont;
    // font for write text score.

    private Image barImage;
    // image for bar life enemy.

    private Image enemyImage;
    // image for picture enemy bar.

    public static int WIDTH;
    // variable for screen width.

    public static int HEIGHT;
    // variable for screen height.

    public LayerManager layerMan;
    // variable layer manager.

    public int statePlay;
    // for state of play, play, pause, etc.

    public boolean isPlay;
    // whether gameplay is running.

    public Ship ship;
    // object for player ship.

    private int respawnTimer;

    /**
     * This is set when a tap consumes a bomb. While it is true, further bomb taps consume nothing.
     */
    private boolean bombUsed;
    // for bomb activated.

    private int bossTimer;

    /** Game layer */
    private javax.microedition.lcdui.game.Sprite background;

    /** Map image */
    private Image backgroundImage2;

    /** Game layer */
    private javax.microedition.lcdui.game.Sprite[] explosionSprites;

    /** Medal image */
    private Image medalImage;

    private Image cachedImage;

    private Image cachedImage2;

    private int frameCount;

    public boolean clearmision;

    public Image imgCredit;

    private Dialogue dialogue;

    private final UtilFont utilFont;

    private boolean dialogueOpen;

    /**
     * A value of 0 means the level 1 intro text is still showing instead of the map.
     */
    public static int intro = 0;

    /**
     * This is the y position of the top of the scrolling intro text.
     */
    public static int indexY;

    private Image banner;

    private boolean dialogueEnabled;

    /**
     * This counts frames before dialogue taps are accepted; it reaches 35 before dialogueEnabled
     * is set.
     */
    private int delayCounter;

    private boolean moveLeft;

    private boolean moveRight;

    private boolean moveUp;

    private boolean moveDown;

    /**
     * This counts frames of the "ready" text in play state; the text shows while it is 20 or less.
     */
    private int readyCounter;

    private boolean fastScroll;

    private boolean menuSelected;

    private String[] textMenuPaths;

    private Sprite extraSprite;

    /**
     * For render your components game.
     * area.
     */
    public void render(Graphics g) {
        g.setColor(0x00000000);

        switch (statePlay) {
            case 0:

                // The HUD images are loaded on first render only. Screens wider than 240 px get
                // the 320x240 variants.
                if(cachedImage == null && cachedImage2 == null) {
                    if(GameCore.WIDTH > 240) {
                        cachedImage = CounterFlight.loadImage("/hudscore320x240.png");
                        cachedImage2 = CounterFlight.loadImage("/panelhud320x240.png");
                    } else {
                        cachedImage = CounterFlight.loadImage("/hudscore.png");
                        cachedImage2 = CounterFlight.loadImage("/panelhud.png");
                    }
                }

                // Nothing is drawn in play state until the HUD score image is available.
                if (cachedImage != null) {

                    // The LayerManager is drawn with its view origin shifted horizontally by
                    // bossTimer.
                    layerMan.paint(g, bossTimer, 0);

                    g.setColor(0x00FFFFFF);

                    // The "ready" text shows while readyCounter goes from 0 to 20, which is 21
                    // frames. It sits on a black strip that starts 4 px above centre and is 24 px
                    // tall.
                    if (readyCounter <= 20) {
                        readyCounter += 1;
                        g.setColor(0x00000000);
                        g.fillRect( 0, GameCore.HEIGHT / 2 - 4, GameCore.WIDTH, (20 + 4) );
                        g.setColor(0x00FFFFFF);
                        textFont.drawString(g, Translator.get(28),
                                            GameCore.WIDTH / 2, GameCore.HEIGHT / 2,
                                            Graphics.HCENTER|Graphics.TOP);
                    }

                    if(GameCore.WIDTH > 240) {
                        g.drawImage(cachedImage, 0, 0, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(cachedImage2, 0, GameCore.HEIGHT - cachedImage2.getHeight(), Graphics.TOP|Graphics.LEFT);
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

                        // re size bar subboss
                        g.drawImage(enemyImage, 52,
                                    Ingame.HEIGHT - (barImage.getHeight() + 9),
                                    Graphics.TOP|Graphics.LEFT);
                        // Clipping to xBar pixels wide shows only that much of the bar over the
                        // enemy image. With the initial 64, up to 64 px of the bar are visible.
                        g.setClip(52,
                                  Ingame.HEIGHT - (barImage.getHeight() + 9),
                                  xBar, 16);

                        g.drawImage(barImage, 52,
                                    Ingame.HEIGHT - (barImage.getHeight() + 9),
                                    Graphics.TOP|Graphics.LEFT);

                        // The clip must be reset here, or the score text drawn afterwards would be
                        // cut to the bar area.
                        g.setClip( 0, 0, GameCore.WIDTH, GameCore.HEIGHT );

                    } else {

                        g.drawImage(cachedImage, 0, 0, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(cachedImage2, 0, GameCore.HEIGHT - cachedImage2.getHeight(), Graphics.TOP|Graphics.LEFT);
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

                        // re size bar subboss

                        g.drawImage(enemyImage, 12,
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

                    textFont.drawString(g, Translator.get(51) + " "
                                           + ResourceManager.score,
                                        WIDTH/2, 6,
                                        Graphics.HCENTER|Graphics.TOP);
                }
                break;


            case 1:
                g.setColor(0x00000000);

                g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                g.setColor(0x00FFFFFF);
                // The banner is centred horizontally, 15 px from the top.
                g.drawImage(banner, (GameCore.WIDTH / 2) - (banner.getWidth() / 2), 15,
                            Graphics.TOP|Graphics.LEFT);
                textFont.drawString(g, Translator.get(37), GameCore.WIDTH / 2,
                                    (GameCore.HEIGHT - 100), Graphics.HCENTER|Graphics.TOP);

                utilFont.write(g, Translator.get(38), GameCore.WIDTH / 2, (GameCore.HEIGHT - 80), 240, textFont,
                                    Graphics.HCENTER|Graphics.TOP);

                utilFont.write(g, Translator.get(24), GameCore.WIDTH / 2, (GameCore.HEIGHT - 45), 240, textFont,
                                    Graphics.HCENTER|Graphics.TOP);
                // This counts frames of the banner screen.
                frameCount += 1;
                // The banner stays up for exactly 80 frames; frameCount goes back to 0 when the
                // level starts.
                if (frameCount == 80) {
                    try {
                        clearLayers();
                        frameCount = 0;
                        // The level is started only when ResourceManager.statePlay is 0. Setting
                        // it to 1 keeps a later banner pass from starting the level again.
                        if (ResourceManager.statePlay == 0) {
                            // The level is chosen by comparing the stored button label against
                            // "New Game". Any other label resumes the stored level.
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
                    // The game returns to play state even if loading the level threw an
                    // IOException.
                    statePlay = 0;
                }
                break;

            case 2:
                g.setColor(0x00000000);
                g.fillRect( 0, 0, GameCore.WIDTH, GameCore.HEIGHT );
                // The title sprite is built once, from the path chosen by the current language
                // index. Its frames are 208x28.
                if (extraSprite == null) {
                    extraSprite = new Sprite( CounterFlight.loadImage(new StringBuffer("/titleImg")
                            .append(textMenuPaths[Translator.getIndexLanguage()]).toString()), 208, 28);
                }

                if(clearmision) {
                    g.setColor(0x00000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    g.setColor(0x00FFFFFF);
                    extraSprite.paint( g );
                    extraSprite.setPosition((GameCore.WIDTH / 2) - (extraSprite.getWidth()/2), (HEIGHT / 2) - 110);
                    extraSprite.setFrame( 5 );
                    g.drawImage(imgCredit, GameCore.WIDTH / 2 - imgCredit.getWidth() / 2,
                                GameCore.HEIGHT / 2 - imgCredit.getHeight() / 2, Graphics.TOP|Graphics.LEFT);

                    // Each row's y reduces to HEIGHT/2 plus a fixed offset, because the imgCredit
                    // terms cancel. For example, with HEIGHT 320 the four rows sit at y = 100,
                    // 130, 155 and 180.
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

                    // Breaking here skips the medal placement, which applies only to the map
                    // screen.
                    break;
                } else {
                    g.setColor(0x00000000);
                    g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
                    // On level 1, until intro is set, the intro text is drawn at indexY instead of
                    // the map. The bottom 24 px strip carries the prompt.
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
                        // The map and medal sprites are created once, when the map image is first
                        // needed. The background frame is 320x240 on wide screens and 240x320
                        // otherwise.
                        if (backgroundImage2 == null) {
                            if(GameCore.WIDTH > 240) {
                                backgroundImage2 = CounterFlight.loadImage("/maaapppp2.png");
                                background = new javax.microedition.lcdui.game.Sprite(
                                        backgroundImage2, 320, 240);
                            } else {
                                backgroundImage2 = CounterFlight.loadImage("/maaapppp.png");
                                background = new javax.microedition.lcdui.game.Sprite(
                                        backgroundImage2, 240, 320);
                            }
                            // Inserting at index 0 puts each new layer on top. The background goes
                            // in first, so every medal added after it is drawn above it, and the
                            // last one inserted is topmost.
                            layerMan.insert(background, 0);
                            medalImage = CounterFlight.loadImage("/medal-map.png");

                            explosionSprites[0] = new javax.microedition.lcdui.game.Sprite(
                                    medalImage, 24, 44);
                            explosionSprites[0].setFrame(0);
                            layerMan.insert(explosionSprites[0], 0);

                            explosionSprites[1] = new javax.microedition.lcdui.game.Sprite(
                                    medalImage, 24, 44);
                            explosionSprites[1].setFrame(1);
                            layerMan.insert(explosionSprites[1], 0);

                            explosionSprites[2] = new javax.microedition.lcdui.game.Sprite(
                                    medalImage, 24, 44);
                            explosionSprites[2].setFrame(2);
                            layerMan.insert(explosionSprites[2], 0);

                            explosionSprites[3] = new javax.microedition.lcdui.game.Sprite(
                                    medalImage, 24, 44);
                            // Sprites 2, 3 and 4 all use frame 2. Only sprites 0 and 1 use their
                            // own frames.
                            explosionSprites[3].setFrame(2);
                            layerMan.insert(explosionSprites[3], 0);

                            explosionSprites[4] = new javax.microedition.lcdui.game.Sprite(
                                    medalImage, 24, 44);
                            explosionSprites[4].setFrame(2);
                            layerMan.insert(explosionSprites[4], 0);

                            // set off layer medal
                            explosionSprites[0].setPosition(-100, 0);
                            explosionSprites[1].setPosition(-100, 0);
                            explosionSprites[2].setPosition(-100, 0);
                            explosionSprites[3].setPosition(-100, 0);
                            explosionSprites[4].setPosition(-100, 0);
                        } // if image load null

                        // for paint layer
                        layerMan.paint(g, 0,0);

                        // After 35 frames dialogueEnabled is set, and pointerPressed only handles
                        // dialogue taps once it is true.
                        if (delayCounter >= 35) {
                            dialogueEnabled = true;
                        } else {
                            delayCounter += 1;
                        }

                        // The dialogue is handled only once respawnTimer reaches 5, so it starts
                        // on the sixth frame of this screen. The timer stops counting at 6.
                        if (respawnTimer >= 5) {
                            if (dialogueOpen) {
                                dialogue.render(g);
                            } else {
                                // These indices end each level's dialogue (3 for level 1, 6, 9,
                                // 11, 16, then 20 for level 6). Once the dialogue is closed on one
                                // of them, menuSelected moves the game to the banner state below.
                                // Index 27 leads to the win screen instead.
                                if (dialogue.index == 3 || dialogue.index == 6
                                        || dialogue.index == 9 || dialogue.index == 11 || dialogue.index == 16 || dialogue.index == 20) {
                                    menuSelected = true;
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
                        // once respawnTimer is 6.
                        if (respawnTimer <= 5) {
                            respawnTimer += 1;
                            delayCounter = 0;
                        }
                    }
                }

                // place the medals on the map for the current level
                if (ResourceManager.level == 1 && intro != 0) {
                    explosionSprites[2].setVisible(false);
                    explosionSprites[3].setVisible(false);
                    explosionSprites[4].setVisible(false);
                    g.setColor(0x00FFFFFF);
                    // Wide screens (over 240 px) put the title at y = 20; narrow ones use y = 34.
                    // The medals are laid out per size the same way.
                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(42),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        // Sprites 0 and 1 share a position, so frame 1 (inserted later) is drawn
                        // over frame 0.
                        explosionSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                    } else {
                        textFont.drawString(g, Translator.get(42),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                    }
                } else if (ResourceManager.level == 2) {
                    explosionSprites[2].setVisible(false);
                    explosionSprites[3].setVisible(false);
                    explosionSprites[4].setVisible(false);
                    g.setColor(0x00FFFFFF);
                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(43),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[0].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[1].setPosition(50, GameCore.HEIGHT - 50);
                    } else {
                        textFont.drawString(g, Translator.get(43),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[0].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[1].setPosition(40, GameCore.HEIGHT - 90);
                    }
                } else if (ResourceManager.level == 3) {
                    explosionSprites[3].setVisible(false);
                    explosionSprites[4].setVisible(false);
                    explosionSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(44),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                        explosionSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                    } else {
                        textFont.drawString(g, Translator.get(44),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                        explosionSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                    }
                } else if (ResourceManager.level == 4) {
                    explosionSprites[4].setVisible(false);
                    explosionSprites[3].setVisible(true);
                    explosionSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(45),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[3].setPosition(90, GameCore.HEIGHT - 140);
                        explosionSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                        explosionSprites[1].setPosition(270, GameCore.HEIGHT - 210);

                    } else {
                        textFont.drawString(g, Translator.get(45),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[3].setPosition(80, GameCore.HEIGHT - 180);
                        explosionSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                        explosionSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                    }

                } else if (ResourceManager.level == 5) {
                    explosionSprites[4].setVisible(false);
                    explosionSprites[3].setVisible(true);
                    explosionSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(46),
                                            WIDTH / 2, 20,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[3].setPosition(90, GameCore.HEIGHT - 140);
                        explosionSprites[0].setPosition(270, GameCore.HEIGHT - 210);
                        explosionSprites[1].setPosition(270, GameCore.HEIGHT - 210);
                    } else {
                        textFont.drawString(g, Translator.get(46),
                                WIDTH / 2, 34,
                                Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[3].setPosition(80, GameCore.HEIGHT - 180);
                        explosionSprites[0].setPosition(200, GameCore.HEIGHT - 250);
                        explosionSprites[1].setPosition(200, GameCore.HEIGHT - 250);
                    }

                } else if (ResourceManager.level == 6) {
                    explosionSprites[3].setVisible(true);
                    explosionSprites[4].setVisible(false);
                    explosionSprites[2].setVisible(true);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(47),
                                            WIDTH / 2, 20, Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[3].setPosition(270, GameCore.HEIGHT - 210);
                        explosionSprites[0].setPosition(80, GameCore.HEIGHT - 140);
                        explosionSprites[1].setPosition(80, GameCore.HEIGHT - 140);
                    } else {
                        textFont.drawString(g, Translator.get(47),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[3].setPosition(200, GameCore.HEIGHT - 250);
                        explosionSprites[0].setPosition(80, GameCore.HEIGHT - 180);
                        explosionSprites[1].setPosition(80, GameCore.HEIGHT - 180);
                    }

                } else if (ResourceManager.level == 7) {
                    explosionSprites[3].setVisible(true);
                    explosionSprites[4].setVisible(true);
                    explosionSprites[2].setVisible(true);
                    // Level 7 hides the frame 0/1 pair and shows all three frame-2 medals instead.
                    explosionSprites[0].setVisible(false);
                    explosionSprites[1].setVisible(false);
                    g.setColor(0x00FFFFFF);

                    if(GameCore.WIDTH > 240) {
                        textFont.drawString(g, Translator.get(48),
                                            WIDTH / 2, 20, Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(50, GameCore.HEIGHT - 50);
                        explosionSprites[3].setPosition(270, GameCore.HEIGHT - 210);
                        explosionSprites[4].setPosition(80, GameCore.HEIGHT - 140);
                    } else {
                        textFont.drawString(g, Translator.get(48),
                                            WIDTH / 2, 34,
                                            Graphics.HCENTER|Graphics.TOP);
                        explosionSprites[2].setPosition(40, GameCore.HEIGHT - 90);
                        explosionSprites[3].setPosition(200, GameCore.HEIGHT - 250);
                        explosionSprites[4].setPosition(80, GameCore.HEIGHT - 180);
                    }

                }

                break;
            default:
                break;
        }
        // This runs after the switch, so the screen is blanked after the dialogue frame. State 1
        // (banner, then level start) begins next frame. The counters and dialogueEnabled are reset
        // so the next dialogue visit starts its delays again.
        if (menuSelected) {
            g.setColor(0x00000000);

            g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);

            menuSelected = false;
            statePlay = 1;
            isPlay = true;

            delayCounter = 0;

            respawnTimer = 0;

            dialogueEnabled = false;
        }
    }

    /**
     * When the pointer in the pressed state.
     */
    public void pointerPressed(int x, int y) {
        // Holding the pointer during the level 1 intro sets fastScroll until release.
        if (intro == 0 && ResourceManager.level == 1 ) {
            fastScroll = true;
        }
        // for press screen
        if (x > (GameCore.WIDTH - 100) && x < (GameCore.WIDTH - 60) && y > (GameCore.HEIGHT - 20)
                && y < (GameCore.HEIGHT)) {
            // A bomb is used only in play state, only while bombUsed is false and only if at least
            // one remains, so Ship.BOMB never drops below 0.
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
                // Leaving the clear screen resets the kill count before the score dialog opens.
                // The same tap still goes on to the dialogue check below.
                if(clearmision) {
                    clearmision = false;
                    ResourceManager.musuhMati = 0;
                    counterFlight.showSubmitScoreDialog();
                }
                if (dialogueEnabled) {

                    // A tap advances the dialogue only while it is open. The level checks below
                    // then decide whether the index just reached ends this level's dialogue.
                    if (dialogueOpen) {
                        dialogue.nextMessage();
                    }

                    // Closing the dialogue here lets render see dialogueOpen false with an end
                    // index and set menuSelected. The banner is loaded once and used by state 1.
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

                if (x < ship.getX()) {
                    moveLeft = true;
                }
                if (x > ship.getX() + ship.getWidth()) {
                    moveRight = true;
                }
                if (y < ship.getY()) {
                    moveUp = true;
                }
                if (y > ship.getY() + ship.getWidth()) {
                    moveDown = true;
                }

        }
    }

    /**
     * When the pointer in the released state.
     */
    public void pointerReleased(int x, int y) {
        // The direction flags are cleared on release only in play state.
        if (statePlay == 0) {
            moveDown = false;
            moveLeft = false;
            moveRight = false;
            moveUp = false;
        }
        if (intro == 0 && ResourceManager.level == 1) {
            fastScroll = false;
        }
    }

    /**
     * Pause when game screen is not present.
     */

    public void hideNotify() {
        // The game is suspended whenever this screen is hidden.
        counterFlight.suspendGame();
    }

    /**
     * Resume when the game screen.
     */
    public void showNotify() {
        // The game is resumed whenever this screen is shown again.
        counterFlight.resumeApp();
    }
}
