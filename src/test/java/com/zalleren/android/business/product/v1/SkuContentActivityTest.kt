package com.zalleren.android.business.product.v1

import android.content.Intent
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.product.addFirstValuesInTheSheet
import com.zalleren.android.business.product.cartOptions
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil
import java.util.UUID

/** The SKU page that the favourites, history and new-user lists open: the chosen SKU goes to the cart and the page closes. */
@RunWith(RobolectricTestRunner::class)
class SkuContentActivityTest {

    @Test
    fun theChosenSkuGoesToTheCartAndThePageCloses() {
        AppUtil.handleSessionKey(1, "")
        AppInfoManager.getInstance().initSid("skucontent" + UUID.randomUUID().toString().take(8))
        // as the favourites list opens it
        val intent = Intent().putExtra("extra_show_go_to_cart_selection_dialog", true).putExtra("success_add_tips_mode", 2)
            .putExtra("productId", "1001").putExtra("from_page_name", "Favorite")
        val activity = Robolectric.buildActivity(SkuContentActivity::class.java, intent).setup().get()
        addFirstValuesInTheSheet(activity)
        idleUntil { activity.isFinishing }

        assertEquals(listOf("1001 Red", "1001 S"), cartOptions())
    }
}
