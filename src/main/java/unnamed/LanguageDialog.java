package unnamed;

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
     * + 110 pick row (j - (HEIGHT/2 - 80)) / 40. The bound check keeps it below languages.length.
     */
    public void pointerPressed(int i, int j) {
        int k;
        if (j > GameCore.HEIGHT / 2 - 70
                && j < (GameCore.HEIGHT / 2 - 110) + 220
                && (k = (j - (GameCore.HEIGHT / 2 - 80)) / 40) < languages.length) {
            selected = k;
        }
    }

    /**
     * Any release applies the current selection, even if the press fell outside the list.
     */
    public void pointerReleased(int i, int j) {
        if (selected < languages.length) {
            menu.setLanguage(selected);
        }
    }

    public void keyPressed(int i) {
    }

    // Raw key codes and game actions for down, up and fire
    public void keyReleased(int i) {
        // The down branch matches raw key -2, '8', 'b' and game action 6. The up branch matches
        // -1, '2', 't' and action 1. The select branch matches -5, '5', 'g' and -8.
        if (i == -2 || i == 56 || i == 98 || i == 6) {
            if (selected < languages.length - 1) {
                selected++;
            }
        } else if (i == -1 || i == 50 || i == 116 || i == 1) {
            if (selected > 0) {
                selected--;
            }
        } else if (i == -5 || i == 53 || i == 103 || i == -8) {
            menu.setLanguage(selected);
        }
    }

    public void render(Graphics graphics, BitmapFont font) {
        graphics.setColor(0x838487);
        graphics.fillRect(GameCore.WIDTH / 2 - 100, GameCore.HEIGHT / 2 - 110, 200, 220);
        graphics.setColor(0xffffff);
        // The highlight bar follows the same 40 px row spacing that pointerPressed uses for
        // hit-testing, so the two must change together.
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
