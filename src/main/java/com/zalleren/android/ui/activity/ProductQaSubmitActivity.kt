package com.zalleren.android.ui.activity



/**
 * Screen where a question about a product is asked.
 */
open class ProductQaSubmitActivity : SwipeBackBaseActivity()
