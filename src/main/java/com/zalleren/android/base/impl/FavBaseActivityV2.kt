/*
 * An activity base that subscribes to favourite changes once in onCreate, with itself as owner.
 */
package com.zalleren.android.base.impl

import android.os.Bundle
import com.zalleren.android.base.BaseActivityV2

abstract class FavBaseActivityV2 : BaseActivityV2(), FavBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeFav(this)
    }
}
