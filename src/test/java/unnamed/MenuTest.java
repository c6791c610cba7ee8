/*
 * Drives MainMenu through the Phone helper the way a player would: keys sent on the event thread,
 * repeated paints, and waits until the menu's timer task reaches a given screenState. Each test
 * starts a new game with first-game statics and no saved Record, then walks part or all of the way
 * from the language list to the main menu. Assertions read menu fields, the statics of Translator,
 * ResourceManager and Ship, and the pixels painted into a 240x320 image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The menu screens, driven by keys as the phone hands them to MainMenu.
 */
public class MenuTest {

    /**
     * The key codes come from Phone, so the tests and the helper send the same codes to the menu.
     */
    private static final int FIRE = Phone.FIRE;
    private static final int LEFT = Phone.LEFT;
    private static final int RIGHT = Phone.RIGHT;
    private static final int LEFT_SOFT = Phone.LEFT_SOFT;
    private static final int RIGHT_SOFT = Phone.RIGHT_SOFT;

    private Phone phone;
    private CounterFlight game;
    private MainMenu menu;

    @Before
    public void startTheGame() throws Exception {
        phone = Phone.start();
        game = phone.game;
        menu = phone.menu;
    }

    @After
    public void stopTheMenuTimer() {
        // Stopping the menu's timer task and clearing isPlay keeps anything one test left running
        // from acting during the next test.
        menu.stop();
        game.game.isPlay = false;
    }

    private int[] pixels() {
        // The whole screen is read as ARGB with a scan length of 240, so two reads can be compared
        // with Arrays.equals to tell whether a key changed the picture.
        int[] argb = new int[240 * 320];
        phone.screen.getRGB(argb, 0, 240, 0, 0, 240, 320);
        return argb;
    }

    @Test
    public void startShowsTheLanguageList() throws Exception {
        assertEquals(14, menu.screenState);
        phone.awaitCurrent(menu);
        phone.paint();
    }

    @Test
    public void choosingALanguageLeadsThroughAdvertisementRewardLogoAndMusicToTheMenu() throws Exception {
        // Phone.start set the coins to 0, and the daily reward on the way to the menu must add
        // exactly 500.
        int coins = Ship.COIN;
        phone.reachMainMenu();
        assertEquals("New Game", Translator.get(4));
        assertEquals(1, Translator.getIndexLanguage());
        assertEquals(coins + 500, Ship.COIN);
    }

    @Test
    public void anotherLanguageReplacesTheTexts() throws Exception {
        // English is loaded first, so the German text checked below can only come from choosing
        // row 2.
        Translator.readText("/language/en.txt");
        phone.chooseLanguage(2);
        assertEquals("Beenden", Translator.get(9));
        assertEquals(2, Translator.getIndexLanguage());
    }

    @Test
    public void musicIsSwitchedOnTheIntroPageAndInSettings() throws Exception {
        phone.chooseLanguage(1);
        phone.paint();
        phone.key(FIRE);
        phone.awaitScreen(15);
        phone.key(FIRE);
        // Unlike reachMainMenu, this does not wait for screen 1 before painting, and LEFT on the
        // music page then switches music on.
        for (int i = 0; i < 51; i++) {
            phone.paint();
        }
        phone.key(LEFT);
        phone.paint();
        assertTrue(ResourceManager.music);
        assertEquals(Player.STARTED, menu.musicPlayer.getState());
        phone.key(FIRE);
        phone.key(FIRE);
        phone.awaitScreen(2);

        // Item 2 opens screen 3, where RIGHT switches music off and the player leaves STARTED.
        phone.openMenuItem(2, 3);
        phone.key(RIGHT);
        phone.paint();
        assertFalse(ResourceManager.music);
        assertTrue(menu.musicPlayer.getState() != Player.STARTED);
    }

    @Test
    public void theHighlightMovesAndQuitEndsTheMidlet() throws Exception {
        phone.reachMainMenu();
        // The highlight starts at 0: two RIGHTs reach 2 and a LEFT brings it back to 1.
        phone.key(RIGHT);
        phone.key(RIGHT);
        phone.key(LEFT);
        assertEquals(1, menu.menuIndex);
        // The left soft key on the main menu quits, so the current MIDlet is no longer this game.
        phone.key(LEFT_SOFT);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void highScoresShowTheAdvertisementThenTheLeaderboardPages() throws Exception {
        phone.reachMainMenu();
        // Item 3 shows screen 18 first, and FIRE then moves to the leaderboard, screen 4.
        phone.openMenuItem(3, 18);
        phone.paint();
        phone.key(FIRE);
        phone.awaitScreen(4);
        phone.paint();
        phone.paint();
        int[] first = pixels();
        // RIGHT_SOFT must change the picture and LEFT_SOFT must bring back the same pixels, while
        // screenState stays 4 throughout paging.
        phone.key(RIGHT_SOFT);
        phone.paint();
        assertFalse(java.util.Arrays.equals(first, pixels()));
        phone.key(LEFT_SOFT);
        phone.paint();
        assertTrue(java.util.Arrays.equals(first, pixels()));
        assertEquals(4, menu.screenState);
    }

    @Test
    public void aboutShowsTheVersionPageThenTheHelpPage() throws Exception {
        phone.reachMainMenu();
        phone.openMenuItem(4, 5);
        phone.paint();
        int[] about = pixels();
        phone.key(RIGHT);
        phone.paint();
        assertFalse(java.util.Arrays.equals(about, pixels()));
        assertEquals("1.0.0", game.getAppProperty("MIDlet-Version"));
    }

    @Test
    public void aLockedJetOpensThePaymentDialogAndStaysLockedUnpaid() throws Exception {
        phone.reachMainMenu();
        // Jet 2 is locked at the start, since isUnlock is {true, false, false}, so FIRE on it
        // opens screen 19 instead of starting play.
        phone.openMenuItem(0, 9);
        phone.key(RIGHT);
        phone.key(FIRE);
        assertEquals(19, menu.screenState);
        phone.paint();
        // Answering the dialog without paying returns to screen 9 and leaves the jet locked.
        phone.key(FIRE);
        assertEquals(9, menu.screenState);
        assertFalse(ResourceManager.isUnlock[1]);
    }

    @Test
    public void okOnAnUnlockedJetStartsTheGame() throws Exception {
        phone.reachMainMenu();
        phone.openMenuItem(0, 9);
        // FIRE on the first jet, which is unlocked, makes the game screen current, and
        // getJetPlayer reports 1.
        phone.key(FIRE);
        phone.awaitCurrent(game.game);
        assertEquals(1, ResourceManager.getJetPlayer());
    }

    @Test
    public void progressSavedThroughTheRecordIsThereAfterARestart() throws Exception {
        ResourceManager.jetPlayer = 1;
        ResourceManager.level = 4;
        ResourceManager.hiScore = 9900;
        ResourceManager.isUnlock = new boolean[] {true, true, false};
        Ship.COIN = 3210;
        Ship.LEVEL = 3;
        // saveGame2 writes a Record from these statics. The statics are then overwritten, so any
        // value that comes back after the restart must come from the saved Record. For jet 1,
        // Ship.LEVEL 3 is expected back as shiplv[0].
        menu.saveGame2();

        ResourceManager.level = 1;
        ResourceManager.hiScore = 0;
        ResourceManager.isUnlock = new boolean[] {true, false, false};
        Ship.COIN = 0;
        // restart stops the timer and waits for pending paints before a new MIDlet instance loads
        // the saved Record.
        menu = phone.restart().menu;

        assertEquals(4, ResourceManager.level);
        assertEquals(9900, ResourceManager.hiScore);
        assertTrue(ResourceManager.isUnlock[1]);
        assertEquals(3210, Ship.COIN);
        assertEquals(3, menu.shiplv[0]);
    }

    @Test
    public void pausingTheMidletOnTheMenuStopsTheMusicAndResumingPlaysIt() throws Exception {
        phone.reachMainMenu();
        ResourceManager.music = true;
        menu.playMusicMenu();
        phone.awaitCurrent(menu);
        // pauseApp and startApp are called through MIDletBridge, as the emulator does when the
        // phone interrupts the MIDlet.
        MIDletBridge.getMIDletAccess(game).pauseApp();
        assertTrue(menu.musicPlayer.getState() != Player.STARTED);
        MIDletBridge.getMIDletAccess(game).startApp();
        assertEquals(Player.STARTED, menu.musicPlayer.getState());
    }

    @Test
    public void theMenuTaskActsOncePerSelection() throws Exception {
        phone.reachMainMenu();
        phone.openMenuItem(2, 3);
        // After FIRE returns to screen 2, thirty paints over about 600 ms must leave it there, so
        // the timer task acts on the selection only once.
        assertTrue(menu.transitionHandled);
        phone.key(FIRE);
        assertEquals(2, menu.screenState);
        for (int i = 0; i < 30; i++) {
            phone.paint();
            Thread.sleep(20);
        }
        assertEquals(2, menu.screenState);
    }
}
