package com.zalleren.android.analytics.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerService;

/**
 * Sends TrackDataManager's queued analytics records to the event log, on its own thread, every
 * few seconds while the app's main screen lives (startWork to stop).
 */
public class GoogleTrackWorker {
    private static final long INTERVAL_MS = 5000;
    public static volatile boolean mRunning = false;
    private static final GoogleTrackWorker INSTANCE = new GoogleTrackWorker();
    private TrackThread thread;

    public static GoogleTrackWorker getInstance() {
        return INSTANCE;
    }

    public synchronized void startWork() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        thread = new TrackThread("track-worker");
        thread.start();
        thread.getThreadHandler(TrackThread.TYPE_WORKER).sendEmptyMessage(TrackThread.MSG_TRACK);
    }

    public synchronized void stop() {
        mRunning = false;
        if (thread != null && thread.getLooper() != null) {
            thread.getLooper().quitSafely();
        }
        thread = null;
    }

    /** Sends every queued record now. */
    static void flush() {
        TrackDataManager.TrackRecord record;
        while ((record = TrackDataManager.getInstance().poll()) != null) {
            TrackerEvent event = new TrackerEvent("", record.key == null ? "" : record.key, record.type);
            event.addProperties(record.data);
            TrackerService.reportEvent(event);
        }
    }

    /** Flushes on each MSG_TRACK and schedules the next one while the worker runs. */
    public static class TrackHandler extends Handler {
        public TrackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TrackThread.MSG_TRACK) {
                flush();
                if (mRunning) {
                    sendEmptyMessageDelayed(TrackThread.MSG_TRACK, INTERVAL_MS);
                }
            }
        }
    }
}
