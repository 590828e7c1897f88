package com.zalleren.android.ui.widget

import android.content.Context
import android.widget.MediaController

/**
 * Play controls of the gallery's video.
 */
open class CustomMediaController(context: Context) : MediaController(context)
