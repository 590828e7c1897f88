/*
 * Title and value pair for one displayed product attribute; both may be null.
 */
package com.zalleren.android.business.order.bean

class DisplayAttribute (
    var attributeTitle : String? =null,
    var attributeValueTitle : String?=null
)
