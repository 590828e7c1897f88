// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: the one MediaPlayer that
// all players share, so that starting one video stops the one playing before.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private MediaPlayer mediaPlayer;
    private StandardGSYVideoPlayer owner;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** A new player for newOwner; the previous owner's player is released and that owner reset. */
    public MediaPlayer acquire(StandardGSYVideoPlayer newOwner) {
        StandardGSYVideoPlayer previous = owner;
        releaseMediaPlayer();
        if (previous != null && previous != newOwner) {
            previous.onVideoReset();
        }
        owner = newOwner;
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    public MediaPlayer getPlayer(Object asker) {
        return asker == owner ? mediaPlayer : null;
    }

    public void release(Object asker) {
        if (asker == owner) {
            releaseMediaPlayer();
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        owner = null;
    }
}
