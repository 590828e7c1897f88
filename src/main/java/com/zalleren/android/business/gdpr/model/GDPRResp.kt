/*
 * Holds the GDPR config response: an open flag and nullable channel names.
 */
package com.zalleren.android.business.gdpr.model

class GDPRResp {
    var open = false
    var channels: List<String>? = null
}
