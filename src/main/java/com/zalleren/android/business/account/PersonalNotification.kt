package com.zalleren.android.business.account

/**
 * The account tab's messages (users/getPersonalCenterMessageList), shown one after another.
 */
class PersonalNotification(val contentList: List<Item> = emptyList()) {

    /** One message: its text and the link it opens. */
    class Item(val id: Long? = null, val content: String = "", val link: String? = null)
}
