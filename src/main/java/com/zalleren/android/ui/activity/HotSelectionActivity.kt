package com.zalleren.android.ui.activity



/**
 * Hot selection list opened from the home page's hot products card.
 */
open class HotSelectionActivity : SwipeBackBaseActivity()
