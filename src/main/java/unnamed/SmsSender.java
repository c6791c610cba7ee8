package unnamed;

import javax.microedition.io.Connector;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable, MessageListener {

    private String phoneNumber;
    private String text;
    private SmsResultListener listener;
    private int mode, port;
    private MessageConnection connection = null;
    private String url;
    private static final int MODE_SEND = 1;
    private static final int MODE_RECEIVE = 2;

    public final void run() {
        if (this.mode == MODE_SEND) {
            boolean connected = false;
            // Result codes: 1 sent, 2 any other exception, 3 SecurityException, 4
            // InterruptedIOException, 5 IllegalArgumentException, 6 other IOException, 7
            // NullPointerException.
            int result = 0;
            try {

                // If a connection is already stored, for example from a receive, it is reused.
                // connected then stays false, so the finally block leaves that connection open.
                if (connection == null) {
                    connection = (MessageConnection) Connector.open(url);
                    connected = true;
                }
                TextMessage textMessage = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                // The address is the full URL, including the port suffix when there is one.
                textMessage.setAddress(url);
                textMessage.setPayloadText(text);
                connection.send(textMessage);

                result = 1;
            } catch (SecurityException securityException) {
                securityException.printStackTrace();
                result = 3;
            } catch (InterruptedIOException interruptedIOException) {
                interruptedIOException.printStackTrace();
                result = 4;
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
                result = 5;
            } catch (IOException iOException) {
                iOException.printStackTrace();
                result = 6;
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
                result = 7;
            } catch (Exception exception) {
                exception.printStackTrace();
                result = 2;
            } finally {
                if (connected) {
                    try {
                        connection.close();
                        connection = null;
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                }
            }
            // Called on the worker thread, after any connection opened here has been closed.
            listener.onSmsResult(result);
        } else if (this.mode == MODE_RECEIVE) {
            try {
                String recipient = "";
                String message = "";
                // receive blocks until a message arrives. The address and payload are read into
                // locals only and are not passed on.
                Message sms = connection.receive();
                if (sms instanceof TextMessage) {
                    TextMessage textmessage = (TextMessage) sms;
                    recipient = textmessage.getAddress();
                    message = textmessage.getPayloadText();
                } else {
                    recipient = sms.getAddress();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    public final void sendSms(String aPhoneNumber, int aPort, String aMessage) {
        this.phoneNumber = aPhoneNumber;
        this.text = aMessage;
        this.port = aPort;

        String aUrl = new StringBuffer().append("sms://").append(this.phoneNumber).toString();
        if (aPort != -1) {
            aUrl = new StringBuffer().append(aUrl).append(":").append(String.valueOf(aPort)).toString();
        }

        this.url = aUrl;
        this.mode = MODE_SEND;

        Thread thread = new Thread(this);
        thread.start();
    }

    public final void notifyIncomingMessage(MessageConnection aConnection) {
        this.connection = aConnection;
        this.mode = MODE_RECEIVE;

        Thread thread = new Thread(this);
        thread.start();
    }

    public final void setListener(SmsResultListener listener) {
        this.listener = listener;
    }
}
