/*
 * Stand-in for the phone's SMS device (not part of the game). MicroEmulator's own "sms://"
 * connection opens nothing, so this one takes its place: messages sent through it are kept in
 * memory, on one shared line, and receive() hands them back in the order they were sent. Name it
 * with MicroEmulator's --impl option, or call register() directly.
 */
package device.sms;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public class SmsDevice extends ConnectorAdapter implements ImplementationInitialization {

    /** Every message sent and not yet received, oldest first. */
    private static final Vector line = new Vector();

    public static void register() {
        ImplFactory.registerGCF("sms", new SmsDevice());
    }

    public void registerImplementation(Map parameters) {
        register();
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String name, int mode, boolean timeouts) throws IOException {
        if (name.length() <= "sms://".length()) {
            throw new IllegalArgumentException("No address in " + name);
        }
        return new SmsConnection(name);
    }

    private static class SmsConnection implements MessageConnection {

        private final String url;
        private boolean closed;

        SmsConnection(String url) {
            this.url = url;
        }

        public Message newMessage(String type) {
            return newMessage(type, url);
        }

        public Message newMessage(String type, String address) {
            // Only text is accepted; the Wireless Messaging API also defines binary messages,
            // which this stub refuses with IllegalArgumentException.
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("Only text messages: " + type);
            }
            return new SmsText(address);
        }

        /**
         * Always 1 here, whereas the real method counts the segments the message needs and gives 0
         * when it cannot be sent.
         */
        public int numberOfSegments(Message message) {
            return 1;
        }

        public void send(Message message) throws IOException {
            checkOpen();
            if (message.getAddress() == null) {
                throw new IllegalArgumentException("No address");
            }
            ((SmsText) message).timestamp = new Date();
            synchronized (line) {
                line.addElement(message);
                line.notifyAll();
            }
        }

        public Message receive() throws IOException {
            checkOpen();
            synchronized (line) {
                while (line.isEmpty()) {
                    try {
                        line.wait();
                    } catch (InterruptedException e) {
                        throw new java.io.InterruptedIOException("receive interrupted");
                    }
                }
                Message message = (Message) line.elementAt(0);
                line.removeElementAt(0);
                return message;
            }
        }

        /**
         * The listener is dropped after the open check, so nothing is told of arrivals, unlike the
         * API, where a registered listener is called as messages come in.
         */
        public void setMessageListener(MessageListener listener) throws IOException {
            checkOpen();
        }

        public void close() {
            closed = true;
        }

        private void checkOpen() throws IOException {
            if (closed) {
                throw new IOException("Connection closed");
            }
        }
    }

    private static class SmsText implements TextMessage {

        private String address;
        private String payload;
        private Date timestamp;

        SmsText(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }
    }
}
