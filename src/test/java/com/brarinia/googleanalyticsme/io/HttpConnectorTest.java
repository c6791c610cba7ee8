/*
 * Checks HttpConnector.open against a throwaway HTTP server on the loopback interface: one test
 * reads back the status code and body the server sent, the other checks that an empty or null URL
 * is refused with IllegalArgumentException and a fixed message. Emulator.start runs first, since
 * the returned connection is a MIDP HttpConnection.
 */
package com.brarinia.googleanalyticsme.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.microedition.io.HttpConnection;

import org.junit.Test;

import unnamed.Emulator;

public class HttpConnectorTest {

    @Test
    public void opensTheServersResponse() throws Exception {
        Emulator.start();
        // Port 0 lets the system pick a free port, which is read back from getAddress when the URL
        // is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/collect", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "tracked".getBytes("UTF-8");
                // The status is 202 rather than 200, so a pass shows the code came from the
                // server; the length is the body's 7 bytes.
                exchange.sendResponseHeaders(202, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            HttpConnection connection = HttpConnector.open("http://127.0.0.1:" + server.getAddress().getPort() + "/collect");
            assertEquals(202, connection.getResponseCode());
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                body.write(b);
            }
            connection.close();
            assertEquals("tracked", body.toString("UTF-8"));
        } finally {
            // stop(0) shuts the server down at once, whether or not the assertions passed.
            server.stop(0);
        }
    }

    @Test
    public void refusesAnEmptyOrMissingUrl() throws Exception {
        // Both the empty string and null must give the same exception and message.
        String[] urls = { "", null };
        for (int i = 0; i < urls.length; i++) {
            try {
                HttpConnector.open(urls[i]);
                fail("opened " + urls[i]);
            } catch (IllegalArgumentException expected) {
                assertEquals("URL must not be empty.", expected.getMessage());
            }
        }
    }
}
