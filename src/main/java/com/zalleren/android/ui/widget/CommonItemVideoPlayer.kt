/*
 * A list-item video player that shows a cover frame and the reviewer's name over the video until
 * playback draws. init looks up the cover view, so bindData, which loads the cover through Glide,
 * has to run after init. Each bind makes the thumbnail layout visible again. setViewShowState
 * ignores any request to hide that layout, so only onSurfaceUpdated hides it.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.telnedor.litbcore.glide.EzGlideApp
import com.zalleren.android.R
import com.zalleren.android.business.communityv2.CommunityRecommendData
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CommonItemVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): StandardGSYVideoPlayer(context, attrs) {

    var mCoverImage: ImageView? = null

    /**
     * Kept so that a rebind can clear the previous Glide request before starting a new one, which
     * stops a late load for an earlier item from landing in a reused view.
     */
    private var coverTarget: com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable?>? = null

    override fun getLayoutId(): Int = R.layout.common_item_video_view

    /**
     * Does nothing until init has set mCoverImage.
     */
    private fun loadCoverImage(url: String?, @DrawableRes res: Int) {
        val ivThumb = mCoverImage
        if (ivThumb != null) {
            coverTarget?.let { EzGlideApp.with(context).clear(it) }
            // frame(1000000) asks Glide's video decoder for the frame at one second, since frame
            // times are given in microseconds.
            coverTarget = EzGlideApp.with(context)
                .setDefaultRequestOptions(
                    RequestOptions()
                        .frame(1000000)
                        .set(VideoDecoder.FRAME_OPTION, 3)
                )
                .asDrawable()
                .load(url)
                .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable?>() {
                    // On clear the view shows whatever placeholder Glide passes, which may be
                    // null, so a cleared load blanks the cover.
                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                        ivThumb.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: android.graphics.drawable.Drawable,
                        transition: com.bumptech.glide.request.transition.Transition<in android.graphics.drawable.Drawable?>?
                    ) {
                        ivThumb.setImageDrawable(resource)
                    }
                })
        }
    }

    // The thumbnail layout is never hidden here; the surface callback hides it instead.
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        view?.visibility = visibility
    }

    fun bindData(item: CommunityRecommendData.ReviewDto) {
        // Shown again on every bind so a reused view covers the previous video's last frame until
        // the new surface updates.
        mThumbImageViewLayout.visibility = View.VISIBLE;

        loadCoverImage(item.video?.url, R.drawable.icon_place_holder)

        findViewById<TextView>(R.id.tvUserName).let {
            // A null or empty name hides the view, and visibility is written only when it changes.
            val customerVisibility = if (item.customerName.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it.visibility != customerVisibility) {
                it.visibility = customerVisibility
            }

            // A null name leaves the old text in place, but the view is then GONE.
            item.customerName?.let { customer ->
                it.text = customer
            }
        }
    }

    override fun init(context: Context?) {
        super.init(context)
        mCoverImage = findViewById(R.id.ivThumb)
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // Sets visibility directly because setViewShowState would ignore a request to hide this
        // layout.
        mThumbImageViewLayout?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Overridden with an empty body, so this call does nothing for this player.
     */
    override fun R(motionEvent: MotionEvent?) {}
    fun getThumbLayout(): View = mThumbImageViewLayout
}
