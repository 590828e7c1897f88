package com.zalleren.android.business.home

import androidx.annotation.DrawableRes

/** One choice of the user likes page: its icon, the value sent to the server and its label. */
data class UserLikeBean(@DrawableRes val resId: Int, val value: String, val showName: String)
