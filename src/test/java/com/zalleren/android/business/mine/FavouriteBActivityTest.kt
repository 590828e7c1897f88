/*
 * Tests favourites against the shop server, using the app's own add and get requests to set up and
 * check what the server holds. The screen is opened from the account tab or directly. Rows are
 * read through the RecyclerView holders and the activity's adapter, and each removal is confirmed
 * through the latest dialog's okbut. The last test works on the LocalFavorites singleton, which
 * keeps a guest's favourites on the device and uploads them after sign-up.
 */
package com.zalleren.android.business.mine

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.util.LocalFavorites
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.signUp
import java.time.Duration

/** Favourites, opened from the account tab: the list shows what the server holds; removing one, and then all in edit mode, removes them there and from the list;
 *  in edit mode only the checked ones go. A guest's favourites, kept on the device, go to the account signed in. */
@RunWith(RobolectricTestRunner::class)
class FavouriteBActivityTest {

    /**
     * Fetches page 1, up to 20 rows, and waits for the success callback. Every row is cast to
     * NormalEntity, so another row kind fails the test. Failures are ignored, so only a success
     * ends the wait.
     */
    private fun serverFavourites(): List<String> {
        var rows: List<FavoriteMultiEntity>? = null
        FavoritesGetRequest(object : RequestResultListener {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(requestType: RequestType?, result: Any?) { rows = result as List<FavoriteMultiEntity> }
            override fun onFailure(requestType: RequestType?, result: Any?) {}
        }).get(1, 20, "item_id", true)
        idleUntil { rows != null }
        return rows!!.map { (it as NormalEntity).item.item_id }
    }

    /**
     * Adds every id in the comma-separated string with one request and waits for its success.
     */
    private fun addFavourites(ids: String) {
        var added = false
        FavoriteAddRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) { added = true }
            override fun onFailure(requestType: RequestType?, result: Any?) {}
        }).addItems(ids)
        idleUntil { added }
    }

    @Test
    fun showsTheServersFavouritesAndRemovesOne() {
        signUp("f")
        addFavourites("1001,1002")

        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        // The account tab runs as a fragment committed at once in a bare host, so its favourites
        // row can be clicked.
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        forgetLastClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the taps' throttle
        // The tap on the favourites row starts the screen, read back from the host's shadow.
        tab.requireView().findViewById<android.view.View>(R.id.llFavorite).performClick()
        val intent = shadowOf(root).nextStartedActivity
        assertEquals(FavouriteBActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(FavouriteBActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the first row is bound as a product, not another row kind.
        idleUntil { list.findViewHolderForAdapterPosition(0) is NormalProductViewHolder }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Floral Maxi Dress", row.findViewById<TextView>(R.id.tvName).text.toString())

        // A long press asks to remove the row, and okbut confirms it.
        row.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.okbut).performClick()
        idleUntil { activity.adapter.getAllFavItem().size == 1 }
        // The long-pressed first row was "Floral Maxi Dress". Since 1001 is what remains, that row
        // was item 1002.
        assertEquals(listOf("1001"), serverFavourites())

        // the edit mode's select-all and delete remove the rest
        activity.findViewById<android.view.View>(R.id.iv_edit).performClick()
        // The box is checked directly instead of clicked, so its check listener does the
        // selecting.
        activity.findViewById<android.widget.CheckBox>(R.id.cb_select_all).isChecked = true
        activity.findViewById<android.view.View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.okbut).performClick()
        // Leaving edit mode marks the end of the delete, so the server is read only after it.
        idleUntil { !activity.adapter.isEditStatus }
        assertEquals(emptyList<String>(), serverFavourites())
        assertEquals(0, activity.adapter.getAllFavItem().size)
    }

    @Test
    fun checkingEachFavouriteThenUncheckingOneRemovesOnlyTheOther() {
        signUp("c")
        addFavourites("1001,1002")

        val activity = Robolectric.buildActivity(FavouriteBActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the second row to be bound, so both boxes exist.
        idleUntil { list.findViewHolderForAdapterPosition(1) is NormalProductViewHolder }
        // The first row's item is the one expected to remain.
        val kept = (activity.adapter.data[0] as NormalEntity).item.item_id
        activity.findViewById<android.view.View>(R.id.iv_edit).performClick()
        // Each lookup first lets 100 ms of main-thread time pass, so the row reflects the last
        // click.
        val box = { row: Int ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.widget.CheckBox>(R.id.radioButton)
        }
        box(0).performClick()
        box(1).performClick()
        // Checking row 0, then row 1, then unchecking row 0 leaves only row 1 checked, so only its
        // item is deleted.
        box(0).performClick()
        activity.findViewById<android.view.View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.okbut).performClick()
        idleUntil { !activity.adapter.isEditStatus }
        assertEquals(listOf(kept), serverFavourites())
    }

    /** The device's favourites leave it only once the server holds them; one added meanwhile stays. */
    @Test
    fun theDevicesFavouritesLeaveItOnceTheAccountHoldsThem() {
        val device = LocalFavorites.getInstance()
        // Added while still a guest, so it lives only in the device store.
        device.add("1003", ProductInfo().apply { item_id = "1003" })
        signUp("d")
        device.upload()
        // Right after the upload starts, the item is still on the device; it stays until the
        // server holds it.
        assertTrue(device.contains("1003"))
        // Added while the upload is running, so it is not part of that upload.
        device.add("1004", ProductInfo().apply { item_id = "1004" })
        idleUntil { !device.contains("1003") }
        assertFalse(device.contains("1003"))
        // The server holds only 1003, so the item added meanwhile was neither uploaded nor
        // dropped.
        assertEquals(listOf("1003"), serverFavourites())
        assertTrue(device.contains("1004"))
        // Removes the remaining item and saves, so the device store is left with neither test
        // item.
        device.remove("1004")
        device.save()
    }
}
