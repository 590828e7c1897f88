package com.zalleren.android.business.communityv2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer

/**
 * Plays the video of a community entry (the "params" extra) on the whole screen, its author and
 * products over it; the player follows this screen's lifecycle.
 */
class CommunityVideoDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val review = intent.getSerializableExtra("params") as? CommunityRecommendData.ReviewDto ?: return finish()
        val player = CommunityDetailVideoPlayer(this)
        setContentView(player)
        lifecycle.addObserver(player)
        player.bindData(review)
        player.setUp(review.video?.url, true, "")
        player.startPlayLogic()
    }
}
