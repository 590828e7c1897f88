/*
 * Shows one picture from the list passed in the launch intent, full screen, and lets the user
 * delete it or close it by tapping. The caller builds the intent with getIntent, which stores a
 * ReviewPicturePreviewParams under PARAMS_KEY, and params reads it back on first use. On delete
 * the activity returns RESULT_OK with the shown index under DELETED_PICTURES_KEY. The list itself
 * is not changed here, so the caller must remove the picture. A tap finishes without setting a
 * result.
 */
package com.zalleren.android.business.review.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.R
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.FragmentReviewPicturePreviewBinding
import java.io.Serializable

/**
 * Shows one of the pictures picked for a review or a return request, full screen. Delete drops it
 * and hands its index back under DELETED_PICTURES_KEY; a tap on the picture closes the preview.
 */
class ReviewPicturePreviewActivity : AppCompatActivity() {

    /**
     * Serializable so it can travel as an intent extra; index points into pictures.
     */
    class ReviewPicturePreviewParams(val pictures: MutableList<String>, val index: Int) : Serializable

    companion object {
        const val DELETED_PICTURES_KEY = "deleted_pictures_key"
        private const val PARAMS_KEY = "params_key"
        private const val MENU_DELETE = 1

        fun getIntent(context: Context, params: ReviewPicturePreviewParams): Intent =
            Intent(context, ReviewPicturePreviewActivity::class.java).putExtra(PARAMS_KEY, params)

        @JvmStatic
        fun onPreviewViewClick(activity: ReviewPicturePreviewActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Read lazily, in onCreate, once the intent is attached; a missing or wrongly typed extra
     * gives null.
     */
    private val params by lazy { intent.getSerializableExtra(PARAMS_KEY) as? ReviewPicturePreviewParams }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentReviewPicturePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no params the index is -1, and getOrNull turns -1 or an index past the end (3 in a
        // two-item list) into null.
        binding.ivPreview.loadBitmap(params?.pictures?.getOrNull(params?.index ?: -1))
        binding.ivPreview.setOnClickListener { onPreviewViewClick(this, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.delete)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without params there is no index to return, so even Delete falls through to the default
        // handling.
        val index = params?.index ?: return super.onOptionsItemSelected(item)
        if (item.itemId != MENU_DELETE) return super.onOptionsItemSelected(item)
        // A one-element list, for example [1] for the second picture.
        setResult(Activity.RESULT_OK, Intent().putIntegerArrayListExtra(DELETED_PICTURES_KEY, arrayListOf(index)))
        finish()
        return true
    }
}
