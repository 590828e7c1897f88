package com.zalleren.android.business.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.R
import com.zalleren.android.databinding.MyPointsActivityBinding

/**
 * The user's points. No call of the app's server gives the points history, so the page shows
 * its empty state under the title.
 */
class MyPointsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MyPointsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.check_my_points)
        binding.leftbutton.setOnClickListener { finish() }
        binding.reviewList.visibility = View.GONE
        binding.noResult.visibility = View.VISIBLE
    }
}
