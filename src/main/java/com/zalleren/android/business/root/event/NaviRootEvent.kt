package com.zalleren.android.business.root.event

import com.zalleren.android.business.root.ERootMenuTab

/** Posted (sticky) by the router to bring RootActivity to a tab; subTab names a place inside it. */
class NaviRootEvent(val tab: ERootMenuTab) {
    var subTab: String = ""
}
