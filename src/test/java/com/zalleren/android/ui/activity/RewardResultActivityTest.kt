/*
 * Builds RootActivity with a reward deep link for a signed-up user and waits until it starts
 * RewardResultActivity. It then checks the text that screen shows.
 */
package com.zalleren.android.ui.activity

import android.content.Intent
import android.widget.TextView
import com.zalleren.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** A reward link, signed in: RootActivity claims the reward from the shop, which runs no rewards, and tells that it wasn't claimed. */
@RunWith(RobolectricTestRunner::class)
class RewardResultActivityTest {

    @Test
    fun rewardLinkTellsTheRewardWasNotClaimed() {
        signUp("reward")
        val root = Robolectric.buildActivity(RootActivity::class.java,
            Intent().putExtra(RootActivity.DEEP_LINK_DATA, arrayOf("reward", "42", "mini://reward/42"))).setup().get()
        var result: Intent? = null
        // Each poll drains the intents started so far and stores the reward result one in result
        // once it is found; other started screens are skipped.
        idleUntil { generateSequence { shadowOf(root).nextStartedActivity }.firstOrNull { it.component?.className == RewardResultActivity::class.java.name }?.also { result = it } != null }
        val screen = Robolectric.buildActivity(RewardResultActivity::class.java, result).setup().get()
        assertEquals(screen.getString(R.string.reward_not_claimed), screen.findViewById<TextView>(R.id.reward_result_text).text.toString())
    }
}
