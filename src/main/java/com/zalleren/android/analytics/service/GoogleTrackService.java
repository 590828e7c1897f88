package com.zalleren.android.analytics.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The service side of the tracking thread: sends the queued records when asked (MSG_TRACK).
 */
public class GoogleTrackService {
    public static class TrackHandler extends Handler {
        public TrackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TrackThread.MSG_TRACK) {
                GoogleTrackWorker.flush();
            }
        }
    }
}
