package unnamed;

import org.microemu.app.Headless;

/**
 * Starts MicroEmulator's headless phone once per test run, before anything touches MIDP.
 */
public final class Emulator {

    private static boolean started;

    private Emulator() {
    }

    public static synchronized void start() {
        if (!started) {
            Headless.main(new String[0]);
            started = true;
        }
    }
}
