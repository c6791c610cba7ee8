package unnamed;

import static org.junit.Assert.assertEquals;

import device.sms.SmsDevice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.BeforeClass;
import org.junit.Test;

public class SmsSenderTest {

    /** Keeps the first result SmsSender reports. */
    static class Result implements SmsResultListener {
        private int code;

        public synchronized void onSmsResult(int result) {
            code = result;
            notifyAll();
        }

        /**
         * Waits up to five seconds in 100 ms slices and returns early once onSmsResult has stored
         * a non-zero code; 0 comes back only on timeout, which then fails the caller's
         * assertEquals.
         */
        synchronized int await() throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (code == 0 && System.currentTimeMillis() < end) {
                wait(100);
            }
            return code;
        }
    }

    @BeforeClass
    public static void phone() {
        Emulator.start();
        SmsDevice.register();
    }

    @Test
    public void sendsTheTextToTheNumberAndPort() throws Exception {
        Result result = new Result();
        SmsSender sender = new SmsSender();
        sender.setListener(result);
        sender.sendSms("+5550100", 5000, "level 3 cleared");
        assertEquals(1, result.await());

        // The in-memory line is shared by every port, so this receive hands back the message
        // SmsSender queued, and it blocks with no timeout if nothing was queued.
        MessageConnection line = (MessageConnection) Connector.open("sms://:5000");
        TextMessage received = (TextMessage) line.receive();
        line.close();
        assertEquals("sms://+5550100:5000", received.getAddress());
        assertEquals("level 3 cleared", received.getPayloadText());
    }

    @Test
    public void aRefusedAddressIsReportedAsAnIllegalArgument() throws Exception {
        Result result = new Result();
        SmsSender sender = new SmsSender();
        sender.setListener(result);
        // An empty number with port -1: the outcome must still reach the listener, as code 5,
        // within the five-second wait.
        sender.sendSms("", -1, "no one");
        assertEquals(5, result.await());
    }

    @Test
    public void anIncomingMessageIsReadFromTheConnectionItCameOn() throws Exception {
        final MessageConnection line = (MessageConnection) Connector.open("sms://:5001");
        TextMessage incoming = (TextMessage) line.newMessage(MessageConnection.TEXT_MESSAGE, "sms://+5550100:5001");
        incoming.setPayloadText("hello");
        line.send(incoming);
        final Vector read = new Vector();
        // Every call is forwarded to the real connection, and any Message a call returns is
        // recorded and signalled, so the test learns that SmsSender read from the connection it
        // was handed.
        MessageConnection given = (MessageConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MessageConnection.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object result = method.invoke(line, args);
                        synchronized (read) {
                            if (result instanceof Message) {
                                read.addElement(result);
                                read.notifyAll();
                            }
                        }
                        return result;
                    }
                });
        new SmsSender().notifyIncomingMessage(given);
        // Waits once, for up to five seconds; the proxy adds and notifies under the same lock, so
        // a read that finished earlier is seen by isEmpty instead of being missed.
        synchronized (read) {
            if (read.isEmpty()) {
                read.wait(5000);
            }
        }
        line.close();
        assertEquals(1, read.size());
        assertEquals("hello", ((TextMessage) read.elementAt(0)).getPayloadText());
    }
}
