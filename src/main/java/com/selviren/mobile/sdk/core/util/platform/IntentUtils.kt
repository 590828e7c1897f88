package com.selviren.mobile.sdk.core.util.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.Availability

/**
 * Resolves and starts the intents that the SDK's web views hand to other apps.
 */
internal object IntentUtils {
    fun isAvailable(context: Context, intent: Intent): Availability =
        if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            Availability.UNAVAILABLE
        } else {
            Availability.AVAILABLE
        }

    /**
     * Starts [intent] from [context]; a context that is no activity starts it in a new task. With
     * [onlyIfAvailable] an intent that no app handles is not started and false is returned.
     */
    fun startActivityBySpecifiedTarget(
        context: Context,
        component: SdkComponent?,
        intent: Intent,
        onlyIfAvailable: Boolean
    ): Boolean {
        if (onlyIfAvailable && isAvailable(context, intent) == Availability.UNAVAILABLE) return false
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
