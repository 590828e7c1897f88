/*
 * A RecyclerView whose adapter holds no list of its own: PhotoGridAdapter reads data and
 * pictureLimit from the layout through getters each time. Every change made through addPictures or
 * removePictures therefore shows after the full notifyDataSetChanged they call. The click actions
 * are stored on the layout and replaced by onAddPhotos and onPictureItemClick; until they are set
 * they do nothing. compressedPicturePaths is filled only from outside, and removePictures keeps it
 * in step with data by position.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import java.io.File

/**
 * Grid of the pictures a user attaches (to a return or a review), four a row. While fewer than
 * pictureLimit are attached, an add cell ends the grid (widget_package_review_picture_place_holder,
 * showing "count/limit"); a tap on it runs onAddPhotos, a tap on a picture onPictureItemClick with
 * its position and path. compressedPicturePaths holds the compressed copies to upload.
 */
open class PhotoGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val data: MutableList<PictureItem> = mutableListOf()
    val compressedPicturePaths: MutableList<String> = mutableListOf()
    var pictureLimit = 9
    private var addPhotosAction: () -> Unit = {}
    private var pictureClickAction: (Int, String) -> Unit = { _, _ -> }
    private val photoGridAdapter = PhotoGridAdapter(this)

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = photoGridAdapter
    }

    fun onAddPhotos(action: () -> Unit) {
        addPhotosAction = action
    }

    fun onPictureItemClick(action: (position: Int, path: String) -> Unit) {
        pictureClickAction = action
    }

    fun addPictures(pictures: MutableList<PictureItem>) {
        // Adds only as many pictures as there is room for: with a limit of 9, 7 pictures held and
        // 5 passed, take(2) adds the first two. coerceAtLeast(0) keeps the count from going
        // negative if the limit was lowered below the number held.
        data.addAll(pictures.take((pictureLimit - data.size).coerceAtLeast(0)))
        photoGridAdapter.notifyDataSetChanged()
    }

    /** Removes the pictures at positions, and their compressed copies. */
    fun removePictures(positions: List<Int>) {
        // Removing from the highest position down keeps the lower positions valid; in ascending
        // order, removing 1 and then 3 would delete the item that was at 4.
        for (position in positions.sortedDescending()) {
            if (position in data.indices) data.removeAt(position)
            if (position in compressedPicturePaths.indices) compressedPicturePaths.removeAt(position)
        }
        photoGridAdapter.notifyDataSetChanged()
    }

    class PhotoGridAdapter(private val layout: PhotoGridLayout) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val data get() = layout.data
        private val pictureLimit get() = layout.pictureLimit

        /**
         * Adds one extra cell for the add button while below the limit: 3 pictures with a limit of
         * 9 give 4 items, and 9 pictures give 9.
         */
        override fun getItemCount(): Int = data.size + if (data.size < pictureLimit) 1 else 0

        override fun getItemViewType(position: Int): Int = if (position < data.size) TYPE_PICTURE else TYPE_ADD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a square a quarter of the grid's width; if the parent has no width yet,
            // the cell falls back to wrap content.
            val size = parent.width / 4
            val view = if (viewType == TYPE_PICTURE) {
                ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_package_review_picture_place_holder, parent, false)
            }
            view.layoutParams = LayoutParams(if (size > 0) size else LayoutParams.WRAP_CONTENT, if (size > 0) size else LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (position < data.size) {
                (view as ImageView).setImageURI(Uri.fromFile(File(data[position].path)))
                // The position is read from the holder at click time, not the one bound, so clicks
                // still point at the right picture after removals; clicks at NO_POSITION are
                // ignored.
                view.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { layout.pictureClickAction(it, data[it].path) } }
            } else {
                view.findViewById<TextView>(R.id.tvPicturesCount)?.text = "${data.size}/$pictureLimit"
                view.setOnClickListener { onPhotoItemClick(this, it) }
            }
        }

        companion object {
            private const val TYPE_PICTURE = 0
            private const val TYPE_ADD = 1

            /** The add cell's click: asks for more photos. */
            @JvmStatic
            fun onPhotoItemClick(adapter: PhotoGridAdapter, view: View) {
                adapter.layout.addPhotosAction()
            }
        }
    }
}
