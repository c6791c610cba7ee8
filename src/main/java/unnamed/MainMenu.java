/*
 * Runs every menu-side screen of the game on one full-screen Canvas, with the int screenState
 * choosing what paint draws and how the pointer and key handlers react. The constructor loads
 * images, buttons and the looping menu music, restores saved progress through loadGame and opens
 * the language dialog (state 14). setLanguage then loads translated text and creates the TQP
 * library instance, which owns states 17 to 20 and reports back through notifyPaymentStatus,
 * gainFocus and dailyReward. Player progress lives in static fields of ResourceManager and Ship,
 * and saveGame2 copies it into a Floggy Record. start schedules a MenuUpdateTask every 50 ms, and
 * stop cancels it.
 */
package unnamed;

import com.tqm.tqp.EventListener;
import com.tqm.tqp.Leaderboard;
import com.tqm.tqp.PaymentListener;
import com.tqm.tqp.TequilaPlanetApplication;
import com.tqm.tqp.VirtualGoodDetails;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.ObjectSet;
import net.sourceforge.floggy.persistence.PersistableManager;

public class MainMenu
        extends Canvas
        implements EventListener, PaymentListener {

    /**
     * Screen state while a TQP virtual-good payment dialog opened by buyItem is up. In this state
     * paint, both pointer handlers and both key handlers pass everything to the library, and
     * gainFocus leaves it for ship select or the shop depending on previousScreen.
     */
    private static final int HANDLETQPSCREAN3 = 19;
    /**
     * Screen state of the shop. showShopScreen enters it, and paint then calls shop.render and
     * saveGame2 on every repaint. Taps and key presses reach the shop only while inputLocked is
     * false.
     */
    private static final int SHOP = 13;
    /**
     * Selected jet on the ship-select screen, 1 to 3. It picks the shiplv entry copied into
     * Ship.LEVEL and indexes ResourceManager.isUnlock as stateSelect - 1. Confirming a locked jet
     * turns it into a shop item as stateSelect - 2, so jet 2 buys item 0 and jet 3 buys item 1.
     */
    public int stateSelect;
    public Player musicPlayer;
    CounterFlight midlet;
    /**
     * Current screen. The values handled here are 1 logo and intro, 2 main menu, 3 music setting,
     * 4 scores, 5 credits, 7 win, 8 game over, 9 ship select, 11 a picture with a confirm line, 12
     * pause, 13 shop, 14 language choice, 15 daily reward, 17 to 20 TQP screens and 21 score
     * submission. The constructor ends by setting it to 14.
     */
    int screenState = 0;
    /**
     * Main-menu item, 0 to 4. The LEFT and RIGHT keys and the two menu buttons clamp it to that
     * range, and state 2 shows Translator text 4 + menuIndex as its label.
     */
    int menuIndex = 0;
    /**
     * Music choice: 0 means on and any other value means off. It starts at 1, so menu music stays
     * silent until the player flips it on the intro or music screen, where paint then starts or
     * stops the player to match.
     */
    private int musicOff = 1;
    private LayerManager layers;
    /**
     * The left and right main-menu buttons. As sprites in the layer manager they are used for hit
     * tests, and state 2 draws the normal or pressed images from upButtonImages and
     * downButtonImages at the same spots.
     */
    private Button[] buttons;
    /**
     * Left and right arrows shared by the intro, the music screen and ship select. Each of those
     * screens moves them and rebuilds their touch boxes before painting, and index 1 is the
     * mirrored copy.
     */
    private Button[] arrowButtons;
    private final UtilFont utilFont;
    private BitmapFont bitmapFont;
    /**
     * Bitmap font used for most text, font 1 of the set loaded from /font.fnt. The unlock and
     * score dialogs draw with bitmapFont itself.
     */
    private BitmapFont activeFont;
    private LanguageDialog languageDialog;
    /**
     * Static size read once in the constructor after full-screen mode was switched on. Layout code
     * mixes it with GameCore.WIDTH and GameCore.HEIGHT.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Soft-key captions that each screen's paint sets just before drawing them: the right one at
     * the bottom-right corner, the left one at the bottom-left.
     */
    private String rightLabel;
    private String leftLabel;
    Image splashImage;
    Image splashImageLarge;
    public Image imgLose;
    public Image imgLose2;
    private Image designImage;
    public Image imgCredit;
    private Image extraImage;
    /**
     * Normal and pressed images of the two menu buttons, indexed by upPressed and downPressed.
     */
    private Image[] upButtonImages;
    private Image[] downButtonImages;
    Image backgroundImage;
    Sprite shipSprite;
    Sprite titleSprite;
    private Image blankImage;
    /**
     * 1 while the left menu button or the LEFT key is held in state 2, otherwise 0, so it doubles
     * as the index into upButtonImages. downPressed works the same way for the right button.
     * keyReleased and pointerReleased reset both to 0.
     */
    private int upPressed;
    private int downPressed;
    /**
     * Ship-select carousel position, kept within 1 to 3 by the arrow handlers. The unlock dialog
     * and keyReleased also read it to pick an item name, a price and which jet to unlock.
     */
    private int cFrame;
    /**
     * Sprite frame shown for jets 2 and 3, which is 1 or 2. Jet 1 sets frame 0 directly.
     */
    private int frameIndex;
    /**
     * Save record. The constructor makes shiplv refer to this record's level array, and loadGame
     * swaps both together, so level changes made through either name reach the next save.
     */
    private Record cRcd;
    /**
     * Overlay tile image, loaded by whichever state's paint first needs it.
     */
    private Image transImage;
    Image popupImage;
    /**
     * Soft-key captions shared by all screens. They keep these defaults until setLanguage replaces
     * them with Translator texts 13, 9 and 10.
     */
    private static String backLabel = "Back";
    private static String quitLabel = "Quit";
    private static String okLabel = "OK";
    /**
     * Cached Class of Record for the Floggy find call, filled on the first loadGame.
     */
    private static Class recordClass;
    public Font fSmall;
    public Font fMed;
    public Font fBig;
    /**
     * Set when a screen transition starts or the shop opens during one. While it is true, most
     * menu, credits, score and ship-select input is ignored, the shop gets no taps or keys, TQP
     * states 17 and 18 stop receiving input, and new presses skip transition.reset.
     */
    public boolean inputLocked;
    /**
     * Checked before each overlay tiling in states 3, 4, 5, 9, 12 and 21. State 2's paint sets it
     * back to false.
     */
    private boolean overlayDrawn;
    /**
     * Starts true and is set to false each time a main-menu confirm or an unlocked-jet confirm
     * starts a transition.
     */
    boolean transitionHandled;
    /**
     * Frame counter for the blinking prompt shown after the intro's music choice.
     */
    private int animCounter;
    /**
     * Credits page, 0 or 1. LEFT, RIGHT and taps outside the soft-key corners flip it, and leaving
     * the credits resets it to 0.
     */
    private int creditsPage = 0;
    private Image logoScreen;
    /**
     * Count of painted logo frames in state 1. paint shows the logo while the count is below 50,
     * and the intro handlers wait until it reaches 50 before reacting.
     */
    public int initLogo;
    private Timer timer;
    /**
     * True while the intro shows the music choice. Once it is false, state 1 shows a blinking
     * prompt, and the next confirm or release moves on to the main menu.
     */
    boolean introActive;
    private Shop shop;
    public int id2;
    private UpgradeData upgradeData;
    /**
     * Level of each jet, indexed by jet number - 1. It is the same array object as cRcd.shiplv.
     */
    public int[] shiplv;
    /**
     * Purpose of the pending TQP payment: 1 a shop item, 2 a score submission, 3 a jet unlock.
     * notifyPaymentStatus grants rewards for 1 and 3 only.
     */
    private int paymentType;
    /**
     * Item id last given to buyItem. notifyPaymentStatus uses ids 2 to 4 to choose the reward.
     */
    private int buyItemId;
    /**
     * Title-strip image name for each language, appended to "/titleImg" to load the title sprite.
     */
    String[] titleImages;
    /**
     * languageFiles, dialogFiles, languageCodes and titleImages are parallel arrays indexed by
     * languageIndex, so their five entries must stay in the same order.
     */
    private String[] languageFiles;
    private String[] dialogFiles;
    /**
     * Language code passed to the TQP library for the matching entry of languageFiles.
     */
    private int[] languageCodes;
    int languageIndex;
    TequilaPlanetApplication tequilaApp;
    /**
     * Coins granted by the last dailyReward call, shown by state 15.
     */
    private int dailyRewardCoins;
    /**
     * Translated names of jets 2 and 3, indexed by cFrame - 2 on the unlock dialog.
     */
    private String[] itemNames;
    /**
     * Pieces of Translator text 34 split on "#", used as the unlock dialog's sentence parts and
     * its first button caption.
     */
    private String[] purchaseTexts;
    /**
     * Coin prices offered for unlocking the two locked jets.
     */
    private int[] unlockPrices;
    /**
     * Highlighted row, 0 or 1, of the score-submission and ship-select purchase dialogs. UP and
     * DOWN move it, and taps in state 21 set it from the y position.
     */
    private int buttonIndex;
    /**
     * Ship-select overlay: 0 is plain selection, 1 the coin unlock dialog, 2 the coin purchase
     * offer that keyReleased can open when coins fall short.
     */
    private int purchaseStage;
    /**
     * Screen that started the last payment. gainFocus returns to ship select when it is 9 and to
     * the shop otherwise.
     */
    private int previousScreen;
    /**
     * Score-board page, 0 to 2, ten rows each.
     */
    private int scoreBoardPage;
    /**
     * Transition overlay, drawn last by paint so that it covers every screen.
     */
    TransitionLayer transition;

    public MainMenu(CounterFlight midlet) throws MediaException {
        this.rightLabel = "";
        this.leftLabel = "";
        this.splashImage = null;
        this.splashImageLarge = null;
        this.imgLose = null;
        this.imgLose2 = null;
        this.designImage = null;
        this.upPressed = 0;
        this.downPressed = 0;
        this.blankImage = null;
        this.cFrame = 1;
        this.frameIndex = 3;
        this.stateSelect = 1;
        this.cRcd = new Record();
        this.transitionHandled = true;
        this.animCounter = 0;
        this.scoreBoardPage = 0;
        this.initLogo = 0;
        this.introActive = true;
        this.shiplv = this.cRcd.shiplv;
        this.languageFiles = new String[]{"id.txt", "en.txt", "gr.txt", "spain.txt", "br.txt"};
        this.dialogFiles = new String[]{"id-dialog.txt", "en-dialog.txt", "gr-dialog.txt", "spain-dialog.txt", "br-dialog.txt"};
        this.languageCodes = new int[]{10, 1, 2, 4, 8};
        this.languageIndex = 0;
        this.dailyRewardCoins = 0;
        this.scoreBoardPage = 0;
        this.buttonIndex = 0;
        this.titleImages = new String[]{"/textmenu-id.png", "/textmenu-en.png", "/textmenu-gr.png", "/textmenu-spain.png", "/textmenu-pr.png"};
        this.paymentType = 0;
        this.buyItemId = 0;
        this.itemNames = new String[2];
        this.unlockPrices = new int[]{50000, 65000};
        this.purchaseStage = 0;
        this.previousScreen = 0;
        this.scoreBoardPage = 0;
        this.inputLocked = false;
        this.overlayDrawn = false;
        // Full-screen mode must be on before getWidth and getHeight, or the sizes would leave out
        // the area the platform keeps outside a normal canvas.
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        this.midlet = midlet;
        this.transition = new TransitionLayer(this);
        this.layers = new LayerManager();
        this.buttons = new Button[2];
        this.arrowButtons = new Button[2];
        this.bitmapFont = new BitmapFont("/font.fnt");
        this.activeFont = this.bitmapFont.getFont(1);
        this.utilFont = new UtilFont();
        this.fSmall = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.fMed = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        this.fBig = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        // UpgradeData is built from the jet and level current at this moment. Ship select later
        // asks it for each jet's stats through getStatsInformation.
        this.upgradeData = new UpgradeData(ResourceManager.jetPlayer, Ship.LEVEL);
        this.upButtonImages = new Image[2];
        this.downButtonImages = new Image[2];
        this.upButtonImages[0] = CounterFlight.loadImage("/buttonUp.png");
        this.upButtonImages[1] = CounterFlight.loadImage("/button_pressUp.png");
        this.downButtonImages[0] = CounterFlight.loadImage("/buttonDwn.png");
        this.downButtonImages[1] = CounterFlight.loadImage("/button_pressDwn.png");
        this.imgCredit = CounterFlight.loadImage("/credits.png");
        this.buttons[0] = new Button(CounterFlight.loadImage("/buttonUp.png"), 11, 17);
        this.buttons[1] = new Button(CounterFlight.loadImage("/buttonDwn.png"), 11, 17);
        this.arrowButtons[0] = new Button(CounterFlight.loadImage("/arrow.png"), 18, 13);
        this.arrowButtons[1] = new Button(CounterFlight.loadImage("/arrow.png"), 18, 13);
        // The mirror turns the same arrow image to point the other way.
        this.arrowButtons[1].setTransform(Sprite.TRANS_MIRROR);
        this.logoScreen = CounterFlight.loadImage("/logoscreen.jpg");
        // Both buttons sit 80 px below the centre, 90 px either side of it. On a 240 px wide
        // screen with an 11 px wide button, the left one lands at x = 120 - (5 + 90) = 25 and the
        // right one at 120 - (5 - 90) = 205.
        this.buttons[0].setPosition(screenWidth / 2 - (this.buttons[0].getWidth() / 2 + 90), screenHeight / 2 + 80);
        this.buttons[1].setPosition(screenWidth / 2 - (this.buttons[0].getWidth() / 2 - 90), screenHeight / 2 + 80);
        for (int i = 0; i < this.buttons.length; i++) {
            // Each touch box is 40 by 40 px, starting 15 px left of and 13 px above the sprite, so
            // it covers more than the small sprite.
            this.buttons[i].setBoundingBox(this.buttons[i].getX() - 15, this.buttons[i].getY() - 13, 40, 40);
        }
        // The menu buttons and the arrows all join the layer manager here, and the arrows stay
        // hidden until a screen that uses them shows them.
        this.layers.append(this.buttons[0]);
        this.layers.append(this.buttons[1]);
        this.layers.append(this.arrowButtons[0]);
        this.layers.append(this.arrowButtons[1]);
        this.arrowButtons[0].setVisible(false);
        this.arrowButtons[1].setVisible(false);
        this.languageDialog = new LanguageDialog(this);
        // Order: the music player is prepared first, then saved progress is restored into the
        // static fields, and only then is the first screen (the language dialog) selected.
        initializeMusicMenu();
        loadGame();
        this.screenState = 14;
    }

    /**
     * Creates the TQP instance once, in the language currently chosen, and registers this canvas
     * for both payment and event callbacks. Later calls do nothing.
     */
    public void initTequilla() {
        if (this.tequilaApp == null) {
            this.tequilaApp = TequilaPlanetApplication.getInstance(this.midlet, this.languageCodes[this.languageIndex]);
            this.tequilaApp.addPaymentListener(this);
            this.tequilaApp.setEventListener(this);
        }
    }

    public TequilaPlanetApplication getTequilaInstance() {
        return this.tequilaApp;
    }

    public void drawChooseLanguage(Graphics g) {
        this.languageDialog.render(g, this.activeFont);
    }

    /**
     * index selects a row of the parallel language arrays, so it must be 0 to 4.
     */
    public void setLanguage(int index) {
        this.languageIndex = index;

        // The translation texts are reloaded before any Translator.get below, so the captions and
        // item names read afterwards come from the new language.
        Translator.index = index;
        Translator.readText("/language/" + this.languageFiles[index]);
        TranslatorDialogue.readText("/language/" + this.dialogFiles[index]);

        quitLabel = Translator.get(9);
        backLabel = Translator.get(13);
        okLabel = Translator.get(10);

        // The first call creates the TQP instance and later calls only switch its language. State
        // 17 hands the screen to the library's advertisement, and gainFocus later turns 17 into
        // 15, the daily reward screen.
        initTequilla();
        if (this.tequilaApp != null) {
            this.tequilaApp.changeLanguage(this.languageCodes[this.languageIndex]);
            this.screenState = 17;
            this.tequilaApp.showAdvertisementDialog();
        }
        this.itemNames[0] = Translator.get(29);
        this.itemNames[1] = Translator.get(30);
        // purchaseTexts needs at least three "#"-separated parts, because the unlock dialog reads
        // purchaseTexts[2].
        this.purchaseTexts = ResourceManager.split(Translator.get(34), "#");
    }

    /**
     * Returns true when the TQP currency equals an entry of ResourceManager.country. The result
     * picks the smaller coin amount both in the coin offer and in the item 4 reward, so
     * initTequilla must have run first.
     */
    public boolean checkCountryCode() {
        boolean listed = false;
        for (int i = 0; i < ResourceManager.country.length; i++) {
            if (this.tequilaApp.getCurrency().equals(ResourceManager.country[i])) {
                listed = true;
                break;
            }
        }
        return listed;
    }

    /**
     * Starts the prepared menu player, so initializeMusicMenu must have created it. A
     * MediaException is only printed.
     */
    public void playMusicMenu() {
        try {
            this.musicPlayer.start();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefetching makes later start calls quick. A loop count of -1 repeats the MIDI until stop,
     * and level 80 is on the 0 to 100 VolumeControl scale. IO and media failures are only printed.
     */
    public void initializeMusicMenu() {
        try {
            this.musicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/bgm_1.mid"), "audio/midi");
            this.musicPlayer.prefetch();
            this.musicPlayer.setLoopCount(-1);
            VolumeControl vol = (VolumeControl) this.musicPlayer.getControl("VolumeControl");
            vol.setLevel(80);
            vol = (VolumeControl) this.musicPlayer.getControl("VolumeControl");
            vol.setLevel(80);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no player exists. A failing stop is printed.
     */
    public void stopMusicMenu() {
        if (this.musicPlayer != null) {
            try {
                this.musicPlayer.stop();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads only the images the win screen still lacks, then switches to state 7. Screens wider
     * than 240 px get the larger splash.
     */
    public void GameWinScreen() {
        if (this.imgCredit == null) {
            this.imgCredit = CounterFlight.loadImage("/credits.png");
        }

        if (GameCore.WIDTH > 240) {
            if (this.splashImageLarge == null) {
                this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
            }
        } else if (this.splashImage == null) {
            this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
        }

        if (this.titleSprite == null) {
            // The title strip is cut into 208 by 28 frames, and each screen picks its heading
            // frame. For languageIndex 1 the path is "/titleImg/textmenu-en.png".
            this.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.titleImages[this.languageIndex]), 208, 28);
        }
        this.screenState = 7;
    }

    /**
     * Loads only the game-over images still missing, in the large or small version by screen
     * width, then switches to state 8.
     */
    public void GameOverScreen() {
        if (GameCore.WIDTH > 240) {
            if (this.imgLose2 == null) {
                this.imgLose2 = CounterFlight.loadImage("/game-over2.png");
            }
        } else if (this.imgLose == null) {
            this.imgLose = CounterFlight.loadImage("/game-over.png");
        }

        if (this.imgCredit == null) {
            this.imgCredit = CounterFlight.loadImage("/credits.png");
        }

        if (this.titleSprite == null) {
            this.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.titleImages[this.languageIndex]), 208, 28);
        }

        // State 8's paint expects titleSprite and imgCredit, which the lines above make sure are
        // loaded.
        this.screenState = 8;
    }

    /**
     * The shop is created once and reset on later visits. If a transition is running, inputLocked
     * is set so that taps are held back until it ends.
     */
    public void showShopScreen() {
        // Keeping one Shop across visits holds on to its state, and reset prepares it for display
        // again.
        if (this.shop == null) {
            this.shop = new Shop(this.midlet, this.bitmapFont, new UtilFont());
        } else {
            this.shop.reset();
        }

        if (this.transition.isTransition) {
            this.inputLocked = true;
        }
        this.previousScreen = SHOP;
        this.screenState = SHOP;
    }

    /**
     * Loads the splash and the panel image drawn by the pause screen, then switches to state 12.
     */
    public void GamePauseScreen() {

        if (GameCore.WIDTH > 240) {
            if (this.splashImageLarge == null) {
                this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
            }
        } else if (this.splashImage == null) {
            this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
        }

        if (this.designImage == null) {
            this.designImage = CounterFlight.loadImage("/design interface.png");
        }

        this.screenState = 12;
    }

    /**
     * removeManger and appendManger are a pair. Appending without an earlier remove would
     * reposition layers already in the manager.
     */
    public void removeManger() {
        this.layers.remove(this.buttons[0]);
        this.layers.remove(this.buttons[1]);
        this.layers.remove(this.arrowButtons[0]);
        this.layers.remove(this.arrowButtons[1]);
    }

    public void appendManger() {
        this.layers.append(this.buttons[0]);
        this.layers.append(this.buttons[1]);
        this.layers.append(this.arrowButtons[0]);
        this.layers.append(this.arrowButtons[1]);
    }

    public void setScreen(int state) {
        this.screenState = state;
    }

    /**
     * Copies the static progress into the record and saves it. The current level is stored under
     * the active jet, so jetPlayer 2 writes shiplv[1]. paint calls this on every repaint of states
     * 7, 8 and 13, and notifyPaymentStatus calls it after rewards. A FloggyException is printed
     * and the save is skipped.
     */
    public void saveGame2() {
        try {
            this.cRcd.wscr = ResourceManager.winScore;
            this.cRcd.isunlock = ResourceManager.isUnlock;
            this.cRcd.wscr = ResourceManager.winScore;
            this.cRcd.scoreView = ResourceManager.hiScore;
            this.cRcd.lv = ResourceManager.level;
            this.cRcd.coin = Ship.COIN;
            this.cRcd.shiplv[ResourceManager.jetPlayer - 1] = Ship.LEVEL;
            PersistableManager man = PersistableManager.getInstance();
            man.save(this.cRcd);

        } catch (FloggyException e) {
            e.printStackTrace();
            System.out.println("save errror " + e);
        }
    }

    /**
     * Finds every stored Record and, if any exist, copies the last one into ResourceManager, Ship
     * and shiplv. With no stored record the fields keep their defaults, and a FloggyException is
     * printed.
     */
    public void loadGame() {
        try {
            PersistableManager man = PersistableManager.getInstance();
            ObjectSet os = man.find(recordClass == null ? (recordClass = classForName("unnamed.Record")) : recordClass, null, null);

            if (os != null && os.size() > 0) {
                for (int i = 0; i < os.size(); i++) {
                    // The loop keeps the last record found, so only one saved record matters.
                    this.cRcd = (Record) os.get(i);
                }
                ResourceManager.level = this.cRcd.lv;
                ResourceManager.winScore = this.cRcd.wscr;
                ResourceManager.isUnlock = this.cRcd.isunlock;
                ResourceManager.hiScore = this.cRcd.scoreView;
                ResourceManager.winScore = this.cRcd.wscr;
                Ship.COIN = this.cRcd.coin;
                this.shiplv = this.cRcd.shiplv;
            }
        } catch (FloggyException e) {
            e.printStackTrace();
            System.out.println("load errror " + e);
        }
    }

    /**
     * Drops the menu images so the garbage collector can free them. Callers reload design and
     * splash images afterwards as each target screen needs. The logo is not reloaded by any method
     * here, so once released it stays gone.
     */
    void releaseImages() {
        this.logoScreen = null;
        this.backgroundImage = null;
        this.shipSprite = null;
        this.titleSprite = null;
        this.splashImage = null;
        this.splashImageLarge = null;
        this.designImage = null;
        this.extraImage = null;
        this.imgCredit = null;
        System.gc();
    }

    /**
     * Runs MenuUpdateTask 10 ms from now and then every 50 ms on a new Timer. stop must cancel it
     * before start is called again, or two timers would run.
     */
    public void start() {
        this.timer = new Timer();
        MenuUpdateTask task = new MenuUpdateTask(this);
        this.timer.schedule(task, 10L, 50L);
    }

    /**
     * Cancelling and clearing the timer lets start create a fresh one later, since a cancelled
     * Timer cannot schedule again.
     */
    public void stop() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Opens the TQP payment dialog for one item and switches to state 19 so that the library gets
     * the screen and input. The choices made here are read back in notifyPaymentStatus when the
     * payment ends.
     */
    public void buyItem(int itemId) {
        VirtualGoodDetails[] goods = this.tequilaApp.getVirtualGoodDetails();
        this.buyItemId = itemId;
        // Items 0 and 1 unlock jets 2 and 3 and count goods from the end: with five goods, item 0
        // pays for goods[4] and item 1 for goods[3]. Items 2, 3 and 4 map to goods[2], goods[1]
        // and goods[0]. ResourceManager.indexUnlock records which jet the unlock is for.
        switch (itemId) {
            case 0:
                this.paymentType = 3;
                this.tequilaApp.showVirtualGoodPaymentDialog(goods[goods.length - 1]);
                ResourceManager.indexUnlock = 1;
                this.screenState = HANDLETQPSCREAN3;
                break;
            case 1:
                this.paymentType = 3;
                this.tequilaApp.showVirtualGoodPaymentDialog(goods[goods.length - 2]);
                ResourceManager.indexUnlock = 2;
                this.screenState = HANDLETQPSCREAN3;
                break;
            case 2:
                if (goods.length > 0) {
                    this.paymentType = 1;
                    this.tequilaApp.showVirtualGoodPaymentDialog(goods[2]);
                    this.screenState = HANDLETQPSCREAN3;

                }
                break;
            case 3:
                if (goods.length > 0) {
                    this.paymentType = 1;
                    this.tequilaApp.showVirtualGoodPaymentDialog(goods[1]);
                    this.screenState = HANDLETQPSCREAN3;

                }
                break;
            case 4:
                if (goods.length > 0) {
                    this.paymentType = 1;
                    this.tequilaApp.showVirtualGoodPaymentDialog(goods[0]);
                    this.screenState = HANDLETQPSCREAN3;
                }
                break;
        }
    }

    /**
     * Draws one page of the leaderboard, or a no-data message when there is none.
     */
    public void showTopScore(Leaderboard[] leaderboards, Graphics g, int page) {
        int rowsPerPage = 10;

        // The leaderboards argument is replaced whenever a TQP instance exists, so callers pass
        // null.
        if (this.tequilaApp != null) {
            leaderboards = this.tequilaApp.getLeaderboards();
        }

        // A page covers ten entries: page 1 runs from entry 10 to 19, each row 13 px below the
        // previous one, starting 10 px below the top of the panel.
        int start = page * rowsPerPage;
        int end = start + rowsPerPage;
        if (page >= 0) {
            if (leaderboards == null) {
                g.setColor(16777215);
                this.utilFont.write(g, Translator.get(Translator.getSize() - 2), GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 60, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 70, 150, this.activeFont, 20);

                this.activeFont.drawString(g, Translator.get(13), 10, GameCore.HEIGHT - this.activeFont.getHeight(), 20);
                return;
            }
            // Every leaderboard is drawn over the same ten rows, at the same positions.
            for (int i = 0; i < leaderboards.length; i++) {
                for (int entry = start; entry < end; entry++) {
                    if (entry < leaderboards[i].getRanks().length) {
                        this.activeFont.drawString(g, leaderboards[i].getRanks()[entry] + ". " + leaderboards[i].getNicknames()[entry], GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 15, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 10 + (entry - start) * 13, 20);

                        this.activeFont.drawString(g, String.valueOf(leaderboards[i].getScores()[entry]), GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 150, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 10 + (entry - start) * 13, 20);
                    } else if (entry < 25) {
                        this.activeFont.drawString(g, (entry + 1) + ". ------ ", GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 15, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 10 + (entry - start) * 13, 20);
                    }
                }
            }

            g.setColor(16777215);

            // The left caption is Translator text 13 on the first page and text 14 on later pages,
            // matching the left soft key, which leaves the board from page 0 and goes back a page
            // otherwise.
            if (page == 0) {
                this.activeFont.drawString(g, Translator.get(13), 5, GameCore.HEIGHT - this.activeFont.getHeight(), 20);
            } else {
                this.activeFont.drawString(g, Translator.get(14), 5, GameCore.HEIGHT - this.activeFont.getHeight(), 20);
            }

            this.activeFont.drawString(g, Translator.get(15), GameCore.WIDTH - this.activeFont.stringWidth(Translator.get(15)), GameCore.HEIGHT - this.activeFont.getHeight(), 20);
        } else {
            if (leaderboards == null) {
                g.setColor(16777215);
                this.utilFont.write(g, Translator.get(Translator.getSize() - 2), GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 60, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 7, 150, this.activeFont, 20);
                this.activeFont.drawString(g, Translator.get(13), 10, GameCore.HEIGHT - this.activeFont.getHeight(), 20);
                return;
            }
            this.scoreBoardPage = 0;
        }
    }

    /**
     * Clears the canvas, draws the logo or the splash background, then the block for the current
     * screenState, then any TQP screen, and finally the transition on top.
     */
    public void paint(Graphics g) {
        g.setColor(3289650);
        g.fillRect(0, 0, screenWidth, screenHeight);

        // initLogo counts up once for each logo frame painted, so the logo stays for 50 paints of
        // state 1.
        if ((this.initLogo < 50) && (this.screenState == 1)) {
            g.setColor(16777215);
            g.fillRect(0, 0, screenWidth, screenHeight);
            this.initLogo += 1;
            if (this.logoScreen != null) {
                g.drawImage(this.logoScreen, GameCore.WIDTH / 2 - this.logoScreen.getWidth() / 2, GameCore.HEIGHT / 2 - this.logoScreen.getHeight() / 2, 20);
            }
        } else {
            // Every other state gets the splash as its backdrop, picked by screen width. Later
            // state blocks paint over it.
            if (GameCore.WIDTH > 240) {
                if (this.splashImageLarge != null) {
                    g.drawImage(this.splashImageLarge, 0, 0, 20);
                }
            } else if (this.splashImage != null) {
                g.drawImage(this.splashImage, 0, 0, 20);
            }
        }

        g.setColor(16777215);


        // Intro page: the music on/off choice, toggled by either arrow. Changing musicOff starts or
        // stops the player on the next paint.
        if ((this.initLogo >= 50) && (this.screenState == 1)) {
            if (this.introActive) {
                this.arrowButtons[0].setVisible(true);
                this.arrowButtons[1].setVisible(true);
                this.buttons[0].setVisible(false);
                this.buttons[1].setVisible(false);
                g.setColor(0);
                g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);

                if (this.imgCredit != null) {
                    g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
                }

                // On the intro the arrows sit 60 px left and 35 px right of the centre, on the
                // line of the on/off text.
                this.arrowButtons[0].setPosition(GameCore.WIDTH / 2 - 60, screenHeight / 2 - 5);
                this.arrowButtons[1].setPosition(GameCore.WIDTH / 2 + 35, screenHeight / 2 - 5);
                for (int i = 0; i < this.arrowButtons.length; i++) {
                    // The touch box is 40 by 40 px starting half a sprite left of and above the
                    // sprite's position, so it grows the hit area toward the upper left.
                    this.arrowButtons[i].setBoundingBox(this.arrowButtons[i].getX() - this.arrowButtons[i].getWidth() / 2, this.arrowButtons[i].getY() - this.arrowButtons[i].getHeight() / 2, 40, 40);
                }
                if (this.titleSprite != null) {
                    this.titleSprite.setVisible(false);
                }
                g.setFont(this.fBig);
                g.setColor(16777215);
                // Translator text 0 is the heading, and texts 1 and 2 are the two states of the
                // music choice below it.
                this.activeFont.drawString(g, Translator.get(0), GameCore.WIDTH / 2, screenHeight / 2 - 35, 17);

                // musicOff 0 means music is playing. ResourceManager.music tracks the player's
                // state, so start and stop are each called once per change.
                if (this.musicOff == 0) {
                    this.activeFont.drawString(g, Translator.get(1), GameCore.WIDTH / 2, screenHeight / 2 - 5, 17);
                    if (!ResourceManager.music) {
                        playMusicMenu();
                        ResourceManager.music = true;
                    }
                } else {
                    this.activeFont.drawString(g, Translator.get(2), GameCore.WIDTH / 2, screenHeight / 2 - 5, 17);
                    if (ResourceManager.music) {
                        stopMusicMenu();
                        ResourceManager.music = false;
                    }
                }

                this.rightLabel = okLabel;
                g.setFont(this.fMed);
                g.setColor(16777215);
                this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);

                if (this.titleSprite != null) {
                    this.titleSprite.paint(g);
                }
                // The layers are painted last so that the arrow sprites appear above the panel and
                // the text.
                this.layers.paint(g, 0, 0);
            } else {
                g.setColor(16777215);
                this.arrowButtons[0].setVisible(false);
                this.arrowButtons[1].setVisible(false);
                this.animCounter += 1;
                // Blinking prompt: visible for 3 frames, then hidden for 5, the last of which
                // restarts the cycle.
                if (this.animCounter < 4) {
                    this.activeFont.drawString(g, Translator.get(3), screenWidth / 2, GameCore.HEIGHT - 50, 17);
                } else if (this.animCounter < 8) {
                    // The empty string draws nothing, which is the hidden half of the blink.
                    this.activeFont.drawString(g, "", screenWidth / 2, screenHeight - 30, 17);
                } else {
                    this.animCounter = 0;
                }
            }


        } else if (this.screenState == 2) {
            // Main menu. The button sprites are painted first, then the normal or pressed button
            // images are drawn over them from the same positions the constructor used.
            this.layers.paint(g, 0, 0);
            this.arrowButtons[0].setVisible(false);
            this.arrowButtons[1].setVisible(false);
            if (this.designImage != null) {
                g.drawImage(this.designImage, screenWidth / 2 - this.designImage.getWidth() / 2, GameCore.HEIGHT / 2 + 67, 20);
            }

            g.drawImage(this.upButtonImages[this.upPressed], screenWidth / 2 - (this.buttons[0].getWidth() / 2 + 90), screenHeight / 2 + 80, 20);
            g.drawImage(this.downButtonImages[this.downPressed], screenWidth / 2 - (this.buttons[0].getWidth() / 2 - 90), screenHeight / 2 + 80, 20);

            // Each menuIndex from 0 to 4 shows Translator text 4 to 8 between the two buttons.
            if (this.menuIndex == 0) {
                this.activeFont.drawString(g, Translator.get(4), screenWidth / 2, screenHeight / 2 + 82, 17);
            } else if (this.menuIndex == 1) {
                this.activeFont.drawString(g, Translator.get(5), screenWidth / 2, screenHeight / 2 + 82, 17);
            } else if (this.menuIndex == 2) {
                this.activeFont.drawString(g, Translator.get(6), screenWidth / 2, screenHeight / 2 + 82, 17);
            } else if (this.menuIndex == 3) {
                this.activeFont.drawString(g, Translator.get(7), screenWidth / 2, screenHeight / 2 + 82, 17);
            } else if (this.menuIndex == 4) {
                this.activeFont.drawString(g, Translator.get(8), screenWidth / 2, screenHeight / 2 + 82, 17);
            }
            this.rightLabel = okLabel;
            this.leftLabel = quitLabel;


            g.setFont(this.fSmall);
            g.setFont(this.fMed);
            g.setColor(16777215);
            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);
            this.activeFont.drawString(g, this.leftLabel, 5, screenHeight - 5, 36);
            // Returning to the menu allows the next overlay screen to tile its background again.
            this.overlayDrawn = false;
        }


        if (this.screenState == 3) {
            this.arrowButtons[0].setVisible(true);
            this.arrowButtons[1].setVisible(true);
            this.buttons[0].setVisible(false);
            this.buttons[1].setVisible(false);

            // The translucent overlay is tiled in a 10 by 10 grid of 32-pixel tiles (x << 5 is
            // x*32), covering 320 by 320 pixels. overlayDrawn is never set (see below), so every
            // paint tiles it again; state 2 clears it.
            if (!this.overlayDrawn) {
                int tileCount = 0;
                for (int y = 0; y < 10; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (this.transImage != null) {
                            g.drawImage(this.transImage, x << 5, y << 5, 20);
                        } else {
                            // On the first paint the tile image is loaded in place of the first
                            // tile, so that paint leaves out the top-left tile.
                            this.transImage = CounterFlight.loadImage("/trans.png");
                        }
                        // tileCount reaches 100 only on the last tile, where the loop ends, so
                        // the flag is never set.
                        if (tileCount < 100) {
                            tileCount++;
                            continue;
                        }
                        this.overlayDrawn = true;
                    }
                }
            }


            g.setColor(0);
            if (this.imgCredit != null) {
                g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
            }

            this.arrowButtons[0].setPosition(GameCore.WIDTH / 2 - 60, screenHeight / 2 - 5);
            this.arrowButtons[1].setPosition(GameCore.WIDTH / 2 + 35, screenHeight / 2 - 5);
            for (int i = 0; i < this.arrowButtons.length; i++) {
                this.arrowButtons[i].setBoundingBox(this.arrowButtons[i].getX() - this.arrowButtons[i].getWidth() / 2, this.arrowButtons[i].getY() - this.arrowButtons[i].getHeight() / 2, 40, 40);
            }
            // Frame 1 of the title strip heads the music screen.
            if (this.titleSprite != null) {
                this.titleSprite.setPosition(GameCore.WIDTH / 2 - this.titleSprite.getWidth() / 2, screenHeight / 2 - 110);
                this.titleSprite.setFrame(1);
            }
            g.setFont(this.fBig);
            g.setColor(16777215);


            this.activeFont.drawString(g, Translator.get(0), GameCore.WIDTH / 2, screenHeight / 2 - 35, 17);


            if (this.musicOff == 0) {
                this.activeFont.drawString(g, Translator.get(1), GameCore.WIDTH / 2, screenHeight / 2 - 5, 17);
                if (!ResourceManager.music) {
                    playMusicMenu();
                    ResourceManager.music = true;
                }
            } else {
                this.activeFont.drawString(g, Translator.get(2), GameCore.WIDTH / 2, screenHeight / 2 - 5, 17);
                if (ResourceManager.music) {
                    stopMusicMenu();
                    ResourceManager.music = false;
                }
            }

            this.rightLabel = okLabel;
            g.setFont(this.fMed);
            g.setColor(16777215);
            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);

            if (this.titleSprite != null) {
                this.titleSprite.paint(g);
            }
            this.layers.paint(g, 0, 0);
        }

        // Score board: overlay, panel, title frame 4, then the rows for scoreBoardPage.
        if (this.screenState == 4) {
            if (!this.overlayDrawn) {
                int tileCount = 0;
                for (int y = 0; y < 10; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (this.transImage != null) {
                            g.drawImage(this.transImage, x << 5, y << 5, 20);
                        } else {
                            this.transImage = CounterFlight.loadImage("/trans.png");
                        }
                        if (tileCount < 100) {
                            tileCount++;
                            continue;
                        }

                        this.overlayDrawn = true;
                    }
                }
            }


            if (this.imgCredit != null) {
                g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
            }

            g.setColor(16777215);
            if (this.titleSprite != null) {
                this.titleSprite.setPosition(GameCore.WIDTH / 2 - this.titleSprite.getWidth() / 2, screenHeight / 2 - 110);
                this.titleSprite.setFrame(4);
                this.titleSprite.paint(g);
            }
            // Passing null leaves the data to showTopScore, which fetches it from the TQP
            // instance.
            showTopScore(null, g, this.scoreBoardPage);
        }

        // Credits screen with two pages. This block expects titleSprite and imgCredit to be loaded
        // already, and page 1 also needs popupImage.
        if (this.screenState == 5) {
            if (!this.overlayDrawn) {
                int tileCount = 0;
                for (int y = 0; y < 10; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (this.transImage != null) {
                            g.drawImage(this.transImage, x << 5, y << 5, 20);
                        } else {
                            this.transImage = CounterFlight.loadImage("/trans.png");
                        }
                        if (tileCount < 100) {
                            tileCount++;
                            continue;
                        }
                        this.overlayDrawn = true;
                    }
                }
            }

            g.setColor(0);
            this.titleSprite.setPosition(GameCore.WIDTH / 2 - this.titleSprite.getWidth() / 2, screenHeight / 2 - 110);
            this.rightLabel = backLabel;
            g.setFont(this.fSmall);
            g.setColor(16777215);
            if (this.creditsPage == 0) {
                g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);

                this.titleSprite.setFrame(3);
                g.setColor(16358684);

                // Translator text 19 split on "#" frames the page counter, so page 0 shows 1 and
                // page 1 shows 2, each out of 2.
                String[] texts = ResourceManager.split(Translator.get(19), "#");
                this.activeFont.drawString(g, texts[0] + " 1 " + texts[1] + " 2", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + this.imgCredit.getHeight() + 5, 5);

                g.setColor(16777215);
                // The version comes from the standard MIDlet-Version application property.
                this.activeFont.drawString(g, Translator.get(16) + " " + this.midlet.getAppProperty("MIDlet-Version"), screenWidth / 2, screenHeight / 2 - 55, 17);
                this.activeFont.drawString(g, "-----------Programmers-----------", screenWidth / 2, screenHeight / 2 - 39, 17);
                this.activeFont.drawString(g, "Alex Carter", screenWidth / 2, screenHeight / 2 - 27, 17);
                this.activeFont.drawString(g, "Jamie Lin", screenWidth / 2, screenHeight / 2 - 15, 17);
                this.activeFont.drawString(g, "------------Artist & Music------------", screenWidth / 2, screenHeight / 2, 17);
                this.activeFont.drawString(g, "Sam Rivera", screenWidth / 2, screenHeight / 2 + 12, 17);
                this.activeFont.drawString(g, "Morgan Blake", screenWidth / 2, screenHeight / 2 + 25, 17);
                this.activeFont.drawString(g, Translator.get(17), screenWidth / 2, screenHeight / 2 + 42, 17);
                this.activeFont.drawString(g, "Bluepeak Games", screenWidth / 2, screenHeight / 2 + 52, 17);
            } else if (this.creditsPage == 1) {
                this.titleSprite.setFrame(2);
                String[] texts = ResourceManager.split(Translator.get(19), "#");
                g.drawImage(this.popupImage, GameCore.WIDTH / 2 - this.popupImage.getWidth() / 2, GameCore.HEIGHT / 2 - this.popupImage.getHeight() / 2 + 15, 20);

                g.setColor(16777215);

                this.activeFont.drawString(g, Translator.get(20), GameCore.WIDTH / 2 - 30, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 - 30), 20);

                this.activeFont.drawString(g, Translator.get(22), GameCore.WIDTH / 2 - 110, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 + 20), 20);

                this.activeFont.drawString(g, Translator.get(23), GameCore.WIDTH / 2 - 80, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 + 40), 20);

                this.utilFont.write(g, Translator.get(24), GameCore.WIDTH / 2 - 80, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 + 60), 180, this.activeFont, 20);

                g.setColor(16358684);

                this.activeFont.drawString(g, texts[0] + " 2 " + texts[1] + " 2", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.popupImage.getHeight() / 2 + this.popupImage.getHeight() + 15, 5);
            }

            g.setColor(16777215);

            // Translator text 18 labels the bottom-left corner, where a tap or the matching soft
            // key calls platformRequest with the fixed link. A missing handler is printed.
            this.activeFont.drawString(g, Translator.get(18), 5, GameCore.HEIGHT - 20, 20);
            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);
            if (this.titleSprite != null) {
                this.titleSprite.paint(g);
            }
        }


        // Win screen. The high score is raised if beaten and the level is reset to 1, and both are
        // saved by saveGame2 on every repaint of this state.
        if (this.screenState == 7) {
            if (ResourceManager.score > ResourceManager.hiScore) {
                ResourceManager.hiScore = ResourceManager.score;
            }
            ResourceManager.level = 1;
            g.setColor(0);

            this.titleSprite.setPosition(GameCore.WIDTH / 2 - this.titleSprite.getWidth() / 2, screenHeight / 2 - 130);
            this.titleSprite.setFrame(8);
            this.titleSprite.paint(g);

            g.setColor(16777215);
            if (this.imgCredit != null) {
                g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
            }
            this.activeFont.drawString(g, Translator.get(11) + " : " + ResourceManager.score, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 - 30), 17);
            this.activeFont.drawString(g, Translator.get(40) + " : " + ResourceManager.musuhMati, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 - 5), 17);
            this.activeFont.drawString(g, Translator.get(12) + " : " + ResourceManager.hiScore, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 + 20), 17);
            this.rightLabel = okLabel;
            g.setFont(this.fMed);
            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);

            saveGame2();
        }

        // Game-over screen. It raises the high score, shows score, coins and a hint, and saves on
        // every repaint.
        if (this.screenState == 8) {
            if (ResourceManager.score > ResourceManager.hiScore) {
                ResourceManager.hiScore = ResourceManager.score;
            }

            g.setColor(0);

            if (GameCore.WIDTH > 240) {
                if (this.imgLose2 != null) {
                    g.drawImage(this.imgLose2, 0, 0, 20);
                }
            } else if (this.imgLose != null) {
                g.drawImage(this.imgLose, 0, 0, 20);
            }


            g.setColor(16777215);
            g.setFont(this.fBig);

            this.titleSprite.setPosition(GameCore.WIDTH / 2 - this.titleSprite.getWidth() / 2, screenHeight / 2 - 130);
            this.titleSprite.setFrame(7);
            this.titleSprite.paint(g);
            if (this.imgCredit != null) {
                g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
            }
            this.activeFont.drawString(g, Translator.get(11) + " " + ResourceManager.score, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 - 50), 17);
            this.activeFont.drawString(g, Translator.get(39) + " " + Ship.COIN, GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 - 25), 17);
            this.utilFont.write(g, Translator.get(41), GameCore.WIDTH / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + (this.imgCredit.getHeight() / 2 + 25), 220, this.activeFont, 17);

            // Setting menuIndex to 1 makes the main menu open on item 1 after this screen.
            this.menuIndex = 1;
            this.rightLabel = backLabel;

            g.setFont(this.fMed);
            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);
            saveGame2();
        }

        // Ship select. purchaseStage chooses between the coin unlock dialog, the coin offer and
        // the plain carousel, and all three share the overlay.
        if (this.screenState == 9) {
            if (!this.overlayDrawn) {
                int tileCount = 0;
                for (int y = 0; y < 10; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (this.transImage != null) {
                            g.drawImage(this.transImage, x << 5, y << 5, 20);
                        } else {
                            this.transImage = CounterFlight.loadImage("/trans.png");
                        }
                        if (tileCount < 100) {
                            tileCount++;
                            continue;
                        }
                        this.overlayDrawn = true;
                    }
                }
            }


            if (this.purchaseStage == 1) {
                if (this.imgCredit != null) {
                    g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
                }


                g.setColor(13172736);

                // The highlight bar is 30 px high and moves down 30 px per row: buttonIndex 1 puts
                // it at the panel top + 120.
                g.fillRect(GameCore.WIDTH / 2 - 90, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 90 + this.buttonIndex * 30, 180, 30);
                g.setColor(16777215);

                // itemNames and unlockPrices are indexed by cFrame - 2. cFrame 2 gives index 0
                // and 3 gives index 1. cFrame 1 would give -1, so this stage must only be entered
                // for jets 2 and 3.
                this.utilFont.write(g, this.purchaseTexts[0] + " " + this.itemNames[(this.cFrame - 2)] + " " + this.purchaseTexts[1] + " " + this.unlockPrices[(this.cFrame - 2)] + " coins", GameCore.WIDTH / 2 - 90 + 10, GameCore.HEIGHT / 2 - 85 + 30, 170, this.bitmapFont, 20);

                // The caption x works out to WIDTH / 2 - width / 2, centring it on the 180 px bar
                // that starts at WIDTH / 2 - 90.
                this.bitmapFont.drawString(g, this.purchaseTexts[2], GameCore.WIDTH / 2 - 90 + (90 - this.bitmapFont.stringWidth(this.purchaseTexts[2]) / 2), GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 95, 20);

                this.bitmapFont.drawString(g, Translator.get(13), GameCore.WIDTH / 2 - 90 + (90 - this.bitmapFont.stringWidth(Translator.get(13)) / 2), GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 130, 20);
            } else if (this.purchaseStage == 2) {
                String[] texts = ResourceManager.split(Translator.get(52), "#");

                if (this.imgCredit != null) {
                    g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
                }


                g.setColor(13172736);

                g.fillRect(GameCore.WIDTH / 2 - 90, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 90 + this.buttonIndex * 30, 180, 30);
                g.setColor(16777215);
                // The offer shows 10000 when the TQP currency is listed and 50000 otherwise.
                if (checkCountryCode()) {
                    this.utilFont.write(g, texts[0] + " 10000 " + texts[1], GameCore.WIDTH / 2 - 90 + 10, GameCore.HEIGHT / 2 - 85 + 30, 170, this.bitmapFont, 20);
                } else {
                    this.utilFont.write(g, texts[0] + " 50000 " + texts[1], GameCore.WIDTH / 2 - 90 + 10, GameCore.HEIGHT / 2 - 85 + 30, 170, this.bitmapFont, 20);
                }
                this.bitmapFont.drawString(g, this.purchaseTexts[2], GameCore.WIDTH / 2 - 90 + (90 - this.bitmapFont.stringWidth(this.purchaseTexts[2]) / 2), GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 95, 20);

                this.bitmapFont.drawString(g, Translator.get(13), GameCore.WIDTH / 2 - 90 + (90 - this.bitmapFont.stringWidth(Translator.get(13)) / 2), GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 130, 20);
            } else {
                // Plain carousel: arrows shown, menu buttons hidden, and the back and OK captions
                // in the corners.
                this.arrowButtons[0].setVisible(true);
                this.arrowButtons[1].setVisible(true);
                this.buttons[0].setVisible(false);
                this.buttons[1].setVisible(false);

                g.setColor(0);


                this.titleSprite.setPosition(GameCore.WIDTH / 2 - this.titleSprite.getWidth() / 2, screenHeight / 2 - 130);
                this.titleSprite.setFrame(0);
                this.shipSprite.setPosition(GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 10, GameCore.HEIGHT / 2 - 90);
                if (this.imgCredit != null) {
                    g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
                }
                this.arrowButtons[0].setPosition(GameCore.WIDTH / 2 - 100, screenHeight / 2 + 65);
                this.arrowButtons[1].setPosition(GameCore.WIDTH / 2 + 80, screenHeight / 2 + 65);
                for (int i = 0; i < this.arrowButtons.length; i++) {
                    this.arrowButtons[i].setBoundingBox(this.arrowButtons[i].getX() - this.arrowButtons[i].getWidth() / 2, this.arrowButtons[i].getY() - this.arrowButtons[i].getHeight() / 2, 40, 40);
                }
                this.leftLabel = backLabel;
                this.rightLabel = okLabel;

                g.setFont(this.fMed);
                g.setColor(16777215);

                this.activeFont.drawString(g, this.leftLabel, 10, screenHeight - 5, 36);
                this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);

                if (this.shipSprite != null) {
                    this.shipSprite.paint(g);
                }
                if (this.titleSprite != null) {
                    this.titleSprite.paint(g);
                }

                // Each paint loads the selected jet's level into Ship.LEVEL and recomputes
                // Ship.ATT, DEF and MOVE through upgradeData, so the game starts with the stats of
                // the jet shown last.
                if (this.stateSelect == 1) {
                    Ship.LEVEL = this.shiplv[0];
                    this.upgradeData.getStatsInformation(1, Ship.LEVEL);
                    Ship.ATT = this.upgradeData.getAttack();
                    Ship.DEF = this.upgradeData.getdefense();
                    Ship.MOVE = this.upgradeData.getSpeed();

                    g.setColor(16777215);
                    g.setFont(this.fMed);
                    this.activeFont.drawString(g, Translator.get(25) + ": " + this.upgradeData.getSpeed(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 85, 20);
                    this.activeFont.drawString(g, Translator.get(26) + ": " + this.upgradeData.getAttack(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 65, 20);
                    this.activeFont.drawString(g, Translator.get(27) + ": " + this.upgradeData.getdefense(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 45, 20);
                    this.activeFont.drawString(g, "Level: " + Ship.LEVEL, GameCore.WIDTH / 2 - 30, GameCore.HEIGHT / 2 - 80, 20);
                    // Jet 1 always shows the last Translator text as its action line. Jets 2 and 3
                    // show text 60 while locked.
                    this.activeFont.drawString(g, "[" + Translator.get(Translator.getSize() - 1) + "]", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 + 65, 17);
                } else if (this.stateSelect == 2) {
                    Ship.LEVEL = this.shiplv[1];
                    this.upgradeData.getStatsInformation(2, Ship.LEVEL);
                    Ship.ATT = this.upgradeData.getAttack();
                    Ship.DEF = this.upgradeData.getdefense();
                    Ship.MOVE = this.upgradeData.getSpeed();
                    g.setColor(16777215);
                    g.setFont(this.fMed);
                    this.activeFont.drawString(g, Translator.get(25) + ": " + this.upgradeData.getSpeed(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 85, 20);
                    this.activeFont.drawString(g, Translator.get(26) + ": " + this.upgradeData.getAttack(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 65, 20);
                    this.activeFont.drawString(g, Translator.get(27) + ": " + this.upgradeData.getdefense(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 45, 20);
                    this.activeFont.drawString(g, "Level: " + Ship.LEVEL, GameCore.WIDTH / 2 - 30, GameCore.HEIGHT / 2 - 80, 20);
                    if (!ResourceManager.isUnlock[(this.stateSelect - 1)]) {
                        this.activeFont.drawString(g, "[" + Translator.get(60) + "]", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 + 65, 17);
                    } else {
                        this.activeFont.drawString(g, "[" + Translator.get(Translator.getSize() - 1) + "]", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 + 65, 17);
                    }
                } else if (this.stateSelect == 3) {
                    Ship.LEVEL = this.shiplv[2];
                    this.upgradeData.getStatsInformation(3, Ship.LEVEL);
                    Ship.ATT = this.upgradeData.getAttack();
                    Ship.DEF = this.upgradeData.getdefense();
                    Ship.MOVE = this.upgradeData.getSpeed();
                    g.setColor(16777215);
                    g.setFont(this.fMed);
                    this.activeFont.drawString(g, Translator.get(25) + ": " + this.upgradeData.getSpeed(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 85, 20);
                    this.activeFont.drawString(g, Translator.get(26) + ": " + this.upgradeData.getAttack(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 65, 20);
                    this.activeFont.drawString(g, Translator.get(27) + ": " + this.upgradeData.getdefense(), GameCore.WIDTH / 2 + 20, GameCore.HEIGHT / 2 - 45, 20);
                    this.activeFont.drawString(g, "Level: " + Ship.LEVEL, GameCore.WIDTH / 2 - 30, GameCore.HEIGHT / 2 - 80, 20);
                    if (!ResourceManager.isUnlock[(this.stateSelect - 1)]) {
                        this.activeFont.drawString(g, "[" + Translator.get(60) + "]", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 + 65, 17);
                    } else {
                        this.activeFont.drawString(g, "[" + Translator.get(Translator.getSize() - 1) + "]", GameCore.WIDTH / 2, GameCore.HEIGHT / 2 + 65, 17);
                    }
                }
                this.layers.paint(g, 0, 0);
            }
        }

        // Score submission dialog over the tiled overlay, with the highlighted row following
        // buttonIndex.
        if (this.screenState == 21) {
            if (!this.overlayDrawn) {
                int tileCount = 0;
                for (int y = 0; y < 10; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (this.transImage != null) {
                            g.drawImage(this.transImage, x << 5, y << 5, 20);
                        } else {
                            this.transImage = CounterFlight.loadImage("/trans.png");
                        }
                        if (tileCount < 100) {
                            tileCount++;
                            continue;
                        }
                        this.overlayDrawn = true;
                    }
                }
            }

            showDialogueSubmitScore(g);
        }

        // Daily reward message from Translator text 58 split on "#" around dailyRewardCoins. When
        // imgCredit is missing, this paint only loads it and the panel appears on the next paint.
        if (this.screenState == 15) {
            this.rightLabel = Translator.get(10);
            String[] texts = ResourceManager.split(Translator.get(58), "#");

            if (this.imgCredit == null) {
                this.imgCredit = CounterFlight.loadImage("/credits.png");
            } else {
                g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);
            }
            g.setColor(16777215);
            this.utilFont.write(g, texts[0] + " " + this.dailyRewardCoins + " " + texts[1], screenWidth / 2, screenHeight / 2 - 13, 200, this.activeFont, 17);

            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);
        }

        // Draws extraImage aligned to the bottom edge, at y = HEIGHT - its height, with a fixed
        // line of text above it. Both width branches draw the same.
        if (this.screenState == 11) {
            g.setColor(0);
            if (GameCore.WIDTH > 240) {
                g.drawImage(this.extraImage, 0, GameCore.HEIGHT - this.extraImage.getHeight(), 20);
                g.setFont(this.fMed);
                g.setColor(16777215);
                this.activeFont.drawString(g, "Roger that..!!", GameCore.WIDTH / 2, GameCore.HEIGHT - 50, 17);
            } else {
                g.drawImage(this.extraImage, 0, GameCore.HEIGHT - this.extraImage.getHeight(), 20);
                g.setFont(this.fMed);
                g.setColor(16777215);
                this.activeFont.drawString(g, "Roger that..!!", GameCore.WIDTH / 2, GameCore.HEIGHT - 50, 17);
            }
            this.leftLabel = backLabel;
            this.rightLabel = okLabel;
            g.setFont(this.fMed);
            g.setColor(16777215);
            this.activeFont.drawString(g, this.leftLabel, 10, GameCore.HEIGHT - 5, 36);
            this.activeFont.drawString(g, this.rightLabel, GameCore.WIDTH - 10, GameCore.HEIGHT - 5, 40);
        }

        // Pause screen. stopMusicMenu runs on every paint but ResourceManager.music is left alone,
        // so leaving pause restarts the music when it was on.
        if (this.screenState == 12) {
            if (!this.overlayDrawn) {
                int tileCount = 0;
                for (int y = 0; y < 10; y++) {
                    for (int x = 0; x < 10; x++) {
                        if (this.transImage != null) {
                            g.drawImage(this.transImage, x << 5, y << 5, 20);
                        } else {
                            this.transImage = CounterFlight.loadImage("/trans.png");
                        }
                        if (tileCount < 100) {
                            tileCount++;
                            continue;
                        }
                        this.overlayDrawn = true;
                    }
                }
            }


            stopMusicMenu();
            g.setColor(0);
            g.setFont(this.fMed);
            g.setColor(16777215);
            g.drawImage(this.designImage, screenWidth / 2 - this.designImage.getWidth() / 2, screenHeight / 2 - this.designImage.getHeight() / 2, 20);
            this.activeFont.drawString(g, "PAUSE", screenWidth / 2, screenHeight / 2 - 7, 17);
            this.leftLabel = Translator.get(50);
            this.rightLabel = Translator.get(13);
            g.setFont(this.fMed);
            g.setColor(16777215);
            this.activeFont.drawString(g, this.leftLabel, 10, screenHeight - 5, 36);
            this.activeFont.drawString(g, this.rightLabel, screenWidth - 10, screenHeight - 5, 40);
        } else if (this.screenState == SHOP) {
            if (this.shop != null) {
                this.shop.render(g);
            }

            saveGame2();
        } else if (this.screenState == 14) {
            this.languageDialog.render(g, this.activeFont);
        }


        // In states 17 to 20 the TQP library paints its own screen over whatever came before.
        switch (this.screenState) {
            case 17:
                this.tequilaApp.paint(g);
                break;
            case 18:
                this.tequilaApp.paint(g);
                break;
            case HANDLETQPSCREAN3:
                this.tequilaApp.paint(g);
                break;
            case 20:
                this.tequilaApp.paint(g);
        }

        this.transition.render(g);
    }

    /**
     * Does nothing until a TQP nickname exists. It then opens the score payment dialog for the
     * current score and marks the payment as type 2.
     */
    public void sendScoreAfterSetNickName() {
        if (this.tequilaApp.getTQPNick() != null) {
            this.tequilaApp.setScreenSize(GameCore.WIDTH, GameCore.HEIGHT);
            this.tequilaApp.showScorePaymentDialog(ResourceManager.score, 0);
            this.screenState = 20;
            this.paymentType = 2;
        }
    }

    /**
     * Moves the carousel to jet cFrame (1 to 3) and shows its sprite frame. Jet 1 is always made
     * the playing jet, while jets 2 and 3 become the playing jet only when unlocked, though they
     * are still displayed and selected for stats. Other values only store cFrame.
     */
    protected final void selectShip(int cFrame) {
        System.out.println("cFrame: " + this.cFrame + " is press " + this.inputLocked);
        this.cFrame = cFrame;
        switch (cFrame) {
            case 1:
                this.shipSprite.setFrame(0);
                this.stateSelect = 1;
                ResourceManager.selectJetPlayer(1);
                repaint();
                break;
            case 2:
                if (ResourceManager.isUnlock[1]) {
                    this.frameIndex = 1;
                    ResourceManager.indexUnlock = 1;
                    ResourceManager.selectJetPlayer(2);
                }
                this.frameIndex = 1;
                this.stateSelect = 2;
                this.shipSprite.setFrame(this.frameIndex);

                repaint();
                break;
            case 3:
                if (ResourceManager.isUnlock[2]) {
                    this.frameIndex = 2;
                    ResourceManager.indexUnlock = 2;
                    ResourceManager.selectJetPlayer(3);
                }
                this.frameIndex = 2;
                this.stateSelect = 3;
                this.shipSprite.setFrame(this.frameIndex);
                repaint();
        }
    }

    public void pointerPressed(int x, int y) {
        // Presses only show the menu button as pressed. The menu moves on release, in
        // pointerReleased.
        if (this.screenState == 2) {
            if (!this.inputLocked) {
                if (this.buttons[0].onClick(x, y)) {
                    this.upPressed = 1;
                } else if (this.buttons[1].onClick(x, y)) {
                    this.downPressed = 1;
                }
            }
        } else if (this.screenState == 14) {
            this.languageDialog.pointerPressed(x, y);
        } else if ((this.screenState == SHOP) && (!this.inputLocked)) {
            this.shop.pointerPressed(x, y);
        }

        // Bottom-left corner: x from 1 to 49 and the last 19 px of height. On a 320 px high screen
        // that means y from 301 to 319.
        if ((x > 0) && (x < 50) && (y > GameCore.HEIGHT - 20) && (y < GameCore.HEIGHT)) {
            // The bottom-left corner acts as back: ship select, scores at page 0, music and
            // game-end screens return to the main menu after reloading its images.
            if (this.screenState == 9) {
                if (!this.inputLocked) {
                    releaseImages();
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                    this.screenState = 2;
                    repaint();
                }
            } else if (this.screenState == 12) {
                if (ResourceManager.music) {
                    playMusicMenu();
                }
                if (this.designImage == null) {
                    this.designImage = CounterFlight.loadImage("/design interface.png");
                }
                this.screenState = 2;
                repaint();
            } else if (this.screenState == 4) {
                if (!this.inputLocked) {
                    // On the score board the corner first steps back through pages and leaves only
                    // from page 0.
                    if (this.scoreBoardPage > 0) {
                        this.scoreBoardPage -= 1;
                    } else {
                        releaseImages();
                        if (this.designImage == null) {
                            this.designImage = CounterFlight.loadImage("/design interface.png");
                        }
                        if (GameCore.WIDTH > 240) {
                            if (this.splashImageLarge == null) {
                                this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                            }
                        } else if (this.splashImage == null) {
                            this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                        }


                        this.screenState = 2;
                    }
                }
            } else if (this.screenState == 2) {
                if (!this.inputLocked) {
                    // On the main menu the bottom-left corner quits the game.
                    this.midlet.exitGame();
                }
            } else if ((this.screenState == 5) && (!this.inputLocked)) {
                try {
                    this.midlet.platformRequest("http://store.example/publisher/Bluepeak%20Games/");
                } catch (ConnectionNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if ((x > GameCore.WIDTH - 50) && (x < GameCore.WIDTH) && (y > GameCore.HEIGHT - 20) && (y < GameCore.HEIGHT)) {
            // A new press cancels any stale transition, unless one is already committed
            // (inputLocked).
            if (!this.inputLocked) {
                this.transition.reset();
            }


            if (this.screenState == 2) {
                // Every menu item starts a transition. What happens afterwards depends on
                // menuIndex, read by MenuUpdateTask once the halves have closed.
                this.transitionHandled = false;
                switch (this.menuIndex) {
                    case 0:
                        this.transition.showTransition();

                        this.inputLocked = true;
                        break;

                    case 1:
                        this.transition.showTransition();

                        this.inputLocked = true;
                        break;
                    case 2:
                        this.transition.showTransition();

                        this.inputLocked = true;
                        break;
                    case 3:
                        this.transition.showTransition();

                        this.inputLocked = true;
                        break;
                    case 4:
                        this.transition.showTransition();

                        this.inputLocked = true;
                        break;
                }
            } else if (this.screenState == 5) {
                if (!this.inputLocked) {
                    releaseImages();
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                    this.screenState = 2;
                    this.creditsPage = 0;
                    repaint();
                }
            } else if (this.screenState == 15) {
                // Confirming the daily reward goes back to state 1.
                this.screenState = 1;
            } else if (this.screenState == 3) {
                if (!this.inputLocked) {
                    releaseImages();
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                    this.screenState = 2;
                    repaint();
                }
            } else if (this.screenState == 4) {
                if (!this.inputLocked) {
                    // The page stops at 2, so the board shows at most three pages, entries 0 to
                    // 29.
                    if (this.scoreBoardPage < 2) {
                        this.scoreBoardPage += 1;
                    }
                    repaint();
                }
            } else if (this.screenState == 8) {

                releaseImages();
                if (this.designImage == null) {
                    this.designImage = CounterFlight.loadImage("/design interface.png");
                }
                if (GameCore.WIDTH > 240) {
                    if (this.splashImageLarge == null) {
                        this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                    }
                } else if (this.splashImage == null) {
                    this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                }
                this.screenState = 2;
                repaint();
            } else if (this.screenState == 7) {
                releaseImages();
                if (this.designImage == null) {
                    this.designImage = CounterFlight.loadImage("/design interface.png");
                }
                if (GameCore.WIDTH > 240) {
                    if (this.splashImageLarge == null) {
                        this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                    }
                } else if (this.splashImage == null) {
                    this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                }
                this.screenState = 2;
                // Leaving the win screen clears the ResourceManager.musuhMati count it displayed.
                ResourceManager.musuhMati = 0;
                repaint();
            } else if (this.screenState == 12) {
                // From pause, confirm resumes the game and restarts the menu player when the music
                // flag is on.
                this.midlet.resumeGame();
                if (ResourceManager.music) {
                    playMusicMenu();
                }
            } else if (this.screenState == 9) {
                if (!this.inputLocked) {
                    this.transitionHandled = false;
                    // A locked jet starts a purchase instead of the game. previousScreen 9 makes
                    // gainFocus return to ship select when the payment dialog closes.
                    if (!ResourceManager.isUnlock[(this.stateSelect - 1)]) {
                        this.previousScreen = this.screenState;
                        buyItem(this.stateSelect - 2);
                    } else {


                        this.transition.showTransition();

                        repaint();
                    }
                }
            } else if (this.screenState == 12) {
            }
        } else if ((this.screenState == 5) && (!this.inputLocked)) {
            // On the credits, any tap outside the two corners flips the page.
            if (this.creditsPage == 0) {
                this.creditsPage = 1;
            } else {
                this.creditsPage = 0;
            }
        }


        // States 17 to 20 are owned by the TQP library. 17 and 18 ignore taps while a transition
        // is pending (inputLocked), but 19 and 20 always forward them so a payment dialog can never
        // get stuck.
        switch (this.screenState) {
            case 17:
                if (!this.inputLocked) {
                    this.tequilaApp.pointerPressed(x, y);
                }
                break;
            case 18:
                if (!this.inputLocked) {
                    this.tequilaApp.pointerPressed(x, y);
                }
                break;
            case HANDLETQPSCREAN3:
                this.tequilaApp.pointerPressed(x, y);
                break;
            case 20:
                this.tequilaApp.pointerPressed(x, y);
                break;
            case 21:
                // Rows are 40 px tall from the panel top + 70. With that point at y 100, a tap at
                // y 130 gives 0, y 150 gives 1, and anything lower is clamped to 1. Integer
                // division truncates toward zero, so y 70 still gives 0, while y 50 gives -1,
                // which matches no case.
                this.buttonIndex = ((y - (GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 70)) / 40);
                if (this.buttonIndex > 0) {
                    this.buttonIndex = 1;
                }
                switch (this.buttonIndex) {

                    case 0:
                        if (this.tequilaApp.getTQPNick() == null) {
                            this.midlet.setNickName();
                        } else {
                            this.tequilaApp.showScorePaymentDialog(ResourceManager.score, 0);
                            this.screenState = 20;
                        }
                        break;
                    case 1:
                        // Row 1 hands over to the midlet's shop screen.
                        this.midlet.showShopScreen();
                }
        }
    }

    /**
     * Releases finish the actions that presses began: menu stepping, arrow toggles, ship carousel
     * moves and the intro hand-off.
     */
    public void pointerReleased(int x, int y) {
        if (this.screenState == 14) {
            this.languageDialog.pointerReleased(x, y);
        }
        if ((this.initLogo >= 50) && (this.screenState == 1)) {
            if (this.introActive) {
                // Releasing in the bottom-right corner ends the music choice and loads the main
                // menu's images. releaseImages has just cleared logoScreen, so that check passes.
                if ((x > GameCore.WIDTH - 50) && (x < GameCore.WIDTH) && (y > GameCore.HEIGHT - 20) && (y < GameCore.HEIGHT)) {
                    this.introActive = false;
                    releaseImages();
                    if (this.logoScreen == null) {
                        if (this.designImage == null) {
                            this.designImage = CounterFlight.loadImage("/design interface.png");
                        }
                        if (GameCore.WIDTH > 240) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        } else {
                            this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                        }
                    }

                }


                // Either arrow flips the music choice, and the next paint starts or stops the
                // player.
                if (this.arrowButtons[0].onReleased(x, y)) {
                    if (this.musicOff == 0) {
                        this.musicOff = 1;
                    } else {
                        this.musicOff = 0;
                    }
                }
                if (this.arrowButtons[1].onReleased(x, y)) {
                    if (this.musicOff == 0) {
                        this.musicOff = 1;
                    } else {
                        this.musicOff = 0;
                    }
                }
            } else {
                // After the music choice, any release opens the main menu.
                this.screenState = 2;
            }

        } else if (this.screenState == 2) {
            this.upPressed = 0;
            this.downPressed = 0;
            if (!this.inputLocked) {
                if (this.buttons[0].onReleased(x, y)) {
                    // menuIndex stops at 0 on the left and at 4 on the right.
                    if ((this.menuIndex == 0) || (this.menuIndex <= 0)) {
                    } else {
                        this.menuIndex -= 1;
                        repaint();
                    }
                } else if (this.buttons[1].onReleased(x, y)) {
                    if (this.menuIndex < 4) {
                        this.menuIndex += 1;
                        repaint();
                    } else {
                        this.menuIndex = 4;
                        repaint();
                    }
                }
            }
        } else if (this.screenState == 9) {
            // Left arrow: jet 1 wraps to 3, and otherwise the carousel steps back one. indexUnlock
            // steps back in the same way through 2, 1, 0 and wraps to 2.
            if (this.arrowButtons[0].onReleased(x, y)) {
                if ((this.cFrame < 4) && (this.cFrame != 1)) {
                    this.cFrame -= 1;
                    selectShip(this.cFrame);
                } else if (this.cFrame == 1) {
                    this.cFrame = 4;
                    this.cFrame -= 1;
                    selectShip(this.cFrame);
                }
                if ((ResourceManager.indexUnlock < 3) && (ResourceManager.indexUnlock != -1)) {
                    ResourceManager.indexUnlock -= 1;
                }
                if (ResourceManager.indexUnlock < 0) {
                    ResourceManager.indexUnlock = 2;
                }
            } else if (this.arrowButtons[1].onReleased(x, y)) {

                // Right arrow: from jet 3, cFrame becomes 4 and selectShip(4) matches no jet, so
                // cFrame is reset to 1 and jet 1 is selected. indexUnlock steps forward and wraps
                // 2 to 0.
                if (this.cFrame > 0) {
                    this.cFrame += 1;
                    selectShip(this.cFrame);
                }
                if (this.cFrame <= 0) {
                    this.cFrame = 1;
                } else if (this.cFrame > 3) {
                    this.cFrame = 0;
                    this.cFrame += 1;
                    selectShip(this.cFrame);
                }
                if ((ResourceManager.indexUnlock < 3) && (ResourceManager.indexUnlock != 3)) {
                    ResourceManager.indexUnlock += 1;
                }
                if (ResourceManager.indexUnlock == 3) {
                    ResourceManager.indexUnlock = 0;
                }
            }

        } else if (this.screenState == 3) {
            if (this.arrowButtons[0].onReleased(x, y)) {
                if (this.musicOff == 0) {
                    this.musicOff = 1;
                } else {
                    this.musicOff = 0;
                }
            }


            if (this.arrowButtons[1].onReleased(x, y)) {
                if (this.musicOff == 0) {
                    this.musicOff = 1;
                } else {
                    this.musicOff = 0;
                }
            }

        }


        // Every release in states 17 to 20 is passed to the TQP library, without the inputLocked
        // check that presses use.
        switch (this.screenState) {
            case 17:
            case 18:
            case HANDLETQPSCREAN3:
            case 20:
                this.tequilaApp.pointerReleased(x, y);
        }
    }

    public void keyReleased(int keyCode) {

        int action = getGameAction(keyCode);

        if ((this.screenState == 14)) {
            this.languageDialog.keyReleased(keyCode);
        }

        // Any key release clears the pressed look of both menu buttons.
        this.upPressed = 0;
        this.downPressed = 0;

        switch (this.screenState) {
            case 17:
            case 18:
            case HANDLETQPSCREAN3:
            case 20:
                // The library gets the key code after mapKeyCode translation.
                this.tequilaApp.keyActionReleased(mapKeyCode(keyCode));
        }
        if ((action == Canvas.FIRE)
                || (keyCode == -7)) {
            if (this.purchaseStage == 1) {
                // Row 1 of the unlock dialog cancels back to the carousel. Row 0 spends coins on
                // the jet chosen by cFrame and marks it unlocked. Each unlock sets Ship.LEVEL to 1
                // and picks the jet with selectJetPlayer.
                switch (this.buttonIndex) {
                    case 1:
                        this.buttonIndex = 0;
                        this.purchaseStage = 0;
                        break;
                    case 0:
                        switch (this.cFrame) {
                            case 3:
                                if (Ship.COIN >= this.unlockPrices[0]) {
                                    Ship.COIN -= this.unlockPrices[0];
                                    ResourceManager.selectJetPlayer(2);
                                    Ship.LEVEL = 1;
                                    ResourceManager.isUnlock[1] = true;
                                }
                                break;
                            case 2:
                                if (Ship.COIN >= this.unlockPrices[1]) {
                                    Ship.COIN -= this.unlockPrices[1];
                                    ResourceManager.selectJetPlayer(3);
                                    Ship.LEVEL = 1;
                                    ResourceManager.isUnlock[2] = true;
                                } else {
                                    this.purchaseStage = 2;
                                }
                                break;
                        }

                }

            } else if (this.purchaseStage == 2) {

                switch (this.buttonIndex) {
                    case 1:
                        this.buttonIndex = 0;
                        this.purchaseStage = 0;
                        break;
                    case 0:
                        // In the coin offer, row 0 starts a coin purchase through the shop, so
                        // showShopScreen must have created the shop before.
                        this.shop.buyCoin();
                }
            }
        }
    }

    /**
     * When the midlet's ui is the displayed screen and music is on, the menu player stops while
     * the canvas is hidden.
     */
    public void hideNotify() {
        if (this.midlet.display.getCurrent().equals(this.midlet.ui)) {
            if (ResourceManager.music) {
                stopMusicMenu();
            }
        }
    }

    public void showNotify() {
        // The phone may call this before the first screen is current, while getCurrent is null.
        if (this.midlet.ui.equals(this.midlet.display.getCurrent())) {
            if (ResourceManager.music) {
                playMusicMenu();
            }
        }
    }

    public void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);

        // The shop gets key presses first, and the checks below still run afterwards.
        if ((this.screenState == SHOP) && (!this.inputLocked)) {
            this.shop.keyPressed(keyCode);
        }
        if ((action == Canvas.FIRE)
                || (keyCode == -7)) {
            // A confirm cancels any stale transition unless one is already committed.
            if (!this.inputLocked) {
                this.transition.reset();
            }

            // On the intro the first confirm only ends the music choice, and the second opens the
            // main menu. Each confirm releases images and reloads the menu's design and splash
            // images.
            if ((this.initLogo >= 50) && (this.screenState == 1)) {
                if (!this.introActive) {
                    this.screenState = 2;
                    repaint();
                } else {
                    this.introActive = false;
                }

                releaseImages();
                if (this.logoScreen == null) {
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                }


            } else if (this.screenState == 2) {
                // The flag is cleared even when inputLocked blocks the switch below.
                this.transitionHandled = false;
                if (!this.inputLocked) {
                    switch (this.menuIndex) {
                        case 0:

                            this.transition.showTransition();
                            repaint();
                            this.inputLocked = true;
                            break;

                        case 1:

                            this.transition.showTransition();
                            repaint();
                            this.inputLocked = true;
                            break;
                        case 2:

                            this.transition.showTransition();
                            repaint();
                            this.inputLocked = true;
                            break;
                        case 3:

                            this.transition.showTransition();
                            repaint();
                            this.inputLocked = true;
                            break;
                        case 4:

                            this.transition.showTransition();
                            repaint();
                            this.inputLocked = true;
                            break;
                    }
                }
            } else if (this.screenState == 21) {
                // Confirm in the score dialog acts on the row chosen with UP and DOWN: row 0 sends
                // the score or first asks for a nickname, and row 1 opens the shop.
                switch (this.buttonIndex) {
                    case 0:
                        if (this.tequilaApp.getTQPNick() == null) {
                            this.midlet.setNickName();
                        } else {
                            this.tequilaApp.showScorePaymentDialog(ResourceManager.score, 0);
                            this.screenState = 20;
                            this.paymentType = 2;
                        }
                        break;
                    case 1:
                        this.midlet.showShopScreen();
                }
            } else if (this.screenState == 5) {
                if (!this.inputLocked) {
                    releaseImages();
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                    this.screenState = 2;
                    this.creditsPage = 0;
                    repaint();
                }
            } else if (this.screenState == 3) {
                if (!this.inputLocked) {
                    releaseImages();
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                    this.screenState = 2;
                    repaint();
                }
            } else if (this.screenState == 4) {
                if (!this.inputLocked) {
                    if (this.scoreBoardPage < 2) {
                        this.scoreBoardPage += 1;
                    }
                    repaint();
                }
            } else if (this.screenState == 8) {
                releaseImages();
                if (this.designImage == null) {
                    this.designImage = CounterFlight.loadImage("/design interface.png");
                }
                if (GameCore.WIDTH > 240) {
                    if (this.splashImageLarge == null) {
                        this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                    }
                } else if (this.splashImage == null) {
                    this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                }
                this.screenState = 2;
                repaint();
            } else if (this.screenState == 15) {
                this.screenState = 1;
            } else if (this.screenState == 7) {

                releaseImages();

                if (this.designImage == null) {
                    this.designImage = CounterFlight.loadImage("/design interface.png");
                }
                if (GameCore.WIDTH > 240) {
                    if (this.splashImageLarge == null) {
                        this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                    }
                } else if (this.splashImage == null) {
                    this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                }

                this.screenState = 2;
                ResourceManager.musuhMati = 0;
                repaint();
            } else if (this.screenState == 12) {
                this.midlet.resumeGame();
                if (ResourceManager.music) {
                    playMusicMenu();
                }
            } else if (this.screenState == 9) {
                if (!this.inputLocked) {
                    this.transitionHandled = false;
                    if (!ResourceManager.isUnlock[(this.stateSelect - 1)]) {
                        this.previousScreen = this.screenState;
                        buyItem(this.stateSelect - 2);
                    } else {


                        this.transition.showTransition();

                        repaint();
                    }
                }
            } else if (this.screenState == 12) {
            } else if (this.screenState == 14) {
                this.languageDialog.keyPressed(keyCode);
            }
        }

        // UP and DOWN move buttonIndex between rows 0 and 1 only in the score dialog and the two
        // ship-select purchase dialogs.
        if (action == Canvas.UP) {

            if ((this.screenState == 21) || ((this.screenState == 9) && ((this.purchaseStage == 1) || (this.purchaseStage == 2)))) {
                if (this.buttonIndex > 0) {
                    this.buttonIndex -= 1;
                }
            }
        } else if ((action == Canvas.DOWN) && (
                (this.screenState == 21) || ((this.screenState == 9) && ((this.purchaseStage == 1) || (this.purchaseStage == 2))))) {
            if (this.buttonIndex <= 0) {
                this.buttonIndex += 1;
            }
        }

        // LEFT flips the music choice on the intro and the music screen, steps the menu or
        // carousel back, and flips the credits page.
        if (action == Canvas.LEFT) {
            if ((this.initLogo >= 50) && (this.screenState == 1) && (this.introActive)) {
                if (this.musicOff == 0) {
                    this.musicOff = 1;
                } else {
                    this.musicOff = 0;
                }
            }
            // Everything after the intro check waits while inputLocked is true.
            if (!this.inputLocked) {
                if (this.screenState == 2) {
                    this.upPressed = 1;
                    if ((this.menuIndex == 0) || (this.menuIndex <= 0)) {
                    } else {
                        this.menuIndex -= 1;
                        repaint();
                    }
                } else if (this.screenState == 9) {
                    if ((this.cFrame < 4) && (this.cFrame != 1)) {
                        this.cFrame -= 1;
                        selectShip(this.cFrame);
                    } else if (this.cFrame == 1) {
                        this.cFrame = 4;
                        this.cFrame -= 1;
                        selectShip(this.cFrame);
                    }
                    if ((ResourceManager.indexUnlock < 3) && (ResourceManager.indexUnlock != -1)) {
                        ResourceManager.indexUnlock -= 1;
                    }
                    if (ResourceManager.indexUnlock < 0) {
                        ResourceManager.indexUnlock = 2;
                    }
                } else if (this.screenState == 3) {
                    if (this.musicOff == 0) {
                        this.musicOff = 1;
                    } else {
                        this.musicOff = 0;
                    }
                } else if (this.screenState == 5) {
                    if (this.creditsPage == 0) {
                        this.creditsPage = 1;
                    } else {
                        this.creditsPage = 0;
                    }
                }
            }
        }

        // RIGHT mirrors LEFT: it flips the same toggles and steps the menu or carousel forward
        // with the same wrapping.
        if (action == Canvas.RIGHT) {
            if ((this.initLogo >= 50) && (this.screenState == 1) && (this.introActive)) {
                if (this.musicOff == 0) {
                    this.musicOff = 1;
                } else {
                    this.musicOff = 0;
                }
            }
            if (!this.inputLocked) {
                if (this.screenState == 2) {
                    this.downPressed = 1;
                    if (this.menuIndex < 4) {
                        this.menuIndex += 1;
                        repaint();
                    } else {
                        this.menuIndex = 4;
                        repaint();
                    }
                } else if (this.screenState == 9) {

                    if (this.screenState == 9) {

                        System.out.println(" key press " + this.cFrame);
                        if (this.cFrame > 0) {
                            this.cFrame += 1;
                            selectShip(this.cFrame);
                        }
                        if (this.cFrame <= 0) {
                            this.cFrame = 1;
                        } else if (this.cFrame > 3) {
                            this.cFrame = 0;
                            this.cFrame += 1;
                            selectShip(this.cFrame);
                        }
                        if ((ResourceManager.indexUnlock < 3) && (ResourceManager.indexUnlock != 3)) {
                            ResourceManager.indexUnlock += 1;
                        }
                        if (ResourceManager.indexUnlock == 3) {
                            ResourceManager.indexUnlock = 0;
                        }
                    }
                } else if (this.screenState == 3) {
                    if (this.musicOff == 0) {
                        this.musicOff = 1;
                    } else {
                        this.musicOff = 0;
                    }
                } else if (this.screenState == 5) {
                    if (this.creditsPage == 0) {
                        this.creditsPage = 1;
                    } else {
                        this.creditsPage = 0;
                    }
                }
            }
        }

        // Key code -6 gets the same handling as a tap in the bottom-left corner: back from ship
        // select, the score board and pause, the link on the credits, and quit from the main menu.
        if (keyCode == -6) {
            if (this.screenState == 9) {
                if (!this.inputLocked) {
                    releaseImages();
                    if (this.designImage == null) {
                        this.designImage = CounterFlight.loadImage("/design interface.png");
                    }
                    if (GameCore.WIDTH > 240) {
                        if (this.splashImageLarge == null) {
                            this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                        }
                    } else if (this.splashImage == null) {
                        this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                    }
                    this.screenState = 2;
                    repaint();
                }
            } else if (this.screenState == 5) {
                if (!this.inputLocked) {
                    try {
                        this.midlet.platformRequest("http://store.example/publisher/Bluepeak%20Games/");
                    } catch (ConnectionNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (this.screenState == 4) {
                if (!this.inputLocked) {
                    if (this.scoreBoardPage > 0) {
                        this.scoreBoardPage -= 1;
                    } else {
                        releaseImages();
                        if (this.designImage == null) {
                            this.designImage = CounterFlight.loadImage("/design interface.png");
                        }
                        if (GameCore.WIDTH > 240) {
                            if (this.splashImageLarge == null) {
                                this.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                            }
                        } else if (this.splashImage == null) {
                            this.splashImage = CounterFlight.loadImage("/SplashScreen.png");
                        }


                        this.screenState = 2;
                    }
                }
            } else if (this.screenState == 12) {
                if (ResourceManager.music) {
                    playMusicMenu();
                }
                if (this.designImage == null) {
                    this.designImage = CounterFlight.loadImage("/design interface.png");
                }
                this.screenState = 2;
                repaint();
            } else if (this.screenState == 2) {
                if (!this.inputLocked) {
                    this.midlet.exitGame();
                }
            }
        }


        // Key presses reach the library in states 19 and 20 even while inputLocked is true, but in
        // 17 and 18 only when it is false.
        switch (this.screenState) {
            case 17:
            case 18:
                if (!this.inputLocked) {
                    this.tequilaApp.keyActionPressed(mapKeyCode(keyCode));
                }
                break;
            case HANDLETQPSCREAN3:
            case 20:
                this.tequilaApp.keyActionPressed(mapKeyCode(keyCode));
        }
    }

    /**
     * Draws the score submission panel: Translator text 55 split on "#" around the score, then
     * texts 56 and 57 as the two choices.
     */
    public void showDialogueSubmitScore(Graphics g) {
        String[] texts = ResourceManager.split(Translator.get(55), "#");
        if (this.imgCredit == null) {
            this.imgCredit = CounterFlight.loadImage("/credits.png");
        }
        g.drawImage(this.imgCredit, GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2, 20);

        g.setColor(13172736);
        // The highlight is 38 px high on a 40 px step from the panel top + 70, the same grid that
        // pointerPressed uses to turn a tap into buttonIndex.
        g.fillRect(GameCore.WIDTH / 2 - 97, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 70 + this.buttonIndex * 40, 195, 38);
        g.setColor(16777215);


        this.utilFont.write(g, texts[0] + " " + ResourceManager.score + " " + texts[1], GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 30, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 20, 200, this.bitmapFont, 20);

        this.utilFont.write(g, Translator.get(56), GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 120, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 80, 200, this.bitmapFont, 17);

        this.utilFont.write(g, Translator.get(57), GameCore.WIDTH / 2 - this.imgCredit.getWidth() / 2 + 80, GameCore.HEIGHT / 2 - this.imgCredit.getHeight() / 2 + 120, 200, this.bitmapFont, 20);
    }

    /**
     * TQP callback when a payment ends. Only status 1 grants anything, and what is granted depends
     * on paymentType and the ids that buyItem stored.
     */
    public void notifyPaymentStatus(int status) {
        if (status == 1) {
            if (this.paymentType == 1) {
                // Item 2 adds one bomb and 8000 coins, item 3 one life and 10000 coins, and item 4
                // one life, one bomb and either 5000 or 50000 coins by checkCountryCode. Each of
                // them then saves.
                switch (this.buyItemId) {
                    case 2:
                        Ship.BOMB += 1;
                        Ship.COIN += 8000;
                        ResourceManager.isBuy = true;

                        saveGame2();
                        break;
                    case 3:
                        Ship.LIFE += 1;
                        Ship.COIN += 10000;
                        ResourceManager.isBuy = true;

                        saveGame2();
                        break;
                    case 4:
                        if (checkCountryCode()) {
                            Ship.COIN += 5000;
                        } else {
                            Ship.COIN += 50000;
                        }
                        Ship.LIFE += 1;
                        Ship.BOMB += 1;
                        ResourceManager.isBuy = true;

                        saveGame2();

                }
            } else if (this.paymentType == 3) {
                // An unlock marks the jet at indexUnlock as owned at level 1, shows it in the
                // carousel, makes it the playing jet and saves.
                Ship.LEVEL = 1;
                ResourceManager.isUnlock[ResourceManager.indexUnlock] = true;
                switch (ResourceManager.indexUnlock) {
                    case 1:
                        if (this.shipSprite != null) {
                            this.shipSprite.setFrame(1);
                        }
                        this.stateSelect = 2;
                        ResourceManager.selectJetPlayer(2);
                        break;
                    case 2:
                        if (this.shipSprite != null) {
                            this.shipSprite.setFrame(2);
                        }
                        this.stateSelect = 3;
                        ResourceManager.selectJetPlayer(3);
                }

                saveGame2();
            }
        }
    }

    public void requestQuit() {
    }

    /**
     * TQP callback when the library hands the screen back. It maps 18 to the score board, 17 to
     * the daily reward screen, 19 to ship select or the shop by previousScreen, and 20 to the
     * shop.
     */
    public void gainFocus() {
        switch (this.screenState) {
            case 4:
                this.screenState = 4;
                break;
            case 18:
                this.screenState = 4;
                break;
            case 17:
                this.screenState = 15;
                break;
            case HANDLETQPSCREAN3:
                if (this.previousScreen == 9) {
                    this.screenState = 9;
                } else {
                    midlet.showShopScreen();
                }
                break;
            case 20:
                midlet.showShopScreen();
        }
    }

    public void loseFocus() {
    }

    /**
     * Returns true, so the TQP library may deliver images to this listener.
     */
    public boolean isAcceptingImages() {
        return true;
    }

    /**
     * Returns true, so the TQP library may grant daily rewards through dailyReward.
     */
    public boolean isAcceptingDailyReward() {
        return true;
    }

    /**
     * Grants 500 coins per reward day, counted from 0: day 0 gives 500 and day 4 gives 2500. The
     * coins are added at once, and state 15 shows the amount.
     */
    public void dailyReward(int rewardDay) {
        this.dailyRewardCoins = ((rewardDay + 1) * 500);
        Ship.COIN += this.dailyRewardCoins;
    }

    /**
     * Opens the score submission dialog in state 21 on the next paint.
     */
    public void submitScoreDialogue() {
        this.screenState = 21;
    }

    // Translates device soft and navigation key codes into the key codes the TQP library expects.
    private static int mapKeyCode(int keyCode) {
        // For codes -7 to -1 the result is 63 - keyCode, so -7 becomes 70 and -1 becomes 64. Every
        // other code returns -1.
        int rc = -1;
        switch (keyCode) {
            case -7:
                rc = 70;
                break;
            case -6:
                rc = 69;
                break;
            case -5:
                rc = 68;
                break;
            case -4:
                rc = 67;
                break;
            case -3:
                rc = 66;
                break;
            case -2:
                rc = 65;
                break;
            case -1:
                rc = 64;
                break;
        }
        return rc;
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, so the lookup in
     * loadGame needs no extra catch.
     */
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
