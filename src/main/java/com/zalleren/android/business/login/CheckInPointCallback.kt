package com.zalleren.android.business.login

import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.Constants
import org.greenrobot.eventbus.EventBus

/**
 * The answer to "has the user checked in today" after a sign-in: the check-in dot hides when
 * the user has, and shows otherwise.
 */
class CheckInPointCallback : (Boolean?) -> Unit {
    override fun invoke(checkedIn: Boolean?) {
        Constants.SHOW_CHECK_IN_POINT = checkedIn != true
        EventBus.getDefault().post(
            BusEvent(if (checkedIn == true) BusEvent.HIDE_CHECKIN_POINT else BusEvent.SHOW_CHECKIN_POINT)
        )
    }
}
