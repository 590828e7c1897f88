package com.zalleren.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

/** Bitmaps from the app's and other apps' content. */
object LitbBitmapUtil {
    /** The whole picture that the uri points at; throws when it can't be read as one. */
    @JvmStatic
    @Throws(IOException::class)
    fun getSourceBitmapFormUri(context: Context, uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("No picture at $uri")
}
