package unnamed;

/**
 * The story texts of the language chosen: line 0 the intro, lines 1 to 7 the briefings of levels
 * 1 to 7, their parts separated by '#'.
 */
public class TranslatorDialogue {

    private static String[] texts = new String[0];

    /**
     * Replaces the texts with those of the file at path.
     */
    public static void readText(String path) {
        texts = Translator.readLines(path);
    }

    public static String get(int i) {
        // i is 0 for the intro or a level number for its briefing; there is no range check.
        return texts[i];
    }
}
