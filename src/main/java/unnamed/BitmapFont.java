package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A font drawn from an image of white glyphs, in the colour set on the Graphics. The .fnt file is
 * text: the glyph image's path, the height of every glyph, then a line "code x y width" for each
 * character (Latin-1 codes). Characters the font lacks are drawn as '?'.
 */
public class BitmapFont {

    private Image glyphs;
    private int height;
    /**
     * Indexed by character code, so a code in the .fnt file outside 0 to 255 throws.
     */
    private int[] glyphX = new int[256];
    private int[] glyphY = new int[256];
    private int[] glyphWidth = new int[256];
    /** The glyph image recoloured, one per colour asked for. */
    private Hashtable coloured = new Hashtable();

    public BitmapFont(String path) {
        // A file of fewer than two lines throws on lines[0] or lines[1].
        String[] lines = Translator.readLines(path);
        try {
            glyphs = Image.createImage(lines[0].trim());
        } catch (IOException e) {
            throw new RuntimeException("Cannot read font " + path + ": " + e);
        }
        height = Integer.parseInt(lines[1].trim());
        for (int i = 2; i < lines.length; i++) {
            String[] glyph = ResourceManager.split(lines[i].trim(), " ");
            // Lines without exactly four space-separated fields are skipped and leave that code at
            // width 0.
            if (glyph.length == 4) {
                int code = Integer.parseInt(glyph[0]);
                glyphX[code] = Integer.parseInt(glyph[1]);
                glyphY[code] = Integer.parseInt(glyph[2]);
                glyphWidth[code] = Integer.parseInt(glyph[3]);
            }
        }
    }

    /**
     * There is one style; every style is this font.
     */
    public BitmapFont getFont(int style) {
        return this;
    }

    public int getHeight() {
        return height;
    }

    public int stringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += glyphWidth[glyph(text.charAt(i))];
        }
        return width;
    }

    /**
     * anchor takes Graphics' bits: HCENTER or RIGHT (else LEFT), BOTTOM or VCENTER (else TOP).
     * HCENTER wins over LEFT when both are set.
     */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if ((anchor & Graphics.HCENTER) != 0) {
            // Integer halving: a 41 px wide string moves 20 px left.
            x -= stringWidth(text) / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= stringWidth(text);
        }
        if ((anchor & Graphics.BOTTOM) != 0) {
            y -= height;
        } else if ((anchor & Graphics.VCENTER) != 0) {
            y -= height / 2;
        }
        Image image = colouredGlyphs(g.getColor());
        for (int i = 0; i < text.length(); i++) {
            int code = glyph(text.charAt(i));
            // Width 0 means no glyph. If '?' is missing too, nothing is drawn and x does not move.
            if (glyphWidth[code] > 0) {
                g.drawRegion(image, glyphX[code], glyphY[code], glyphWidth[code], height, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
            }
            x += glyphWidth[code];
        }
    }

    private int glyph(char c) {
        // Width 0 marks a missing glyph. Such codes, and codes of 256 and up, map to '?'.
        return c < 256 && glyphWidth[c] > 0 ? c : '?';
    }

    private Image colouredGlyphs(int colour) {
        // One recoloured copy of the whole glyph image is kept per colour, and the table is never
        // emptied.
        Integer key = new Integer(colour);
        Image image = (Image) coloured.get(key);
        if (image == null) {
            int width = glyphs.getWidth();
            int rows = glyphs.getHeight();
            int[] argb = new int[width * rows];
            glyphs.getRGB(argb, 0, width, 0, 0, width, rows);
            for (int i = 0; i < argb.length; i++) {
                // Keeps each pixel's alpha and replaces its RGB, so 0x80FFFFFF in colour 0xF99D1C
                // becomes 0x80F99D1C.
                argb[i] = (argb[i] & 0xFF000000) | (colour & 0xFFFFFF);
            }
            // true keeps the alpha channel; without it the clear background would be drawn opaque.
            image = Image.createRGBImage(argb, width, rows, true);
            coloured.put(key, image);
        }
        return image;
    }
}
