package com.telnedor.litbcore.widget.pulllayout

import android.view.View

/** Told when a RightMoreListView is pulled past its end and released. */
fun interface RightMoreListCallback {
    fun more(view: View)
}
