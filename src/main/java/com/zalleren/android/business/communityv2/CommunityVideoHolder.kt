package com.zalleren.android.business.communityv2

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The holder of a video row of the community list; its item view is the video player. */
class CommunityVideoHolder(view: View) : BaseViewHolder(view) {

    /** Puts the player of this row back to its default state on the row's video. */
    fun onBind(url: String, position: Int) {
        val player = itemView as? StandardGSYVideoPlayer ?: return
        player.setUp(url, true, "")
    }
}
