/*
 * Robolectric tests that send RpcRequest through a real Volley queue to a JDK HttpServer on a
 * loopback port, so the request can be inspected as it arrived. The first test checks the method,
 * JSON body and cookie header the server saw. It also checks that the UTF-8 reply text reaches
 * RpcResponse on the main thread. The second test cancels the request through the LifecycleHelper
 * it is bound to and checks that nothing is delivered. Volley's network threads run for real, but
 * the main looper only runs posted work when idled, so each test idles it inside a sleep loop.
 */
package com.zalleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A JSON-RPC call: the args go out as a JSON body with the shop's headers, and the reply comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcRequestTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // A delay of zero stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void postsTheArgsAndDeliversTheReplyOnTheMainThread() throws Exception {
        final Map<String, String> seen = new HashMap<>();
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rpc", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // The handler runs on a server thread while the assertions run on the test thread, so
            // both sides lock the map.
            synchronized (seen) {
                seen.put("method", exchange.getRequestMethod());
                seen.put("body", body.toString("UTF-8"));
                seen.put("cookie", exchange.getRequestHeaders().getFirst("Cookie"));
            }
            // Non-ASCII characters with an explicit utf-8 charset check that the reply is decoded
            // as UTF-8.
            byte[] reply = "{\"result\":\"süß\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is a byte count, not a character count: the 16-character reply is 18
            // bytes, because ü and ß take two bytes each in UTF-8.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Set on the TRpc singleton before the request is built; the server reads it back from the
        // Cookie header.
        TRpc.getInstance().setCustomerCookie("sid=42");
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        // Slot 0 holds the delivered text or the failure; slot 1 holds the thread the success
        // callback ran on.
        final String[] result = new String[2];
        RpcResponse response = new RpcResponse() {
            @Override
            public void onSuccess(String text) {
                result[0] = text;
                // Comparing with the main looper's thread shows whether the delivery was posted
                // back or made on a network thread.
                result[1] = Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "worker";
            }

            @Override
            public void onFailure(Exception error) {
                result[0] = "failed: " + error;
            }
        };
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/rpc";

        // The args map is expected to go out as the JSON body; the queue sends the request on a
        // worker thread.
        queue.add(new RpcRequest(Request.Method.POST, url, response, Collections.singletonMap("method", "getCart")));
        // Up to 250 rounds of 20 ms, about five seconds, stopping as soon as a callback stores a
        // result. Each round idles the main looper so that a posted delivery can run.
        for (int i = 0; i < 250 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("{\"result\":\"süß\"}", result[0]);
        assertEquals("main", result[1]);
        synchronized (seen) {
            assertEquals("POST", seen.get("method"));
            assertEquals("{\"method\":\"getCart\"}", seen.get("body"));
            assertEquals("sid=42", seen.get("cookie"));
        }
        // The response's rpcHttpModal is expected to hold the URL the request was sent to.
        assertEquals(url, response.rpcHttpModal.url);
    }

    @Test
    public void aCancelledCallDeliversNothing() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rpc", exchange -> {
            // A fixed two-byte length that matches the "{}" body written below.
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        final String[] result = new String[1];
        RpcResponse response = new RpcResponse() {
            @Override
            public void onSuccess(String text) {
                result[0] = text;
            }

            @Override
            public void onFailure(Exception error) {
                result[0] = "failed";
            }
        };
        LifecycleHelper page = LifecycleHelper.create();
        // Null args, so this request carries no argument map.
        RpcRequest request = new RpcRequest(Request.Method.POST, "http://127.0.0.1:" + server.getAddress().getPort() + "/rpc", response, null);
        // Binding lets cancelAllRequest on the page reach this request.
        request.bindTo(page);

        queue.add(request);
        // Cancelled straight after queueing; the main looper has not been idled yet, so no
        // delivery can have run.
        page.cancelAllRequest();
        // A fixed 25 rounds, about half a second, because there is no callback to wait for. That
        // is time enough for a reply to be delivered if the cancel had not taken effect.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(request.isCanceled());
        assertNull(result[0]);
    }
}
