package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws text word-wrapped to a width, one line under the other.
 */
public class UtilFont {

    public UtilFont() {
    }

    /**
     * Breaks text at spaces into lines no wider than maxWidth (a single longer word keeps a line of
     * its own) and draws them from y down, font.getHeight() apart, each placed at x by anchor.
     */
    public void write(Graphics g, String text, int x, int y, int maxWidth, BitmapFont font, int anchor) {
        String[] words = ResourceManager.split(text, " ");
        // Empty text still goes through to one drawString of an empty line.
        String line = "";
        for (int i = 0; i < words.length; i++) {
            String longer = line.length() == 0 ? words[i] : line + " " + words[i];
            // A word starts a new line only when the current line is not empty. A word wider than
            // maxWidth therefore sits alone, with no empty line before it.
            if (line.length() > 0 && font.stringWidth(longer) > maxWidth) {
                font.drawString(g, line, x, y, anchor);
                y += font.getHeight();
                line = words[i];
            } else {
                line = longer;
            }
        }
        // The loop draws only the lines it closed, so the last line is drawn here.
        font.drawString(g, line, x, y, anchor);
    }
}
