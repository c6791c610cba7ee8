package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The menu and game texts of the language chosen, read from a UTF-8 resource with one entry per
 * line. index is the language's row in the language list (0 to 4).
 */
public class Translator {

    public static int index;
    /**
     * Empty until readText runs, so get throws before then.
     */
    private static String[] texts = new String[0];

    /**
     * Replaces the texts with those of the file at path.
     */
    public static void readText(String path) {
        texts = readLines(path);
    }

    public static String get(int i) {
        // No range check: an index past the file's last line throws.
        return texts[i];
    }

    public static int getSize() {
        return texts.length;
    }

    public static int getIndexLanguage() {
        return index;
    }

    /**
     * The lines of a UTF-8 resource (a text file, or the font's), without line ends; a missing
     * resource is an error.
     */
    static String[] readLines(String path) {
        InputStream in = Translator.class.getResourceAsStream(path);
        if (in == null) {
            throw new RuntimeException("Missing text resource " + path);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // The whole stream is read before decoding, so a UTF-8 character split across two
            // 1024-byte reads still decodes whole.
            for (int bytesRead = in.read(buffer); bytesRead != -1; bytesRead = in.read(buffer)) {
                bytes.write(buffer, 0, bytesRead);
            }
            in.close();
            String text = new String(bytes.toByteArray(), "UTF-8");
            Vector lines = new Vector();
            int start = 0;
            // An empty file gives no lines, and a final line end adds no empty last line. Blank
            // lines in between are kept as "".
            while (start < text.length()) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                String line = text.substring(start, end);
                // Strips the CR, so CRLF files give the same lines as LF ones.
                lines.addElement(line.endsWith("\r") ? line.substring(0, line.length() - 1) : line);
                start = end + 1;
            }
            String[] result = new String[lines.size()];
            lines.copyInto(result);
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + path + ": " + e);
        }
    }
}
