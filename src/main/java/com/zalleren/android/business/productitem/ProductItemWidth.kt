package com.zalleren.android.business.productitem

import android.content.Context
import com.telnedor.litbcore.utils.getDp

/** The width of one cell of the two-column product grid: half the screen after 33dp of spacing. */
fun Context.productItemWidthOf(): Int = (resources.displayMetrics.widthPixels - getDp(33)) / 2
