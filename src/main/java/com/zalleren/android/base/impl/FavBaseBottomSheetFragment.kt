/*
 * A bottom sheet base that subscribes to favourite changes in onCreate, with the fragment itself
 * as lifecycle owner.
 */
package com.zalleren.android.base.impl

import android.os.Bundle
import com.zalleren.android.base.BaseBottomSheetFragment

abstract class FavBaseBottomSheetFragment : BaseBottomSheetFragment(), FavBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeFav(this)
    }
}
