package com.zalleren.android.youtube.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.databinding.LayoutYoutubeVideoViewBinding
import com.zalleren.android.model.ReviewImgs

/**
 * A review's picture or video in a gallery page: the thumbnail, which turns by quarter turns, and
 * for a video the play icon over it.
 */
class YouTubeVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutYoutubeVideoViewBinding.inflate(LayoutInflater.from(context), this)
    private var reviewImage: ReviewImgs? = null

    /** Mode 1 shows the whole picture inside the view; any other mode crops it to fill the view. */
    fun setThumbMode(mode: Int) {
        binding.rpvYoutubeVideoViewThumbnail.scaleType =
            if (mode == 1) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    }

    /** The review picture or video that the view shows; null clears it, turn included. */
    fun setIReviewImage(image: ReviewImgs?) {
        reviewImage = image
        binding.rpvYoutubeVideoViewThumbnail.rotation = 0f
        if (image == null) binding.rpvYoutubeVideoViewThumbnail.setImageDrawable(null)
        showPlay(image?.isVideo == true)
    }

    /** A picture: loaded into the thumbnail, with no play icon. */
    fun setImageUrl(url: String?) {
        showPlay(false)
        binding.rpvYoutubeVideoViewThumbnail.loadImage(context, url)
    }

    /** A video: the play icon over the review's picture, if it has one. */
    fun setVideoId(videoId: String?) {
        showPlay(!videoId.isNullOrEmpty())
        reviewImage?.bigimage?.takeIf { it.isNotEmpty() }?.let {
            binding.rpvYoutubeVideoViewThumbnail.loadImage(context, it)
        }
    }

    /** Turns the thumbnail by degrees more. */
    fun rotateBy(degrees: Int) {
        binding.rpvYoutubeVideoViewThumbnail.rotation = (binding.rpvYoutubeVideoViewThumbnail.rotation + degrees) % 360
    }

    private fun showPlay(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.ivYoutubeVideoViewPlayIcon.visibility = visibility
        binding.ivYoutubeVideoViewPlayButton.visibility = visibility
    }
}
