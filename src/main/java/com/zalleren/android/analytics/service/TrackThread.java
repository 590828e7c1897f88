/*
 * A thread that runs an Android Looper and serves one Handler bound to it. run() prepares the
 * Looper, publishes it under the thread's own monitor, applies the stored priority and then loops.
 * getLooper() blocks callers until that publication. getThreadHandler() builds the Handler on that
 * looper the first time it is called and reuses it after that. Call start() first: before that,
 * getLooper() returns null at once.
 */
package com.zalleren.android.analytics.service;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackThread extends Thread
{
    /**
     * getThreadHandler checks only against TYPE_SERVICE, so TYPE_WORKER or any other value picks
     * the worker-side handler.
     */
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_WORKER = 2;
    public static final int MSG_TRACK = 1;
    public static final int MSG_EXPANSION = 2;
    @Nullable
    private Handler mHandler;
    /**
     * Passed to Process.setThreadPriority inside run(), so it applies to this thread itself; the
     * one-argument constructor leaves it at 0.
     */
    public int priority;
    /**
     * Written inside synchronized(this) in run() and read under the same monitor in getLooper(),
     * so waiters see the value once they are notified.
     */
    public Looper looper;


    public TrackThread(String name)
    {
        super(name);
        this.priority = 0;
    }

    public TrackThread(String name, int priority)
    {
        super(name);
        this.priority = priority;
    }

    public Looper getLooper()
    {
        // A thread that is not started or has already finished has no looper to wait for, so null
        // is returned without blocking.
        if (!isAlive())
        {
            return null;
        }
        synchronized (this)
        {
            // Block until run() has prepared the looper or the thread has died.
            while (isAlive() && this.looper == null)
            {
                try
                {
                    // An InterruptedException is swallowed and the loop checks again, so an
                    // interrupt does not end the wait early.
                    wait();
                }
                catch (InterruptedException e) {}
            }
        }
        return this.looper;
    }

    /**
     * The first call picks the handler class by type and caches it; later calls return that same
     * handler whatever type they pass. It calls getLooper(), so it may block until run() has
     * published the looper.
     */
    @NonNull
    public Handler getThreadHandler(int type)
    {
        if (mHandler == null)
        {
            if (TYPE_SERVICE == type) {
                mHandler = new GoogleTrackService.TrackHandler(getLooper());
            } else {
                mHandler = new GoogleTrackWorker.TrackHandler(getLooper());
            }
        }
        return mHandler;
    }

    @Override
    public void run()
    {
        android.os.Process.myTid();
        // Looper.prepare() must run before Looper.myLooper(), which returns the looper bound to
        // the current thread; notifyAll() then wakes every caller waiting in getLooper().
        Looper.prepare();
        synchronized (this)
        {
            this.looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(this.priority);
        Looper.loop();
    }
}
