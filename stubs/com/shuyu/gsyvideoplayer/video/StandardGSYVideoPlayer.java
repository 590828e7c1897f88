// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: inflates the
// subclass's layout (its surface_container, thumb and progress views, found by name), plays the
// url with the shared MediaPlayer on a TextureView, shows the cover until playback, and reports
// state, progress and taps. No full screen, no gestures, no cache proxy.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.IOException;

/**
 * Extends FrameLayout directly, while the library's player inherits from GSYVideoPlayer and its
 * base classes, so members of those classes exist here only as far as written below.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected ViewGroup mThumbImageViewLayout;
    /** The progress bar of the layout (its "progress" view), if any. */
    protected SeekBar B0;
    protected boolean mCache;
    protected File mCachePath;
    protected String mUrl;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private Surface surface;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private boolean looping;
    private boolean rotateViewAuto = true;
    private boolean showFullAnimation = true;
    private boolean thumbPlay;
    private long seekOnStart;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = GSYVideoManager.instance().getPlayer(StandardGSYVideoPlayer.this);
            if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
                int duration = player.getDuration();
                int position = player.getCurrentPosition();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                if (B0 != null) {
                    B0.setProgress(progress);
                }
                if (progressListener != null) {
                    // The buffered percent is always 0 here; the library reports how much of the
                    // video has buffered.
                    progressListener.onProgress(progress, 0, position, duration);
                }
                handler.postDelayed(this, 300);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                R(e);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickBlank(mUrl);
                }
                return true;
            }
        });
        init(context);
    }

    public int getLayoutId() {
        // Returns 0, so a subclass that does not override it gets no layout inflated, unlike the
        // library, which inflates its standard player layout.
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        ViewGroup container = findByName("surface_container");
        mThumbImageViewLayout = findByName("thumb");
        B0 = findByName("progress");
        if (container != null) {
            TextureView texture = new TextureView(context);
            texture.setSurfaceTextureListener(this);
            container.addView(texture, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (thumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                    startPlayLogic();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** The tap hook: shows or hides the progress bar. */
    protected void R(MotionEvent motionEvent) {
        if (B0 != null) {
            B0.setVisibility(B0.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The title is ignored here; the library shows it in the player's title text view.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        MediaPlayer player = GSYVideoManager.instance().acquire(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            player.setDataSource(mUrl);
        } catch (IOException | RuntimeException e) {
            onError();
            return;
        }
        player.setLooping(looping);
        if (GSYVideoManager.instance().isNeedMute()) {
            player.setVolume(0f, 0f);
        }
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(mp -> {
            if (seekOnStart > 0) {
                mp.seekTo((int) seekOnStart);
                seekOnStart = 0;
            }
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(mUrl);
            }
        });
        player.setOnCompletionListener(mp -> {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(mUrl);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        player.prepareAsync();
    }

    private void onError() {
        GSYVideoManager.instance().release(this);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(mUrl);
        }
    }

    public void onVideoPause() {
        MediaPlayer player = GSYVideoManager.instance().getPlayer(this);
        if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        MediaPlayer player = GSYVideoManager.instance().getPlayer(this);
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Playback was taken over by another player, or released. */
    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        GSYVideoManager.instance().release(this);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) {
            setViewShowState(mThumbImageViewLayout, INVISIBLE);
            handler.post(progressTask);
        } else if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void onSurfaceAvailable(Surface surface) {
        MediaPlayer player = GSYVideoManager.instance().getPlayer(this);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    protected void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        MediaPlayer player = GSYVideoManager.instance().getPlayer(this);
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        onSurfaceUpdated(surface);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Taps on the cover start playback. */
    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    // Full-screen, orientation and gesture settings: this stand-in has none of those features.
    public boolean isRotateViewAuto() {
        return rotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public boolean isShowFullAnimation() {
        return showFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /**
     * These setters ignore their arguments, while in the library each stores a flag that later
     * shapes full-screen, wifi-tip or touch behaviour.
     */
    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    public void setLockLand(boolean lockLand) {
    }
}
