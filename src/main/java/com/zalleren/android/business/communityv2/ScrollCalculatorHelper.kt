package com.zalleren.android.business.communityv2

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Auto-play of the community list: when scrolling stops, the first fully visible video player
 * (the view with playId in a visible row) plays and the one before it pauses; the page's
 * lifecycle pauses, resumes and releases it.
 */
class ScrollCalculatorHelper(private val playId: Int, private val recyclerView: RecyclerView?) :
    DefaultLifecycleObserver {

    private var firstVisible = 0
    private var visibleCount = 0
    private var playingPlayer: StandardGSYVideoPlayer? = null

    fun onScroll(firstVisible: Int, lastVisible: Int, visibleCount: Int) {
        this.firstVisible = firstVisible
        this.visibleCount = visibleCount
    }

    fun onScrollStateChanged() {
        val layoutManager = recyclerView?.layoutManager ?: return
        val rect = Rect()
        for (position in firstVisible..firstVisible + visibleCount) {
            val player = layoutManager.findViewByPosition(position)?.findViewById<View>(playId)
                as? StandardGSYVideoPlayer ?: continue
            if (player.getLocalVisibleRect(rect) && rect.height() == player.height) {
                if (player !== playingPlayer) {
                    playingPlayer?.onVideoPause()
                    playingPlayer = player
                    player.startPlayLogic()
                }
                return
            }
        }
        playingPlayer?.onVideoPause()
        playingPlayer = null
    }

    override fun onPause(owner: LifecycleOwner) {
        playingPlayer?.onVideoPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        playingPlayer?.onVideoResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playingPlayer?.release()
        playingPlayer = null
    }
}
