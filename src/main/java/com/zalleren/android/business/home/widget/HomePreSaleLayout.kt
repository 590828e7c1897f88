/*
 * A rounded white card that shows one pre-sale entry: a cover image, a price text and an optional
 * click handler on the whole card. Each entry is a pair of an image URL and an inner pair of price
 * text and the value passed to the click callback. loadData shows only the first entry and leaves
 * the card unchanged when the list is empty.
 */
package com.zalleren.android.business.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver

import com.telnedor.litbcore.utils.dip2px
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.ui.activity.BaseActivity

class HomePreSaleLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr), LifecycleObserver {

    init {
        if (this.context !is AppCompatActivity) {
            this.context is BaseActivity
        }
        setCardElevation( 0f )
        setCardBackgroundColor( ContextCompat.getColor( context , R.color.white ) )
        radius = context.dip2px( 6 ).toFloat()
        val dp8 = context.dip2px( 8 )
        // Bottom padding reuses the 6dp radius while the other sides use 8dp.
        setContentPadding( dp8 , dp8 , dp8 , radius.toInt() )
    }

    private val containerView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_home_pre_sale, this, true)

    fun loadData(sales: List<Pair<String, Pair<String, String>>>, itemClick: ((View, String) -> Unit)?) {
        // The break ends the loop after index 0, so only the first entry is shown.
        for (i in sales.indices) {
            setSaleInfo(sales[i], itemClick)
            break
        }
    }


    private fun setSaleInfo(pair: Pair<String, Pair<String, String>>, itemClick: ((View, String) -> Unit)?) {
        val (url, sale) = pair

        containerView.findViewById<AppCompatImageView>(R.id.ivCover).loadBitmap(url, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        // With a null itemClick, no listener is set and any earlier listener on the card stays in
        // place.
        itemClick?.also { callback ->
            setOnClickListener { callback.invoke(it, sale.second) }
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvPreSalePrice)?.also { it.text = sale.first }
    }

}
