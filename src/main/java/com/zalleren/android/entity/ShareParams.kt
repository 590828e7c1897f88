package com.zalleren.android.entity

import android.net.Uri
import java.io.Serializable

/**
 * What the share window shares: title, text, link, picture and where the share comes from.
 */
class ShareParams : Serializable {
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var uri: Uri? = null
    var needShortLink: Boolean = false
    var scene: Int = 0
    var type: String? = null
    var source: String? = null
    var imgUrl: String? = null
}
