package com.zalleren.android.ui.activity



/**
 * Screen that hands a share to VK.
 */
open class VKShareActivity : BaseActivity()
