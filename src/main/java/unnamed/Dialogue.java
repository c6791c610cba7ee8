/*
 * Builds a fixed briefing script and shows it one line at a time, with the portrait of whoever is
 * speaking. The constructor splits seven translated texts on "#" and stores 27 Actor entries in
 * order, each pairing a portrait path with one line. setIndex moves the cursor to the first line
 * of the current level's block, and nextMessage steps it forward. render waits 30 calls, then
 * draws the portrait chosen by getIndexImage, the current line and a blinking indicator.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Dialogue {

    public Dialogue(BitmapFont font, UtilFont utilFont) {
        images = new Image[2];
        imagePaths = (new String[] {
            "/briefer.png", "/brief_player.png"
        });
        blinkCounter = 0;
        muncul = 0;
        messages = new Vector();
        this.font = font;
        this.utilFont = utilFont;
        blinkImage = CounterFlight.loadImage("/titit2an.png");
             // Each part is read by a fixed position, so text 1 needs at least 3 "#"-separated
             // parts, text 5 at least 5 and text 7 at least 7; fewer parts make the array reads
             // below fail.
             String text_inside[] = ResourceManager.split(TranslatorDialogue.get(1), "#");
             String text_inside2[] = ResourceManager.split(TranslatorDialogue.get(2), "#");
             String text_inside3[] = ResourceManager.split(TranslatorDialogue.get(3), "#");
             String text_inside4[] = ResourceManager.split(TranslatorDialogue.get(4), "#");
             String text_inside5[] = ResourceManager.split(TranslatorDialogue.get(5), "#");
             String text_inside6[] = ResourceManager.split(TranslatorDialogue.get(6), "#");
             String text_inside7[] = ResourceManager.split(TranslatorDialogue.get(7), "#");
        // Entries go in as blocks: text 1 fills 0-2, text 2 fills 3-5, text 3 fills 6-8, text 4
        // fills 9-10, text 5 fills 11-15, text 6 fills 16-19 and text 7 fills 20-26. The portrait
        // path is also the name getIndexImage matches against imagePaths.
        actor = new Actor("/briefer.png", text_inside[0]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside[1]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside[2]);
        messages.addElement(actor);

        actor = new Actor("/brief_player.png", text_inside2[0]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png",  text_inside2[1]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png",  text_inside2[2]);
        messages.addElement(actor);

        actor = new Actor("/briefer.png", text_inside3[0]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside3[1]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside3[2]);
        messages.addElement(actor);

        actor = new Actor("/briefer.png", text_inside4[0]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside4[1]);
        messages.addElement(actor);

        actor = new Actor("/briefer.png", text_inside5[0]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside5[1]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside5[2]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside5[3]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside5[4]);
        messages.addElement(actor);

        actor = new Actor("/briefer.png", text_inside6[0]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside6[1]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside6[2]);
        messages.addElement(actor);
        // The last line of the text 6 block is a fixed literal and is not translated.
        actor = new Actor("/brief_player.png", "OK!");
        messages.addElement(actor);

        actor = new Actor("/briefer.png", text_inside7[0]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside7[1]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside7[2]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside7[3]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside7[4]);
        messages.addElement(actor);
        actor = new Actor("/briefer.png", text_inside7[5]);
        messages.addElement(actor);
        actor = new Actor("/brief_player.png", text_inside7[6]);
        messages.addElement(actor);

        index = 0;
    }

    /**
     * Past the last entry, index becomes messages.size() (27 here), one past the final element,
     * which marks the end of the script rather than a valid entry.
     */
    public void nextMessage() {
        if (index < messages.size() - 1) {
            index++;
        } else {
            index = messages.size();
        }
    }

    /**
     * Each case jumps to where that level's block starts in the constructor's order; for example,
     * level 5 gives 11, the first line from text 5. Levels outside 1 to 7 leave index unchanged.
     */
    public void setIndex() {
        switch (ResourceManager.level) {
            default:
                break;

            case 1:
                index = 0;
                break;

            case 2:
                index = 3;
                break;

            case 3:
                index = 6;
                break;

            case 4:
                index = 9;
                break;
            case 5:
                index = 11;
                break;
            case 6:
                index = 16;
                break;

            case 7:
                index = 20;
                break;
        }
    }

    /**
     * Gives the position of the current actor's portrait path in imagePaths, falling back to 0
     * when nothing matches. images is filled in the same order, so 0 selects the briefer portrait
     * and 1 the player portrait.
     */
    public int getIndexImage() {
        int imageIndex = 0;
        for (int i = 0; i < imagePaths.length; i++) {
            if (getActor().getName().equals(imagePaths[i])) {
                imageIndex = i;
                break;
            }
        }

        return imageIndex;
    }

    /**
     * Vector.elementAt throws for an index outside 0..size()-1, so the "missing" fallback only
     * covers a null element stored in the list.
     */
    public Actor getActor() {
        Actor actor;
        if ((actor = (Actor) messages.elementAt(index)) != null) {
            return actor;
        } else {
            return (new Actor("missing", "missing"));
        }
    }

    /**
     * Portraits load lazily on the first call. Screens wider than 240 px get the "2" variants, and
     * that choice is made once, because later calls skip loading whenever images[0] is set.
     */
    public void render(Graphics graphics) {
        if (GameCore.WIDTH > 240) {
            if (images[0] == null) {
                images[0] = CounterFlight.loadImage("/briefer2.png");
                images[1] = CounterFlight.loadImage("/brief_player2.png");
            }
        } else if (images[0] == null) {
            images[0] = CounterFlight.loadImage("/briefer.png");
            images[1] = CounterFlight.loadImage("/brief_player.png");
        }
        // muncul counts calls before anything is shown, so the dialogue appears on the 31st call.
        // The text wraps to 200 px on screens narrower than 320 px and to 280 px otherwise.
        if (muncul >= 30) {
            graphics.drawImage(images[getIndexImage()], 0, GameCore.HEIGHT - images[getIndexImage()].getHeight(), 20);
            graphics.setColor(0xffffff);
            if (GameCore.WIDTH < 320) {
                utilFont.write(graphics, getActor().getMessage(), 15, GameCore.HEIGHT - 60, 200, font, 20);
            } else {
                utilFont.write(graphics, getActor().getMessage(), 15, GameCore.HEIGHT - 60, 280, font, 20);
            }


            // Blink cycle of 8 frames: the indicator shows while the counter is 1 or 2, stays
            // hidden for 3 to 8, and the counter resets after it passes 7.
            blinkCounter++;
            if (blinkCounter < 3) {
                graphics.drawImage(blinkImage, GameCore.WIDTH - 25, GameCore.HEIGHT - 20, 20);
            } else if (blinkCounter > 7) {
                blinkCounter = 0;
            }
        } else {
            muncul++;
        }
    }

    private Vector messages;
    private Actor actor;
    private BitmapFont font;
    public int index;
    private UtilFont utilFont;
    private Image images[];
    private String imagePaths[];
    private Image blinkImage;
    private int blinkCounter;
    /**
     * Counts render calls up to 30 before the dialogue is drawn. It is public, so it can be reset
     * from outside to replay the delay.
     */
    public int muncul;

}
