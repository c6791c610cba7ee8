package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import net.sourceforge.floggy.persistence.PersistableManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The menu screens, driven by keys as the phone hands them to MainMenu.
 */
public class MenuTest {

    private static final int FIRE = -5;
    private static final int LEFT = -3;
    private static final int RIGHT = -4;
    private static final int DOWN = -2;
    private static final int LEFT_SOFT = -6;
    private static final int RIGHT_SOFT = -7;

    private CounterFlight game;
    private MainMenu menu;
    private Image screen;

    @Before
    public void startTheGame() throws Exception {
        Emulator.start();
        screen = Image.createImage(240, 320);
        ResourceManager.music = false;
        ResourceManager.statePlay = 0;
        ResourceManager.isUnlock = new boolean[] {true, false, false};
        PersistableManager.getInstance().deleteAll(Record.class);
        game = Emulator.startGame();
        menu = game.ui;
    }

    @After
    public void stopTheMenuTimer() {
        menu.stop();
        game.game.isPlay = false;
    }

    private void key(int code) {
        menu.keyPressed(code);
        menu.keyReleased(code);
    }

    private void paint() {
        menu.paint(screen.getGraphics());
    }

    /** Paints until the menu's timer task has moved to the screen, as the phone keeps repainting. */
    private void awaitScreen(int state) throws InterruptedException {
        for (int i = 0; i < 150 && menu.screenState != state; i++) {
            paint();
            Thread.sleep(20);
        }
        assertEquals(state, menu.screenState);
    }

    private void chooseLanguage(int row) throws InterruptedException {
        for (int i = 0; i < row; i++) {
            key(DOWN);
        }
        key(FIRE);
        awaitScreen(17);
    }

    /** Language, advertisement, daily reward, logo, music page, press-any-key, main menu. */
    private void reachMainMenu() throws InterruptedException {
        chooseLanguage(1);
        paint();
        key(FIRE);
        awaitScreen(15);
        key(FIRE);
        awaitScreen(1);
        for (int i = 0; i < 50; i++) {
            paint();
        }
        key(FIRE);
        key(FIRE);
        awaitScreen(2);
    }

    private void openMenuItem(int item, int screenShown) throws InterruptedException {
        for (int i = 0; i < item; i++) {
            key(RIGHT);
        }
        key(FIRE);
        awaitScreen(screenShown);
        awaitOpenMenu();
    }

    private int[] pixels() {
        int[] argb = new int[240 * 320];
        screen.getRGB(argb, 0, 240, 0, 0, 240, 320);
        return argb;
    }

    @Test
    public void startShowsTheLanguageList() throws Exception {
        assertEquals(14, menu.screenState);
        awaitCurrent(menu);
        paint();
    }

    private void awaitCurrent(Object screen) throws InterruptedException {
        for (int i = 0; i < 150 && game.display.getCurrent() != screen; i++) {
            Thread.sleep(20);
        }
        assertSame(screen, game.display.getCurrent());
    }

    @Test
    public void choosingALanguageLeadsThroughAdvertisementRewardLogoAndMusicToTheMenu() throws Exception {
        int coins = Ship.COIN;
        reachMainMenu();
        assertEquals("New Game", Translator.get(4));
        assertEquals(1, Translator.getIndexLanguage());
        assertEquals(coins + 500, Ship.COIN);
    }

    @Test
    public void anotherLanguageReplacesTheTexts() throws Exception {
        Translator.readText("/language/en.txt");
        chooseLanguage(2);
        assertEquals("Beenden", Translator.get(9));
        assertEquals(2, Translator.getIndexLanguage());
    }

    @Test
    public void musicIsSwitchedOnTheIntroPageAndInSettings() throws Exception {
        chooseLanguage(1);
        paint();
        key(FIRE);
        awaitScreen(15);
        key(FIRE);
        for (int i = 0; i < 51; i++) {
            paint();
        }
        key(LEFT);
        paint();
        assertTrue(ResourceManager.music);
        assertEquals(Player.STARTED, menu.musicPlayer.getState());
        key(FIRE);
        key(FIRE);
        awaitScreen(2);

        openMenuItem(2, 3);
        key(RIGHT);
        paint();
        assertFalse(ResourceManager.music);
        assertTrue(menu.musicPlayer.getState() != Player.STARTED);
    }

    @Test
    public void theHighlightMovesAndQuitEndsTheMidlet() throws Exception {
        reachMainMenu();
        key(RIGHT);
        key(RIGHT);
        key(LEFT);
        assertEquals(1, menu.menuIndex);
        key(LEFT_SOFT);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void highScoresShowTheAdvertisementThenTheLeaderboardPages() throws Exception {
        reachMainMenu();
        openMenuItem(3, 18);
        paint();
        key(FIRE);
        awaitScreen(4);
        paint();
        paint();
        int[] first = pixels();
        key(RIGHT_SOFT);
        paint();
        assertFalse(java.util.Arrays.equals(first, pixels()));
        key(LEFT_SOFT);
        paint();
        assertTrue(java.util.Arrays.equals(first, pixels()));
        assertEquals(4, menu.screenState);
    }

    @Test
    public void aboutShowsTheVersionPageThenTheHelpPage() throws Exception {
        reachMainMenu();
        openMenuItem(4, 5);
        paint();
        int[] about = pixels();
        key(RIGHT);
        paint();
        assertFalse(java.util.Arrays.equals(about, pixels()));
        assertEquals("1.0.0", game.getAppProperty("MIDlet-Version"));
    }

    @Test
    public void aLockedJetOpensThePaymentDialogAndStaysLockedUnpaid() throws Exception {
        reachMainMenu();
        openMenuItem(0, 9);
        key(RIGHT);
        key(FIRE);
        assertEquals(19, menu.screenState);
        paint();
        key(FIRE);
        assertEquals(9, menu.screenState);
        assertFalse(ResourceManager.isUnlock[1]);
    }

    @Test
    public void okOnAnUnlockedJetStartsTheGame() throws Exception {
        reachMainMenu();
        openMenuItem(0, 9);
        key(FIRE);
        awaitCurrent(game.game);
        assertEquals(1, ResourceManager.getJetPlayer());
    }

    /** Waits for the transition into a screen to open up again, when the menu takes keys. */
    private void awaitOpenMenu() throws InterruptedException {
        for (int i = 0; i < 150 && menu.isPress; i++) {
            Thread.sleep(20);
        }
        assertFalse(menu.isPress);
    }

    @Test
    public void progressSavedThroughTheRecordIsThereAfterARestart() throws Exception {
        ResourceManager.jetPlayer = 1;
        ResourceManager.level = 4;
        ResourceManager.hiScore = 9900;
        ResourceManager.isUnlock = new boolean[] {true, true, false};
        Ship.COIN = 3210;
        Ship.LEVEL = 3;
        menu.saveGame2();

        ResourceManager.level = 1;
        ResourceManager.hiScore = 0;
        ResourceManager.isUnlock = new boolean[] {true, false, false};
        Ship.COIN = 0;
        game = Emulator.startGame();

        assertEquals(4, ResourceManager.level);
        assertEquals(9900, ResourceManager.hiScore);
        assertTrue(ResourceManager.isUnlock[1]);
        assertEquals(3210, Ship.COIN);
        assertEquals(3, game.ui.shiplv[0]);
    }

    @Test
    public void pausingTheMidletOnTheMenuStopsTheMusicAndResumingPlaysIt() throws Exception {
        reachMainMenu();
        ResourceManager.music = true;
        menu.playMusicMenu();
        awaitCurrent(menu);
        MIDletBridge.getMIDletAccess(game).pauseApp();
        assertTrue(menu.musicPlayer.getState() != Player.STARTED);
        MIDletBridge.getMIDletAccess(game).startApp();
        assertEquals(Player.STARTED, menu.musicPlayer.getState());
    }

    @Test
    public void theMenuTaskActsOncePerSelection() throws Exception {
        reachMainMenu();
        openMenuItem(2, 3);
        assertTrue(menu.inputEnabled);
        key(FIRE);
        assertEquals(2, menu.screenState);
        for (int i = 0; i < 30; i++) {
            paint();
            Thread.sleep(20);
        }
        assertEquals(2, menu.screenState);
    }
}
