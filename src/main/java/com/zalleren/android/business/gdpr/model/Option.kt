/*
 * Describes one cookie option by title, status and content, all nullable.
 */
package com.zalleren.android.business.gdpr.model

class Option {
    var title: String? = null
    var status: OptionStatus? = null
    var content: String? = null
}
