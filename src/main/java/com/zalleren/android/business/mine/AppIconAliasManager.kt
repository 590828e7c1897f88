/*
 * Switches the launcher icon between the SplashActivity component and an alias component, but only
 * once the app has no started activities left. initRegister installs lifecycle callbacks that
 * count started activities. When that count drops to zero outside a configuration change,
 * updateAppIcon builds both component names. switchAppIcon then enables one component and disables
 * the other, according to a stored boolean preference. The same counter backs isInForeground.
 */
package com.zalleren.android.business.mine

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.zalleren.android.application.BoxApplication
import com.zalleren.android.common.track.LitbActivityLifecycleCallbacksImpl
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.PackageManagerUtils

/**
 *  app icon
 */
object AppIconAliasManager {
    /**
     * Preference key. When no value is stored, it reads as true, which selects the default icon.
     */
    private const val SWITCH_APPICON_TYPE_IS_DEFAULT = "SWITCH_APPICON_TYPE_IS_DEFAULT"

    /**
     * switch app icon type
     */
    private fun switchAppIcon(pm: PackageManager, aliasAppIcon: ComponentName, defaultAppIcon: ComponentName) {
        // 获取app的 icon类型
        val isDefault = FileUtil.loadBoolean(SWITCH_APPICON_TYPE_IS_DEFAULT, true)
        // Only the default component's state is checked. Updates run only when it differs from the
        // wanted state, so later stops do nothing once the switch is done.
        val showType = pm.getComponentEnabledSetting(defaultAppIcon)
        if (isDefault) {
            if (showType == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                // The original is re-enabled before the alias is disabled so both are never
                // disabled together, which would leave no launcher icon.
                PackageManagerUtils().updateAlias(pm, true, defaultAppIcon) //然后启用原来的
                PackageManagerUtils().updateAlias(pm, false, aliasAppIcon) //禁用掉别名
            }
        } else {
            // COMPONENT_ENABLED_STATE_DEFAULT counts as shown because it falls back to the
            // manifest setting. The alias is enabled before the original is disabled, for the same
            // reason as in the branch above.
            if (showType == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || showType == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                PackageManagerUtils().updateAlias(pm, true, aliasAppIcon) //然后启用新的别名
                PackageManagerUtils().updateAlias(pm, false, defaultAppIcon) //禁用掉原图标
            }
        }
    }

    /**
     * 更新icon app是金色还是其他颜色  通过aliasName区分
     */
    private fun updateAppIcon(ctx: Context) {
        val packageName = BoxApplication.getInstance().packageName
        // splash 别名对应的原icon
        val defaultAppIcon = ComponentName(ctx, "$packageName.ui.activity.SplashActivity")
        // 新颜色icon
        val componentName = ComponentName(ctx, "$packageName.alias")
        val pm: PackageManager = BoxApplication.getInstance().packageManager
        switchAppIcon(pm, componentName, defaultAppIcon)
    }

    /**
     * Counts activities that have started but not stopped. It changes only in the callbacks
     * registered by initRegister.
     */
    private var activityCount = 0

    /**
     * 是否有activity处于前端
     */
    val isInForeground: Boolean
        get() = activityCount != 0

    /**
     * Call this early. An activity started before registration is not counted, but its stop still
     * decrements, which can leave the count at -1.
     */
    fun initRegister(app: Application) {
        app.registerActivityLifecycleCallbacks(object : LitbActivityLifecycleCallbacksImpl() {
            override fun onActivityStarted(activity: Activity) {
                activityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0 && !activity.isChangingConfigurations) {
                    // Runs only when the last started activity stops and is not being recreated.
                    // For example, rotating the only activity does not switch the icon.
                    updateAppIcon(app)
                }
            }
        })
    }
}
