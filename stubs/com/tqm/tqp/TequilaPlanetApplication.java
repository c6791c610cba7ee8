/*
 * Stand-in for the Tequila Planet SDK (ads, payments, score submission, leaderboards), which no
 * registry serves. Only what the game calls is here. Each show* call opens a plain dialog that
 * paint() draws; once it has been drawn, the player's next key or tap closes it. No payment is ever made: a payment
 * dialog ends as NOT_PAID unless a test has called setPaid(true). Submitted scores are kept in
 * memory only.
 */
package com.tqm.tqp;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class TequilaPlanetApplication {

    public static final int PAID = 1;
    public static final int NOT_PAID = 0;

    private static final int NO_DIALOG = 0;
    private static final int ADVERTISEMENT = 1;
    private static final int PAYMENT = 2;
    private static final int SCORE = 3;

    private static TequilaPlanetApplication instance;

    private final MIDlet midlet;
    private final Vector paymentListeners = new Vector();
    private EventListener eventListener;
    private String nick;
    private boolean paid;
    private boolean adShown;
    private int dialog = NO_DIALOG;
    /** Whether the open dialog has been drawn, so the player has seen it. */
    private boolean drawn;
    private String dialogText;
    private int dialogScore;
    private int width = 240;
    private int height = 320;
    /** Submitted nicks and scores, best score first. */
    private final Vector nicknames = new Vector();
    private final Vector scores = new Vector();
    private final VirtualGoodDetails[] goods = {
        new VirtualGoodDetails("Bundle", "2.99"),
        new VirtualGoodDetails("Life pack", "0.99"),
        new VirtualGoodDetails("Bomb pack", "0.99"),
        new VirtualGoodDetails("Jet 3", "1.99"),
        new VirtualGoodDetails("Jet 2", "1.49")
    };

    private TequilaPlanetApplication(MIDlet midlet) {
        this.midlet = midlet;
    }

    /**
     * One instance per MIDlet. language (10 id, 1 en, 2 de, 4 es, 8 pt) is not used: the
     * stand-in's dialogs are in English.
     */
    public static synchronized TequilaPlanetApplication getInstance(MIDlet midlet, int language) {
        if (instance == null || instance.midlet != midlet) {
            instance = new TequilaPlanetApplication(midlet);
        }
        return instance;
    }

    /**
     * For tests only: whether the payment dialogs end as paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void addPaymentListener(PaymentListener listener) {
        paymentListeners.addElement(listener);
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void changeLanguage(int language) {
    }

    public void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getCurrency() {
        return "EUR";
    }

    public VirtualGoodDetails[] getVirtualGoodDetails() {
        return goods;
    }

    public String getTQPNick() {
        return nick;
    }

    public void setTQPNick(String nick) {
        this.nick = nick;
    }

    public void showAdvertisementDialog() {
        open(ADVERTISEMENT, "Advertisement");
    }

    public void showVirtualGoodPaymentDialog(VirtualGoodDetails good) {
        open(PAYMENT, "Buy " + good.getName() + " for " + getCurrency() + " " + good.getTariff());
    }

    public void showScorePaymentDialog(int score, int mode) {
        dialogScore = score;
        open(SCORE, "Submit " + score + " points as " + nick);
    }

    public Leaderboard[] getLeaderboards() {
        int size = scores.size();
        int[] ranks = new int[size];
        String[] nickArray = new String[size];
        int[] scoreArray = new int[size];
        for (int i = 0; i < size; i++) {
            ranks[i] = i + 1;
            nickArray[i] = (String) nicknames.elementAt(i);
            scoreArray[i] = ((Integer) scores.elementAt(i)).intValue();
        }
        return new Leaderboard[] {new Leaderboard(ranks, nickArray, scoreArray)};
    }

    public void paint(Graphics g) {
        if (dialog == NO_DIALOG) {
            return;
        }
        drawn = true;
        Font font = Font.getDefaultFont();
        int panelHeight = font.getHeight() * 3;
        int top = (height - panelHeight) / 2;
        g.setColor(0x202020);
        g.fillRect(10, top, width - 20, panelHeight);
        g.setColor(0xFFFFFF);
        g.drawRect(10, top, width - 21, panelHeight - 1);
        g.setFont(font);
        g.drawString(dialogText, width / 2, top + 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Press any key", width / 2, top + font.getHeight() * 2, Graphics.TOP | Graphics.HCENTER);
    }

    public void keyActionPressed(int keyCode) {
        close();
    }

    public void keyActionReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
        close();
    }

    public void pointerReleased(int x, int y) {
    }

    private void open(int kind, String text) {
        dialog = kind;
        dialogText = text;
        drawn = false;
        if (eventListener != null) {
            eventListener.loseFocus();
        }
    }

    private void close() {
        int kind = dialog;
        if (kind == NO_DIALOG || !drawn) {
            return;
        }
        dialog = NO_DIALOG;
        if (kind == SCORE) {
            keepScore(nick, dialogScore);
        }
        if (kind == PAYMENT || kind == SCORE) {
            for (int i = 0; i < paymentListeners.size(); i++) {
                ((PaymentListener) paymentListeners.elementAt(i)).notifyPaymentStatus(paid ? PAID : NOT_PAID);
            }
        }
        if (eventListener != null) {
            if (kind == ADVERTISEMENT && !adShown && eventListener.isAcceptingDailyReward()) {
                eventListener.dailyReward(0);
            }
            if (kind == ADVERTISEMENT) {
                adShown = true;
            }
            eventListener.gainFocus();
        }
    }

    private void keepScore(String nick, int score) {
        int place = 0;
        while (place < scores.size() && ((Integer) scores.elementAt(place)).intValue() >= score) {
            place++;
        }
        nicknames.insertElementAt(nick, place);
        scores.insertElementAt(new Integer(score), place);
    }
}
