/*
 * Checks the texts of every language: each of the five language files must load into Translator
 * with exactly 63 non-blank entries. The entries listed in PARTS must split on "#" into at least
 * their listed number of non-blank parts. Each dialogue file must have eight lines, and
 * TranslatorDialogue must split each line into the parts DIALOGUE_PARTS gives. A last test loads
 * two languages in turn and checks that the second replaces the first, so every test reads its
 * files before reading entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LanguageFilesTest {

    /**
     * Each code is used for two paths, "/language/" + code + ".txt" and code + "-dialog.txt", so
     * every code listed needs both files.
     */
    private static final String[] LANGUAGES = {"id", "en", "gr", "spain", "br"};
    /** Entry, and the parts its callers read (RESOURCES.md). */
    private static final int[][] PARTS = {{19, 2}, {32, 5}, {33, 5}, {34, 3}, {52, 2}, {55, 2}, {58, 2}};
    /** Parts Dialogue reads from each line: the intro, then the briefings of levels 1-7. */
    private static final int[] DIALOGUE_PARTS = {1, 3, 3, 3, 2, 5, 3, 7};

    /** Fails unless entry has at least parts non-blank parts. */
    private static void assertParts(String where, String entry, int parts) {
        String[] split = ResourceManager.split(entry, "#");
        // Only a minimum is enforced, so an entry with more parts than its callers read still
        // passes.
        assertTrue(where + " has " + split.length + " parts", split.length >= parts);
        // Every part that the split returns must be non-blank, including parts beyond the required
        // count.
        for (int i = 0; i < split.length; i++) {
            assertTrue(where + " part " + i + " is blank", split[i].trim().length() > 0);
        }
    }

    @Test
    public void everyLanguageHasAll63EntriesWithTheirParts() {
        for (int l = 0; l < LANGUAGES.length; l++) {
            Translator.readText("/language/" + LANGUAGES[l] + ".txt");
            // The size must be exactly 63, so an extra entry fails just as a missing one does.
            assertEquals(LANGUAGES[l], 63, Translator.getSize());
            for (int i = 0; i < 63; i++) {
                assertParts(LANGUAGES[l] + " " + i, Translator.get(i), 1);
            }
            for (int i = 0; i < PARTS.length; i++) {
                assertParts(LANGUAGES[l] + " " + PARTS[i][0], Translator.get(PARTS[i][0]), PARTS[i][1]);
            }
        }
    }

    @Test
    public void everyDialogueFileHasTheIntroAndSevenBriefingsWithTheirParts() {
        for (int l = 0; l < LANGUAGES.length; l++) {
            String file = LANGUAGES[l] + "-dialog.txt";
            // The line count comes from Translator.readLines on the raw file, and then the same
            // file is loaded into TranslatorDialogue.
            assertEquals(file, 8, Translator.readLines("/language/" + file).length);
            TranslatorDialogue.readText("/language/" + file);
            for (int i = 0; i < 8; i++) {
                assertParts(file + " " + i, TranslatorDialogue.get(i), DIALOGUE_PARTS[i]);
            }
        }
    }

    @Test
    public void readingAnotherLanguageReplacesTheTexts() {
        Translator.readText("/language/en.txt");
        TranslatorDialogue.readText("/language/en-dialog.txt");
        assertEquals("New Game", Translator.get(4));
        Translator.readText("/language/gr.txt");
        TranslatorDialogue.readText("/language/gr-dialog.txt");
        assertEquals("Neues Spiel", Translator.get(4));
        assertEquals("\u00dcber", Translator.get(8));
        // The size stays 63 after a second file is read, not 126, so the texts are replaced rather
        // than appended.
        assertEquals(63, Translator.getSize());
        assertTrue(TranslatorDialogue.get(0).startsWith("Ohne Vorwarnung"));
    }
}
