package com.zalleren.android.ui.activity



/**
 * Scanner screen of the settings' scan entry.
 */
open class ContinuousCaptureActivity : BaseActivity()
