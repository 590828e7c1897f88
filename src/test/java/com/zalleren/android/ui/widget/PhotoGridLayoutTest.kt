/*
 * Exercises the return request's photo grid, a RecyclerView built in a throwaway activity, through
 * its picture list, its list of compressed paths and its adapter. The adapter's item count
 * includes the add cell only while pictures stay below the limit: three pictures at a limit of 3
 * give 3 items, while one picture at the default limit gives 2. The add cell is bound by hand at
 * position 1 and clicked to fire the add-photos callback.
 */
package com.zalleren.android.ui.widget

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The photo grid of a return request: pictures stop at the limit, removing a picture removes its
 * compressed copy too, and the add cell, shown only below the limit, asks for more photos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoGridLayoutTest {

    /**
     * Each call builds a new grid in a new activity, so no test sees another's pictures.
     */
    private fun grid() = PhotoGridLayout(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun picturesStopAtTheLimitAndTheAddCellGoes() {
        val grid = grid().apply { pictureLimit = 3 }
        // Five pictures are offered and only the first three are kept, in their given order.
        grid.addPictures((1..5).map { PictureItem("/p$it.jpg") }.toMutableList())
        assertEquals(listOf("/p1.jpg", "/p2.jpg", "/p3.jpg"), grid.data.map { it.path })
        assertEquals(3, grid.adapter!!.itemCount)
    }

    @Test
    fun removingPicturesRemovesTheirCompressedCopies() {
        val grid = grid()
        grid.addPictures(mutableListOf(PictureItem("/a"), PictureItem("/b"), PictureItem("/c")))
        // The compressed paths line up by index with the pictures, so removing indices 0 and 2
        // must drop "/a.z" and "/c.z" along with "/a" and "/c".
        grid.compressedPicturePaths.addAll(listOf("/a.z", "/b.z", "/c.z"))
        grid.removePictures(listOf(0, 2))
        assertEquals(listOf("/b"), grid.data.map { it.path })
        assertEquals(listOf("/b.z"), grid.compressedPicturePaths)
    }

    @Test
    fun theAddCellAsksForPhotos() {
        val grid = grid()
        var asked = false
        grid.onAddPhotos { asked = true }
        grid.addPictures(mutableListOf(PictureItem("/a")))
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(2, adapter.itemCount)
        // The view type at position 1, just after the only picture, is the add cell's.
        val holder = adapter.createViewHolder(grid, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertTrue(asked)
    }
}
