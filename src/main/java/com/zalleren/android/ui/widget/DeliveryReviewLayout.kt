package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalleren.android.R
import com.zalleren.android.databinding.ItemPackageReviewTagBinding
import com.zalleren.android.databinding.WidgetDeliveryReviewBinding
import com.velsatia.protoapi.order.ReviewTag

/** The rating of a package's delivery and the tags that were chosen with it. */
class DeliveryReviewInfo(val deliveryRating: Int, val deliveryReviewTag: List<Int>)

/**
 * The delivery part of a package review: one of three ratings (dissatisfied 1, fair 3, excellent 5)
 * and the package's tags to pick from. The first rating given earns the delivery points.
 */
class DeliveryReviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetDeliveryReviewBinding.inflate(LayoutInflater.from(context), this, true)
    private var rating = 0
    private var deliveryReviewPoints = 0
    private var onPointsGet: (Int) -> Unit = {}
    private val selectedTags = linkedSetOf<Int>()
    private val levels = listOf(
        Triple(binding.llDissatisfied, binding.ivDissatisfied, 1),
        Triple(binding.llFair, binding.ivFair, 3),
        Triple(binding.llExcellent, binding.ivExcellent, 5)
    )

    init {
        levels.forEach { (level, _, value) -> level.setOnClickListener { rate(value) } }
        showRating()
    }

    fun setTags(tags: List<ReviewTag>) {
        addReviewTags(binding.flDeliveryDesc, tags) { tag, view -> onReviewTagClick(this, tag, view) }
    }

    fun setDeliveryReviewPoints(points: Int) {
        deliveryReviewPoints = points
        binding.tvRatingLabel.text = context.getString(R.string.get_points).replace("{{x}}", "$points")
    }

    fun setOnPointsGet(action: (Int) -> Unit) {
        onPointsGet = action
    }

    /** Whether a rating was given; if not, the tip shows. */
    fun submit(): Boolean {
        binding.tvDissatisfiedTip.visibility = if (rating == 0) View.VISIBLE else View.GONE
        return rating != 0
    }

    fun getDeliveryReviewInfo(): DeliveryReviewInfo = DeliveryReviewInfo(rating, selectedTags.toList())

    private fun rate(value: Int) {
        if (rating == 0) onPointsGet(deliveryReviewPoints)
        rating = value
        binding.tvDissatisfiedTip.visibility = View.GONE
        showRating()
    }

    private fun showRating() {
        levels.forEach { (level, icon, value) ->
            level.isSelected = value == rating
            icon.setBackgroundColor(ContextCompat.getColor(context, if (value == rating) R.color.red else R.color.secondary_grey_text_on_light))
        }
    }

    companion object {
        /** A tag's click: picks the tag, or drops it when it was picked. */
        @JvmStatic
        fun onReviewTagClick(layout: DeliveryReviewLayout, tag: ReviewTag, view: View) {
            toggleReviewTag(layout.selectedTags, tag, view)
        }
    }
}

/** Fills box with one unpicked tag view a tag; a tap hands the tag and its view to onClick. */
internal fun addReviewTags(box: ViewGroup, tags: List<ReviewTag>, onClick: (ReviewTag, View) -> Unit) {
    box.removeAllViews()
    tags.forEach { tag ->
        val tagView = ItemPackageReviewTagBinding.inflate(LayoutInflater.from(box.context), box, true).tvPackageReviewTag
        tagView.text = tag.tagName
        showReviewTag(tagView, false)
        tagView.setOnClickListener { onClick(tag, it) }
    }
}

/** Picks the tag into selected, or drops it when it was picked, and shows which. */
internal fun toggleReviewTag(selected: MutableSet<Int>, tag: ReviewTag, view: View) {
    showReviewTag(view as TextView, selected.add(tag.tagId) || !selected.remove(tag.tagId))
}

private fun showReviewTag(tagView: TextView, selected: Boolean) {
    tagView.isSelected = selected
    tagView.setBackgroundColor(ContextCompat.getColor(tagView.context, if (selected) R.color.red else R.color.white))
    tagView.setTextColor(ContextCompat.getColor(tagView.context, if (selected) R.color.white else R.color.black))
}
