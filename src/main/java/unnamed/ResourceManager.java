/*
 * Static fields hold game progress, unlocks, scoring and settings that other classes read and
 * write directly, with no instances needed. A string split helper turns a delimited string into an
 * array. openAndReadHiScore returns the in-memory hiScore field.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * ResourceManager holds shared game state including player progress, scoring,
 * unlocks, and settings.
 */
public class ResourceManager {
    
    public static RecordStore rs;
    public static int level = 1;
    public static int jetPlayer;
    public static int statePlay = 0;
    public static int score = 0;
    public static int hiScoreRecordId;
    public static int musuhMati = 0;
    /**
     * Indexed by stateSelect - 1 when the menu starts a game, so only the first ship begins
     * unlocked.
     */
    public static boolean[] isUnlock = {true, false, false};
    /**
     * Each entry copies Ship.LEVEL when the class initializes. Later changes to Ship.LEVEL do not
     * reach this array.
     */
    public static int[] shipLevel = {Ship.LEVEL, Ship.LEVEL, Ship.LEVEL};
    public static String country[] = {"ALL", "ARS", "BDT", "BRL", "CLP", "COP", "CRC", "CYP", "DOP", "ECS", "SVC", "HNL", "IEP", "KES", "KWD", "LVL", "LTL", "LUF", "MXN", "ANG", "PAB", "PYG", "PEN", "SAR", "SGD", "UYU", "VEF"};
    public static int indexUnlock = 0;
    public static int winScore = 0;
    public static boolean music = false;
    public static String button = "New Game";
    public static boolean isBuy = false;
    public static String connection;
    public static int hiScore = 0;

    public ResourceManager() {
        System.out.println("===ResourceManager Constructor");
    }
    public static void selectJetPlayer(int jetNumber) {
        jetPlayer = jetNumber;
    }

    public static int getJetPlayer() {
        return jetPlayer;
    }

    /**
     * Cuts at each occurrence of separator, keeping empty pieces. For example, split("a,,b", ",")
     * gives ["a", "", "b"], "a," gives ["a", ""], and "" gives [""].
     */
    public static String[] split(String original, String separator) {
        Vector nodes = new Vector();
        // Parse nodes into vector  
        int index = original.indexOf(separator);
        while (index >= 0) {
            nodes.addElement(original.substring(0, index));
            // Drops the consumed piece and the separator, so the next indexOf searches only the
            // remainder.
            original = original.substring(index + separator.length());
            index = original.indexOf(separator);
        }
        // Get the last node  
        nodes.addElement(original);
        // Copy nodes into the result array  
        String[] result = new String[nodes.size()];
        if (nodes.size() > 0) {
            for (int loop = 0; loop < nodes.size(); loop++) {
                result[loop] = (String) nodes.elementAt(loop);
            }

        }
        return result;
    }    
    
    public static void cleanUp() {
        System.gc();
    }
    
    public static int openAndReadHiScore() {
        return hiScore;
    }

    public static void writeAndCloseHiScore(int newHiScore) {
    }
}
