/*
 * A language picker drawn over the main menu, with five fixed names. Keys and pointer presses move
 * selected; the fire key or any pointer release passes the index to MainMenu.setLanguage. render
 * draws a grey panel, a white bar behind the selected row and the labels 40 px apart.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class LanguageDialog {

    public LanguageDialog(MainMenu mainMenu) {
        languages = (new String[] {
                "Bahasa",
                "English",
                "Deutsch",
                "Español",
                "Portuguese"
        });
        selected = 0;
        menu = mainMenu;
    }

    /**
     * Rows are 40 px apart, starting at HEIGHT/2 - 80. Presses between HEIGHT/2 - 70 and HEIGHT/2
     * + 110 pick row (y - (HEIGHT/2 - 80)) / 40. The bound check keeps it below languages.length.
     */
    public void pointerPressed(int x, int y) {
        int row;
        if (y > GameCore.HEIGHT / 2 - 70
                && y < (GameCore.HEIGHT / 2 - 110) + 220
                && (row = (y - (GameCore.HEIGHT / 2 - 80)) / 40) < languages.length) {
            // For example, with HEIGHT 320 a press at y = 175 gives (175 - 80) / 40 = 2, which
            // selects "Deutsch".
            selected = row;
        }
    }

    /**
     * The release applies the current selection even when the press landed outside the list, so a
     * tap anywhere confirms the highlighted row.
     */
    public void pointerReleased(int x, int y) {
        if (selected < languages.length) {
            menu.setLanguage(selected);
        }
    }

    public void keyPressed(int keyCode) {
    }

    // Raw key codes and game actions for down, up and fire
    public void keyReleased(int keyCode) {
        // Down stops at the last row and up stops at row 0; there is no wrap-around.
        if (keyCode == -2 || keyCode == Canvas.KEY_NUM8 || keyCode == 98 || keyCode == 6) {
            if (selected < languages.length - 1) {
                selected++;
            }
        } else if (keyCode == -1 || keyCode == Canvas.KEY_NUM2 || keyCode == 116 || keyCode == 1) {
            if (selected > 0) {
                selected--;
            }
        } else if (keyCode == -5 || keyCode == Canvas.KEY_NUM5 || keyCode == 103 || keyCode == -8) {
            menu.setLanguage(selected);
        }
    }

    public void render(Graphics graphics, BitmapFont font) {
        graphics.setColor(0x838487);
        graphics.fillRect(GameCore.WIDTH / 2 - 100, GameCore.HEIGHT / 2 - 110, 200, 220);
        graphics.setColor(0xffffff);
        // The bar's top is HEIGHT/2 - 80 + 40 * selected and it is 30 px tall; labels are drawn 10
        // px lower, so each label sits inside its own bar.
        graphics.fillRect(GameCore.WIDTH / 2 - 100, (GameCore.HEIGHT / 2 - 80) + selected * 40, 200, 30);
        graphics.setColor(0x000000);


        font.drawString(graphics, "Choose Language", GameCore.WIDTH / 2 - 50, GameCore.HEIGHT / 2 - 100, 20);
        for (int i = 0; i < languages.length; i++) {
            font.drawString(graphics, languages[i], GameCore.WIDTH / 2 - 30, (GameCore.HEIGHT / 2 - 70) + i * 40, Graphics.LEFT | Graphics.TOP);
        }

    }

    private String languages[];
    private int selected;
    private MainMenu menu;
}
