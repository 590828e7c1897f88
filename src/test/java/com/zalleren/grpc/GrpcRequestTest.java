/*
 * Tests GrpcRequest.executeProtocol with a scripted listener whose request either returns a fixed
 * string or throws a given exception. request runs off the main thread and opens a latch. finish
 * waits on that latch, then alternately sleeps and idles the main looper until a response is
 * recorded or about a second has passed. The tests check that a success arrives once on the main
 * thread, that a throwing call arrives once as null, and that cancelling straight away delivers
 * nothing.
 */
package com.zalleren.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** GrpcRequest runs the call off the main thread and hands the result back on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrpcRequestTest {

    /** Records what reaches onResponse and on which thread; the call finishes when the latch opens. */
    private static class Listener implements GrpcRequest.RequestListener<String> {
        /**
         * A count of one, opened by the first call to request.
         */
        final CountDownLatch called = new CountDownLatch(1);
        final List<String> responses = new ArrayList<>();
        final String result;
        /**
         * When a failure is given it is thrown, and the result is ignored.
         */
        final RuntimeException failure;
        boolean onMainThread;

        Listener(String result, RuntimeException failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public String request() {
            called.countDown();
            if (failure != null) throw failure;
            return result;
        }

        @Override
        public void onResponse(String resp) {
            // Records whether onResponse ran on the main looper's thread, which the first test
            // asserts.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            responses.add(resp);
        }
    }

    private static void finish(Listener listener) throws InterruptedException {
        // Fails the test if the worker has not reached request within five seconds.
        assertTrue(listener.called.await(5, TimeUnit.SECONDS));
        // The pool posts the result to the main looper right after request returns.
        for (int i = 0; i < 50 && listener.responses.isEmpty(); i++) {
            // Up to 50 rounds of 20 ms, about a second in all. Each idle runs whatever the worker
            // has posted to the main looper. If nothing arrives, the loop simply ends and the
            // caller's size assert fails.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void responseArrivesOnTheMainThread() throws Exception {
        Listener listener = new Listener("ok", null);
        GrpcRequest.executeProtocol(listener);
        finish(listener);
        assertEquals(1, listener.responses.size());
        assertEquals("ok", listener.responses.get(0));
        assertTrue(listener.onMainThread);
    }

    @Test
    public void failedCallGivesNull() throws Exception {
        Listener listener = new Listener(null, new IllegalStateException("UNAVAILABLE"));
        GrpcRequest.executeProtocol(listener);
        finish(listener);
        assertEquals(1, listener.responses.size());
        assertNull(listener.responses.get(0));
    }

    @Test
    public void cancelledRequestDeliversNothing() throws Exception {
        Listener listener = new Listener("late", null);
        GrpcRequest request = GrpcRequest.executeProtocol(listener);
        // Cancels right after the call is queued, while request may still be running on the
        // worker.
        request.cancel();
        // A fixed wait followed by one idle lets any delivery that was posted run, so an empty
        // list shows that none was posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.responses.isEmpty());
    }
}
