/*
 * Plays a looping, muted video inside a discover card. Touch gestures, fullscreen, rotation and
 * Wi-Fi prompts are turned off, and playback is cached under the app cache's video directory.
 * Tapping blank space opens jumpLink through the router when it is set. The cover layout stays
 * visible: setViewShowState drops requests to hide it, and only onSurfaceUpdated hides it once a
 * surface is rendered. Callers set jumpLink and then call play with the video URL, which loads
 * frame 0 as the cover, sets up the source and starts playback.
 */
package com.zalleren.android.business.communityv2.discover

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getCacheDirPath
import com.zalleren.android.R
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.util.AppUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File

internal class DiscoverVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attributeSet) {

    /**
     * This is resolved after the superclass constructor has inflated getLayoutId's layout. If that
     * layout has no ivThumb view, it stays null and loadCoverImage does nothing.
     */
    var mCoverImage: ImageView? = findViewById(R.id.ivThumb)
    var jumpLink: String? = null

    init {
        mThumbImageViewLayout.apply {
            visibility = VISIBLE
        }
        this.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onClickBlank(url: String?, vararg objects: Any?) {
                // 点击播放器后打开界面
                jumpLink?.apply {
                    LitbRouter.navigation(this)
                }
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // Mute is set on the shared GSYVideoManager instance each time a source is
                // prepared, so every prepared video starts silent.
                GSYVideoManager.instance().setNeedMute(true)
            }
        })

        setIsTouchWiget(false)
        setNeedLockFull(false)
        setNeedShowWifiTip(false)
        isRotateViewAuto = false
        isShowFullAnimation = false
        setThumbPlay(false)
        setIsTouchWigetFull(false)
        setNeedOrientationUtils(false)
        setLockLand(false)
        isLooping = true
        mCache = true

        (AppUtil.getAppContext().getCacheDirPath() + "/video/").let {
            // Together with mCache above, play's setUp caches the video under the app cache's
            // "video" subdirectory.
            mCachePath = File(it)
            LogUtils.d("mCachePath = $it")
        }

    }

    private fun loadCoverImage(url: String) {
        mCoverImage?.let {
            // frame(0) asks Glide for the frame at time zero of the video URL, so the cover needs
            // no separate thumbnail URL. centerCrop fills the cover view.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().frame(0).centerCrop())
                .load(url)
                .into(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_discover_video
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // 封面布局只允许显示，隐藏交给 onSurfaceUpdated
        if (view == mThumbImageViewLayout) {
            if (visibility != View.VISIBLE) {
                return
            }
        }
        // All other views, and any request to show the cover, are applied directly without the
        // superclass handling.
        view?.let {
            it.visibility = visibility
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        mThumbImageViewLayout?.apply {
            // This runs on each surface update, and the check makes later calls no-ops once the
            // cover is gone.
            if (this.visibility == View.VISIBLE) {
                this.visibility = View.GONE
            }
        }
    }

    fun play(url: String) {
        loadCoverImage(url)
        // An empty title is passed, and caching follows mCache as set in init.
        setUp(url, mCache, "")
        startPlayLogic()
    }


}
