/*
 * Mutable pairing of an attribute id with a value id, plus optional text, type and customization.
 */
package com.zalleren.android.business.order.bean

class AttributeIdAndAttributeValue {
    var attributeId: Long = 0
    var attributeValueId: Long = 0
    var attributeText: String? = null
    var attributeType: String? = null
    var attributeCustomized: String? = null
}
