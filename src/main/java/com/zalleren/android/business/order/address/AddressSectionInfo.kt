/*
 * Row model for a section row; it carries only the SECTION view type.
 */
package com.zalleren.android.business.order.address

import com.chad.library.adapter.base.entity.MultiItemEntity

class AddressSectionInfo(
    override val itemType: Int = AddressViewEnum.SECTION.ordinal
) : MultiItemEntity
