package com.zalleren.android.business.review

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.R

/**
 * Stand-in for the user's reviews and posts screen (extra "type": "type_reviews" or "type_posts"):
 * the project holds no request, message or layout for that list, so it shows its title and an
 * empty list.
 */
open class ReviewsPostsActivityV2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(if (intent.getStringExtra("type") == "type_posts") R.string.my_posts else R.string.my_reviews)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.reviews_posts_empty)
        })
    }
}
