package com.zalleren.android.analytics.bean

/**
 * One CTR log record: page (mp), element (entity) and area, plus the optional ids that
 * ReportUtils.sendReportEvent reports when they are not empty.
 */
data class CTRLogBean(
    var mp: String = "",
    var entity: String? = "",
    var area: String = "",
    var pos: String? = null,
    var pid: String? = null,
    var pids: String? = null,
    var cid: String? = null,
    var cids: String? = null,
    var query: String? = null,
    var cpid: String? = null,
    var ccid: String? = null,
    var key: String? = null,
    var ccids_adv: String? = null,
    var cids_adv: String? = null,
    var pids_adv: String? = null,
    var uuid: String? = null,
    var groupType: String? = null,
    var type: String? = null
)
