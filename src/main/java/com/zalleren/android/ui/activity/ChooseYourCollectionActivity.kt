package com.zalleren.android.ui.activity

import com.zalleren.android.business.home.UserLikesActivity

/** The onboarding picks that RootActivity opens on result 555: the user-likes screen. */
class ChooseYourCollectionActivity : UserLikesActivity()
