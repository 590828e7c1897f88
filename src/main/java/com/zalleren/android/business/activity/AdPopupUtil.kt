/*
 * Fetches an advertising popup for a position, shows it in an ActivityDialog and reacts when the
 * image is tapped, either by opening a deep link or by claiming a campaign reward. Claiming
 * requires login: a logged-in user claims at once, and otherwise a login screen is launched and
 * the claim runs on its result. Every network call goes through one lazily created
 * PopupBannerService held by the shared AdPopupUtil instance, and isShowPoppupDialog tells the
 * caller whether a popup was shown.
 */
package com.zalleren.android.business.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.R
import com.zalleren.android.business.home.HomeTrackHelper
import com.zalleren.android.business.home.request.PopupBannerService
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.AdvertisementPopupEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.util.GsonUtils

class AdPopupUtil {
    private val popupBannerService by lazy { PopupBannerService.createPopupBannerService() }
    /**
     * Defaults to a no-op. It receives true once a popup is displayed and false when the fetch
     * fails, and is not called when the popup is skipped.
     */
    var isShowPoppupDialog = { show: Boolean -> }

    companion object {
        private var sInstance: AdPopupUtil? = null
        fun instance(): AdPopupUtil {
            if (sInstance == null) {
                sInstance = AdPopupUtil()
            }
            return sInstance!!
        }
    }

    private fun getCouponAndRewards(info: AdvertisementPopupEntity, newUser: Boolean, activity: FragmentActivity, activityDialog: ActivityDialog) {
        val campaignKey = info.campaignKey ?: ""
        // Without a campaign key nothing is requested, and the open popup dialog stays as it is.
        if (TextUtils.isEmpty(campaignKey)) return
        popupBannerService.getCouponAndRewards(campaignKey, {
            activityDialog.dismiss()
            if (it.success) {
                val dialog = ActivityDialog(activity)
                dialog.show(info.campaignImgUrl ?: "")
                dialog.setOnPopupClickListener {
                    dialog.dismiss()
                }
            } else {
                // A new user who has just logged in gets the new-user coupon tips instead of an
                // error toast.
                if (newUser) {
                    NewUserCouponUtil().showPopupTips()
                } else {
                    var errmsg = it.showErrorTips(activity)
                    if (TextUtils.isEmpty(errmsg)) {
                        errmsg = activity.getString(R.string.coupon_network_failed_please_try_again)
                    }
                    ToastUtil.showLongToast(errmsg)
                }
            }
        }, {
            // On a request error, only new users get feedback; others see nothing.
            if (newUser) {
                NewUserCouponUtil().showPopupTips()
            }
        })
        popupBannerService.clear()
    }

    fun handlePopUp(activity: FragmentActivity, info: AdvertisementPopupEntity, mp: String, activityDialog: ActivityDialog) {
        HomeTrackHelper.popupDialogClick(info.id ?: 0, mp)
        // Only types 2 and 3 act; any other type is tracked as a click but leaves the dialog open.
        when (info.popupType) {
            2 -> {
                ParseDeepLinkActivity.openDeepLinkActivity(activity, info.imgLink ?: "")
                activityDialog.dismiss()
            }
            3 -> {//使用红包
                FileUtil.saveString("popup_reward_key", GsonUtils.getGsonInstance().toJson(info))
                if (AppUtil.isLogin(activity)) {
                    getCouponAndRewards(info, false, activity, activityDialog)
                } else {
                    try {
                        val params = LoginParams()
                        params.fromType = "from_home_popup"
                        params.selectPosition = 1
                        val intent = Intent(activity, LoginHelper.formatLoginClass())
                        intent.putExtra("params", params)
                        // lateinit lets the result callback refer to its own launcher, so it
                        // unregisters itself after the first result and the registration fires
                        // only once.
                        lateinit var launcher: ActivityResultLauncher<Intent>
                        launcher = activity.activityResultRegistry.register("from_home_popup",
                                ActivityResultContracts.StartActivityForResult()) {
                            launcher.unregister()
                            // Reads the popup from the service rather than the captured info
                            // parameter; if the service holds none, the claim is dropped.
                            val info = popupBannerService.advertisementPopupInfo
                                    ?: return@register

                            val loginParams = it.data?.extras
                                    ?.getSerializable("params") as? LoginParams
                            // The login screen reports a freshly granted coupon through
                            // hasNewCoupon in the returned params; a missing or cancelled result
                            // counts as false.
                            val hasNewCoupon = loginParams?.hasNewCoupon ?: false
                            activityDialog.dismiss()
                            getCouponAndRewards(info, hasNewCoupon, activity, activityDialog)
                        }
                        launcher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun loadPopupBanner(activity: FragmentActivity?, applyPosition: Int, mp: String) {
        activity ?: return
        popupBannerService.getAdPopup(applyPosition, { info ->
            if (activity.isDestroyed) return@getAdPopup
            // A destroyed activity or a popup without an image is skipped silently, before the
            // display is recorded.
            if (TextUtils.isEmpty(info.imgUrl)) return@getAdPopup
            popupBannerService.recordPopup(info.id ?: 0)
            val activityDialog = ActivityDialog(activity)
            activityDialog.show(info.imgUrl!!)
            activityDialog.setOnPopupClickListener {
                handlePopUp(activity, info, mp, activityDialog)
                TrackHooker.tracePopup()
            }
            HomeTrackHelper.popupDialogShow(info.id ?: 0, mp)
            isShowPoppupDialog(true)
        }, {
            isShowPoppupDialog(false)
        })
    }
}
