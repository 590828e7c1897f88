package com.zalleren.android.ui.activity



/**
 * Screen that hands a share to Messenger.
 */
open class FacebookShareMessengerActivity : BaseActivity()
