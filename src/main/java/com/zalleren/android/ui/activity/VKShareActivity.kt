package com.zalleren.android.ui.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareButton
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.util.LitbBitmapUtil

/**
 * Screen that hands a share to VK: the share popup's picture or link, handed on as its Facebook entry does
 * (the social services aren't rebuilt: the share button's stand-in offers it to the system's share sheet).
 */
open class VKShareActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handOnShare()
    }
}

/**
 * Hands on the share that LitbSharePopupWindow put in the intent, as its Facebook entry does: the picture
 * (SHARE_URI) as a photo when it can be read, else the link (SHARE_URL, text or Uri); then the screen closes.
 */
internal fun Activity.handOnShare() {
    val picture = intent.getParcelableExtra<Uri>(LitbSharePopupWindow.SHARE_URI)
        ?.let { runCatching { LitbBitmapUtil.getSourceBitmapFormUri(this, it) }.getOrNull() }
    val content = picture?.let { SharePhotoContent.Builder().addPhoto(SharePhoto.Builder().setBitmap(it).build()).build() }
        ?: ShareLinkContent.Builder().setContentUrl(Uri.parse(intent.extras?.get(LitbSharePopupWindow.SHARE_URL).toString())).build()
    ShareButton(this).apply { setShareContent(content) }.performClick()
    finish()
}
