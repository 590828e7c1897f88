/*
 * A fragment base that subscribes to favourite changes in onCreate, with the fragment as owner.
 */
package com.zalleren.android.base.impl

import android.os.Bundle
import com.zalleren.android.base.BaseFragmentV2

abstract class FavBaseFragmentV2 : BaseFragmentV2(), FavBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeFav(this)
    }
}
