/*
 * Draws BitmapFont text onto a black 240x80 image in the headless emulator, then reads the pixels
 * back to check where each anchor puts the text, that glyphs take the Graphics colour, and that
 * UtilFont wraps lines to a width. box finds the rectangle of non-black pixels, and assertInCell
 * allows 2 px of slack at each side of the expected cell.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class DrawingTest {

    private static final int W = 240;
    private static final int H = 80;
    private static final int BLACK = 0xFF000000;
    private static BitmapFont font;
    private Image image;

    @BeforeClass
    public static void phone() {
        Emulator.start();
        // The font is loaded once for every test; getFont returns this same font for any style.
        font = new BitmapFont("/font.fnt").getFont(1);
    }

    /** A new black image; its Graphics, set to draw in colour. */
    private Graphics canvas(int colour) {
        // Each call replaces image, so box always reads the canvas made last.
        image = Image.createImage(W, H);
        Graphics g = image.getGraphics();
        // Colour 0 fills opaque black, which getRGB returns as 0xFF000000, the value BLACK
        // matches.
        g.setColor(0);
        g.fillRect(0, 0, W, H);
        g.setColor(colour);
        return g;
    }

    /** {left, top, right, bottom} (right and bottom exclusive) of the non-black pixels in rows top..bottom, or null. */
    private int[] box(int top, int bottom) {
        int[] b = null;
        int[] row = new int[W];
        for (int y = top; y < bottom; y++) {
            image.getRGB(row, 0, W, 0, y, W, 1);
            for (int x = 0; x < W; x++) {
                if (row[x] != BLACK) {
                    if (b == null) {
                        // The first inked pixel starts the box; b[1] keeps that row, while b[3]
                        // moves down to each later inked row.
                        b = new int[] {x, y, x + 1, y + 1};
                    }
                    b[0] = Math.min(b[0], x);
                    b[2] = Math.max(b[2], x + 1);
                    b[3] = y + 1;
                }
            }
        }
        return b;
    }

    /** The glyphs lie in the text's cell (width by font height) and fill its width to 2 px each side. */
    private static void assertInCell(String what, int[] b, int left, int top, int width) {
        assertTrue(what + ": " + Arrays.toString(b), b != null && b[1] >= top && b[3] <= top + font.getHeight()
                && b[0] >= left && b[0] <= left + 2 && b[2] <= left + width && b[2] >= left + width - 2);
    }

    @Test
    public void textLandsWhereItsAnchorPuts() {
        // The cells below, and the 10..23 and 23..36 bands in the wrap test, rely on this 13.
        assertEquals(13, font.getHeight());
        int w = font.stringWidth("Hello");
        int h = font.getHeight();
        // Each row is {anchor, expected left, expected top}. HCENTER|LEFT is centred, since
        // drawString tests HCENTER first; BOTTOM raises the top by the height, 40 - 13 = 27.
        int[][] cases = {
            {Graphics.TOP | Graphics.LEFT, 120, 40},
            {Graphics.TOP | Graphics.HCENTER, 120 - w / 2, 40},
            {Graphics.HCENTER | Graphics.LEFT, 120 - w / 2, 40},
            {Graphics.BOTTOM | Graphics.LEFT, 120, 40 - h},
            {Graphics.BOTTOM | Graphics.RIGHT, 120 - w, 40 - h},
        };
        for (int i = 0; i < cases.length; i++) {
            font.drawString(canvas(0xFFFFFF), "Hello", 120, 40, cases[i][0]);
            assertInCell("anchor " + cases[i][0], box(0, H), cases[i][1], cases[i][2], w);
        }
    }

    @Test
    public void glyphsTakeTheColourSetOnTheGraphics() {
        int[] colours = {0xFFFF05, 0xF99D1C};
        for (int c = 0; c < colours.length; c++) {
            font.drawString(canvas(colours[c]), "Espa\u00f1ol", 10, 10, Graphics.TOP | Graphics.LEFT);
            int[] argb = new int[W * H];
            image.getRGB(argb, 0, W, 0, 0, W, H);
            int drawn = 0;
            for (int i = 0; i < argb.length; i++) {
                if (argb[i] != BLACK) {
                    // The match must be exact, so any pixel blended with the black background
                    // would fail.
                    assertEquals(Integer.toHexString(colours[c]), 0xFF000000 | colours[c], argb[i]);
                    drawn++;
                }
            }
            assertTrue(drawn > 0);
        }
    }

    @Test
    public void textWrapsToTheWidthWithEachLineAnchored() {
        // With maxWidth the width of "wide wide", the third word no longer fits, leaving "wide
        // wide" on the first line and "wide" on the second.
        int two = font.stringWidth("wide wide");
        int one = font.stringWidth("wide");
        new UtilFont().write(canvas(0xFFFFFF), "wide wide wide", 120, 10, two, font, Graphics.TOP | Graphics.HCENTER);
        assertInCell("line 1", box(10, 23), 120 - two / 2, 10, two);
        assertInCell("line 2", box(23, 36), 120 - one / 2, 23, one);
        // Nothing is drawn below row 36, so there is no third line.
        assertNull(box(36, H));
    }
}
