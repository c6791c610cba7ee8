package unnamed;

import java.io.FileInputStream;
import java.lang.reflect.Field;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.JadProperties;

/**
 * MicroEmulator's headless phone, started once per test run before anything touches MIDP, with
 * the game's 240x320 device and the MIDlet attributes of emulator/CounterFlight.jad.
 */
public final class Emulator {

    /**
     * Set only after the attributes are read. If reading fails, a later start runs Headless.main
     * again.
     */
    private static boolean started;

    private Emulator() {
    }

    /**
     * synchronized so that callers racing here start a single phone.
     */
    public static synchronized void start() {
        if (!started) {
            Headless.main(new String[] {"--device", "phone/device.xml"});
            try {
                // The emulator reads --propertiesjad only for a MIDlet it launches itself.
                Field jad = Common.class.getDeclaredField("jad");
                // The field is not public, hence setAccessible.
                jad.setAccessible(true);
                FileInputStream in = new FileInputStream("emulator/CounterFlight.jad");
                ((JadProperties) jad.get(MIDletBridge.getMicroEmulator())).read(in);
                in.close();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the MIDlet attributes", e);
            }
            started = true;
        }
    }

    /**
     * Starts the game as the phone does: a new CounterFlight, then startApp.
     */
    public static CounterFlight startGame() throws Exception {
        start();
        MIDletBridge.setThreadMIDletContext(null);
        CounterFlight game = new CounterFlight();
        // startApp is protected, so it is called through the bridge's access object, as the phone
        // calls it.
        MIDletBridge.getMIDletAccess(game).startApp();
        return game;
    }
}
