/*
 * Drives the custom size activity through its companion fields and its view tree, and tests the
 * summary type's serialization on its own. The first test sets CustomeSku and mCustomString before
 * building the activity, and the prefilled Height value is checked right after setup. It then
 * reaches the rows by position inside the ScrollView's LinearLayout, where the confirm Button is
 * the last child. The second test writes a summary that carries a span through Java serialization
 * and reads it back.
 */
package com.zalleren.android.business.product.v1

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import com.zalleren.android.R
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.model.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The custom size page that the product page opens for a custom SKU value: every size must be
 * filled; confirming returns the sizes keyed by their SKU id, with the page's own summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkuCustomActivityTest {

    /**
     * Each group holds one item, and that item's sku_id becomes the key in the returned custom_sku
     * string, as "10" and "11" below.
     */
    private fun group(title: String, skuId: String) = Sku.CustomSku().apply {
        this.title = title
        customSkuItems = arrayListOf(Sku.CustomSkuItem().apply { sku_id = skuId })
    }

    @Test
    fun confirmingReturnsTheSizesOnlyOnceAllAreFilled() {
        SkuCustomActivity.CustomeSku = Sku().apply {
            custom_name = "Custom size"
            custom_price = "12.5"
            child = arrayListOf(group("Height", "10"), group("Bust", "11"))
        }
        // Only Height (id 10) is prefilled with 170, and Bust is left empty so that the first
        // confirm can be shown to fail.
        SkuCustomActivity.mCustomString = "\"10\":\"170\""
        val activity = Robolectric.buildActivity(SkuCustomActivity::class.java).setup().get()
        // The layout is reached by position: the content's first child is a ScrollView, and its
        // first child holds one row per group followed by the button.
        val rows = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView)
            .getChildAt(0) as LinearLayout
        val confirm = rows.getChildAt(rows.childCount - 1) as Button
        val height = rows.getChildAt(0).findViewById<EditText>(R.id.skuedit)
        val bust = rows.getChildAt(1).findViewById<EditText>(R.id.skuedit)
        assertEquals("170", height.text.toString())

        // Bust is still empty, so this confirm must leave the page open.
        confirm.performClick()
        assertFalse(activity.isFinishing)

        bust.setText("84")
        confirm.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The entries follow the group order and are joined by a comma: first 10 from the prefill,
        // then 11 from the typed 84.
        assertEquals("\"10\":\"170\",\"11\":\"84\"", result.getStringExtra("custom_sku"))
        // The summary pairs each group title with its value, in the same group order.
        assertEquals("Height:170,Bust:84", result.getStringExtra("custom_sku_selected_result"))
        // The custom_price string "12.5" comes back as the double 12.5; the 0.0 default would show
        // up if the extra were missing.
        assertEquals(12.5, result.getDoubleExtra("custom_sku_price", 0.0), 0.0)
        // getSerializableExtra is deprecated and returns an untyped value, hence the suppressions
        // for the cast to a list.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val chosen = result.getSerializableExtra("custom_sku_selected_NEW_result") as List<NewSelectCustomSku>
        assertEquals(listOf("Height" to "170", "Bust" to "84"), chosen.map { it.title to it.valueid })
    }

    @Test
    fun theChosenSizesSummaryKeepsItsTextAndColourWhenSerialized() {
        val summary = SkuCustomSelectInfo.CustomSpannableStringBuilder().apply {
            // The gray span runs from index 6 up to 10, exclusive, which covers ":170".
            append(SpannableString("Height:170").apply { setSpan(ForegroundColorSpan(Color.GRAY), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })
        }
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(SkuCustomSelectInfo(selectedName = "Custom size", newSelectResult = summary)) }

        // The !! holds here because the object just written had a non-null summary.
        val read = (ObjectInputStream(bytes.toByteArray().inputStream()).readObject() as SkuCustomSelectInfo).newSelectResult!!
        assertEquals("Height:170", read.toString())
        val span = read.getSpans(0, read.length, ForegroundColorSpan::class.java).single()
        // Colour, start and end are checked together to show that the span kept its range, and not
        // just that the text survived.
        assertEquals(listOf(Color.GRAY, 6, 10), listOf(span.foregroundColor, read.getSpanStart(span), read.getSpanEnd(span)))
    }
}
