/*
 * Pages horizontally through every picture of the reviews held by ReviewInfoMediator, using a
 * RecyclerView with a pager snap. The opening page is found by URL in the same flattened list, so
 * the mediator must hold the reviews before onCreate.
 */
package com.zalleren.android.business.review.picture

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.ItemBigPictureReviewBinding

/**
 * The pictures of a product's reviews, one a page, opened at the tapped picture (extra "imgUrl");
 * the reviews come through ReviewInfoMediator. A tap on a picture goes back.
 */
class PictureReviewActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun onBackClick(activity: PictureReviewActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Built on first use, in review order and then picture order, skipping pictures without an
     * original URL; later changes to the mediator are not seen.
     */
    val pictures: List<String> by lazy {
        ReviewInfoMediator.reviews.flatMap { it.reviewImgs ?: emptyList() }.mapNotNull { it.originalImageUrl }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = RecyclerView(this)
        pager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snaps each swipe to exactly one page.
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = pictures.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = ItemBigPictureReviewBinding.inflate(layoutInflater, parent, false)
                // Full-size params make each item fill the pager, so there is one picture a page.
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                binding.photoView.setOnClickListener { onBackClick(this@PictureReviewActivity, it) }
                return object : RecyclerView.ViewHolder(binding.root) {}
            }

            // The binding's root must be a DragImageView, since it is cast to one here.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as DragImageView).loadBitmap(pictures[position])
            }
        }
        setContentView(pager)
        // indexOf gives -1 when the extra is missing or matches no picture, and maxOf turns that
        // into the first page.
        pager.scrollToPosition(maxOf(0, pictures.indexOf(intent.getStringExtra("imgUrl"))))
    }
}
