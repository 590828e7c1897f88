package com.zalleren.android.ui.activity



/**
 * Screen that hands a share to Messenger.
 * Stand-in: the outside social service isn't rebuilt, so this screen is an empty placeholder.
 */
open class FacebookShareMessengerActivity : BaseActivity()
