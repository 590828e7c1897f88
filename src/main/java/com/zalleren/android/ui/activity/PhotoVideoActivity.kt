package com.zalleren.android.ui.activity



/**
 * Screen that takes the account's head photo.
 */
open class PhotoVideoActivity : SwipeBackBaseActivity()
