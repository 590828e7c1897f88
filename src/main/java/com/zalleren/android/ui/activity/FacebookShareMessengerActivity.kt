package com.zalleren.android.ui.activity

import android.os.Bundle

/**
 * Screen that hands a share to Messenger: the share popup's picture or link, handed on as its Facebook entry does
 * (handOnShare; the social services aren't rebuilt).
 */
open class FacebookShareMessengerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handOnShare()
    }
}
