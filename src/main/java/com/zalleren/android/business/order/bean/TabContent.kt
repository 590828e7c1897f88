package com.zalleren.android.business.order.bean

import androidx.fragment.app.Fragment

/**
 * One tab of the order list: its label, its shown title (the label with the order count), its
 * order filter and its page.
 */
class TabContent(val label: String, var title: String, val type: OrderType, val fragment: Fragment)
