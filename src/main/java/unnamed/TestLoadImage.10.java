package unnamed;
import javax.microedition.lcdui.Image;

/**
 * Touch handler for the in-game screen; everything it does depends on statePlay, where only values
 * 0 and 2 are acted on here, and 1 only blocks the bomb button.
 */
public class TestLoadImage extends Screen
{
    private CounterFlight counterFlight;
    public int statePlay;
    private boolean dialogueActive2;
    private Image banner;
    private boolean dialogueActive;
    public boolean isPlay;
    private boolean isBossDead;
    private boolean isRetry;
    private boolean isSoundOn;
    private boolean isDown;
    public boolean clearmision;
    private Dialogue dialogue;
    private boolean introFast;
    private int introTimer;
    public static int intro;
    private boolean blinkOn;
    public Ship ship;
    
    static {
        TestLoadImage.intro = 0;
    }
    
    public void pointerPressed(final int n, final int n2) {
        if (TestLoadImage.intro == 0 && ResourceManager.level == 1) {
            this.introFast = true;
        }
        // Bottom-right strip, 20 pixels tall: x from WIDTH-100 to WIDTH-60 is the bomb button and
        // x from WIDTH-50 to WIDTH is the pause/advance button; all bounds are exclusive, so taps
        // exactly on an edge match neither.
        if (n > GameCore.WIDTH - 100 && n < GameCore.WIDTH - 60 && n2 > GameCore.HEIGHT - 20 && n2 < GameCore.HEIGHT) {
            // A bomb is spent only when statePlay is neither 1 nor 2, no blink is already running
            // and at least one bomb is left, so a tap can never drive Ship.BOMB below zero.
            if (this.statePlay != 2 && this.statePlay != 1 && !this.blinkOn && Ship.BOMB > 0) {
                --Ship.BOMB;
                this.blinkOn = true;
            }
        }
        else if (n > GameCore.WIDTH - 50 && n < GameCore.WIDTH && n2 > GameCore.HEIGHT - 20 && n2 < GameCore.HEIGHT) {
            if (this.statePlay == 0) {
                this.isPlay = false;
                this.nullIngame();
                this.counterFlight.showPauseScreen();
            }
            else if (this.statePlay == 2) {
                // When clearmision is set, the shop opens and the dialogue branch below is still
                // evaluated on the same tap.
                if (this.clearmision) {
                    this.clearmision = false;
                    ResourceManager.musuhMati = 0;
                    this.counterFlight.showShopScreen();
                }
                if (this.dialogueActive2) {
                    if (this.dialogueActive) {
                        this.dialogue.nextMessage();
                    }
                    // Each level's dialogue ends at its own message index
                    if (this.dialogue.index == 3 && ResourceManager.level == 1) {
                        this.dialogueActive = false;
                        this.clearSprites();
                        // The banner image is loaded at most once per screen instance; later
                        // dialogue endings reuse it.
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
        else if (n2 > 20 && n2 < GameCore.HEIGHT - 22 && this.statePlay == 0) {
            // Tap position relative to the ship's bounding box sets direction flags; a tap
            // diagonally outside sets two flags at once.
            if (n < this.ship.getX()) {
                this.isBossDead = true;
            }
            if (n > this.ship.getX() + this.ship.getWidth()) {
                this.isRetry = true;
            }
            if (n2 < this.ship.getY()) {
                this.isSoundOn = true;
            }
            // The lower bound uses getWidth rather than a height.
            if (n2 > this.ship.getY() + this.ship.getWidth()) {
                this.isDown = true;
            }
        }
    }
    
    public void pointerReleased(final int n, final int n2) {
        // The flags are cleared only while statePlay is 0; a release in another state leaves them
        // set.
        if (this.statePlay == 0) {
            this.isDown = false;
            this.isBossDead = false;
            this.isRetry = false;
            this.isSoundOn = false;
        }
        if (TestLoadImage.intro == 0 && ResourceManager.level == 1) {
            this.introFast = false;
        }
    }
    
    public void hideNotify() {
        this.counterFlight.suspendGame();
    }
    
    public void showNotify() {
        this.counterFlight.resumeApp();
    }
}
