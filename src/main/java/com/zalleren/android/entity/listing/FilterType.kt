package com.zalleren.android.entity.listing

/**
 * How a filter row takes its input: single or multiple choice, an on/off switch, a price range, the
 * grid/list view toggle, or the "view more" entry.
 */
enum class FilterType {
    XFilterTypeSelect,
    XFilterTypeMultiselect,
    XFilterTypeSwitch,
    XFilterTypePrice,
    XFilterTypeViewType,
    XFilterViewMoreType
}
