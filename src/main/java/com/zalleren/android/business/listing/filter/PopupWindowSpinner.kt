package com.zalleren.android.business.listing.filter

import com.zalleren.android.entity.listing.FilterValue

/** The sort choice of a plain search's title bar (TitleFilterFragment): who hears of a choice. */
class PopupWindowSpinner {

    interface ItemOnClickListener {
        /** A sort value was tapped. */
        fun onItemClickListener(xFilter: FilterValue?)

        /** A sort value became the checked one. */
        fun onItemChecked(filterID: String?, xFilter: FilterValue?)
    }
}
