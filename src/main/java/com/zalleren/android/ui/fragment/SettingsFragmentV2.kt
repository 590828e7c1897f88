/*
 * Builds the settings screen: it wires click handlers for the account, country, language,
 * currency, rating, scanning, sign-out, version and app-icon rows, and refills their labels from
 * stored preferences each time the fragment resumes. The policy list in llItemsB is drawn either
 * from a JSON copy cached through FileUtil or from a terms request; the onSuccess callback
 * inflates one row per policy and rewrites that cache. The cookie-management row is driven by
 * updateGDPRText, which runs from setText and from a GDPRHelper LiveData observer bound to the
 * view lifecycle. Membership state decides whether the app-icon row is shown, checked on view
 * creation and again on each country-change bus event.
 */
package com.zalleren.android.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.customView
import com.zalleren.android.BuildConfig
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.checkout.VipModel
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.mine.ApplicationIconActivity
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.entity.Info
import com.zalleren.android.entity.Polices
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.ui.activity.ContinuousCaptureActivity
import com.zalleren.android.ui.activity.CountrySelectFeatureBActivity
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity
import com.zalleren.android.ui.activity.LanguageSelectFeatureBActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.view.AlertDialog
import com.zalleren.android.uat.UatTestActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.FollowUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.util.GsonUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class SettingsFragmentV2 : HomeBaseFragment() {
    /**
     * Performs the sign-out request started from the confirmation dialog in initView.
     */
    var accountPresenter = AccountPresenter()
    /**
     * JSON of the last policy list received, written to the "item_count" cache entry.
     */
    private var jsonString: String? = null

    /**
     * Cached policy JSON read in onViewCreated; saveItems parses it, so it must be set before
     * saveItems runs.
     */
    private var saveJsonString: String? = null
    /**
     * Display name of the current currency, recomputed by setText on every resume.
     */
    private var cStringCurrency: String? = null
    private var vipPresenter = VipPresenter()
    /**
     * Overwritten with the Intent each click handler starts, so it holds whichever screen was
     * opened most recently.
     */
    var intent: Intent? = null

    /**
     * Inflates settings_fragment with attachToRoot false, so the container attaches the returned
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view's. An event can therefore
        // arrive while no view exists, and the handler then skips requestVipPresenter.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here rather than in onDestroyView matches the onCreate registration, so bus
     * events keep arriving while the fragment outlives its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The observer was registered with viewLifecycleOwner in onViewCreated; it is also removed
        // explicitly before the view is torn down.
        GDPRHelper.callBack.removeObserver(observer)
        super.onDestroyView()
    }

    /**
     * Only TYPE_TERMS results are handled; any other request type that succeeds leaves the screen
     * unchanged.
     */
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (requestType == RequestType.TYPE_TERMS) {
            // Loading is hidden before the view check, so the spinner stops even when the response
            // arrives after the view is gone.
            hideLoading()
            if (view == null || !view!!.isAttachedToWindow) {
                return
            }
            // Both onViewCreated and onResume can request the terms, so two responses may land;
            // clearing first keeps the rows from being duplicated.
            requireView().findViewById<LinearLayout>(R.id.llItemsB)?.removeAllViews()
            var policies: List<Polices>? = null
            // A result that is not an Info leaves policies null, so the list stays empty after the
            // clear above.
            if (result is Info) {
                policies = result.companyPolicies
            }
            if (policies != null) {
                for (info in policies) {
                    // The parent is passed only for layout parameters with attach false; the row
                    // is added explicitly at the end of the loop.
                    val itemView =
                        LayoutInflater.from(context).inflate(
                            R.layout.item_terms,
                            requireView().findViewById<LinearLayout>(R.id.llItemsB),
                            false
                        )
                    (itemView.findViewById(R.id.tvReportSomething) as TextView?)?.text =
                        info.entryName
                    // Each row opens the policy link in WebViewCookiesActivity; the title colour
                    // extra is the resource id R.color.white, not a resolved colour value.
                    itemView.setOnClickListener {
                        val policyIntent = Intent(context, WebViewCookiesActivity::class.java)
                        policyIntent.putExtra("url", info.entryLink)
                        policyIntent.putExtra("extra_title_bg_color", R.color.white)
                        intent = policyIntent
                        startActivity(policyIntent)
                    }
                    requireView().findViewById<LinearLayout>(R.id.llItemsB)?.addView(itemView)
                }
            }
            // Cache the policy list so later starts can show it without a request
            jsonString = gson.toJson(policies)
            FileUtil.saveString("item_count", jsonString)
        }
    }

    /**
     * Failures of any request type only hide the loading indicator, so rows already drawn stay on
     * screen.
     */
    override fun onFailure(requestType: RequestType?, result: Any?) {
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        GDPRHelper.callBack.observe(viewLifecycleOwner, observer)
        // The flag defaults to true, so only the first view creation after it is cleared takes
        // this branch: a non-empty cached list is drawn at once instead of requesting. The flag is
        // then set false and later creations always request; onResume requests as well, so fresh
        // data still replaces the cached rows.
        if (FileUtil.loadBoolean("isFirstTime", true)) {
            saveJsonString = FileUtil.loadString("item_count")
            if (!saveJsonString.isNullOrEmpty()) {
                saveItems()
            } else {
                RequestUtil.getNewKnowledgeUrlList(this)
            }
            FileUtil.saveBoolean("isFirstTime", false)
        } else {
            RequestUtil.getNewKnowledgeUrlList(this)
        }
        requestVipPresenter()
    }

    /**
     * Shared by onSuccess for writing the cache and by saveItems for reading it back.
     */
    private val gson = GsonUtils.getGsonInstance()
    /**
     * Renders the cached policy JSON with the same row layout and click behaviour as onSuccess; a
     * null array from the parse leaves the container cleared but empty.
     */
    private fun saveItems() {
        val polices: Array<Polices>? =
            gson.fromJson(saveJsonString, Array<Polices>::class.java)

        requireView().findViewById<LinearLayout>(R.id.llItemsB)?.removeAllViews()

        polices?.let {
            for (info in it) {
                val itemView =
                    LayoutInflater.from(context).inflate(
                        R.layout.item_terms,
                        requireView().findViewById<LinearLayout>(R.id.llItemsB),
                        false
                    )
                (itemView.findViewById(R.id.tvReportSomething) as TextView?)?.text =
                    info.entryName
                itemView.setOnClickListener {
                    val policyIntent = Intent(context, WebViewCookiesActivity::class.java)
                    policyIntent.putExtra("url", info.entryLink)
                    policyIntent.putExtra("extra_title_bg_color", R.color.white)
                    intent = policyIntent
                    startActivity(policyIntent)
                }
                requireView().findViewById<LinearLayout>(R.id.llItemsB)?.addView(itemView)
            }
        }
    }

    /**
     * Labels are re-read on every resume so country, language or currency picked in the selection
     * activities shows on return, and the terms are requested again each time.
     */
    override fun onResume() {
        super.onResume()
        setText()
        RequestUtil.getNewKnowledgeUrlList(this)

        // The sign-out button follows the login state here, which also restores it after a failed
        // logout hid it.
        if (AppUtil.isLogin()) {
            requireView().findViewById<TextView>(R.id.signOut)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.signOut)?.visibility = View.GONE
        }
    }


    /**
     * The emitted value is ignored; each emission sends a cookie-setting SHOW event when the GDPR
     * feature and the "openTrack" flag are both on, then re-evaluates the cookie row.
     */
    private val observer = Observer<Boolean> { _ ->
        if (FeatureABValueManager.isGDPR()) {
            if (FileUtil.loadBoolean("openTrack", false)) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createSettingCookie(),
                    ECtrLogAction.SHOW
                )
            }
        }
        updateGDPRText()
    }

    /**
     * Delivered on the main thread. Only the country-changed message is acted on, and only while a
     * view exists, since requestVipPresenter touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvent(event: BusEvent) {
        val eventContent = event.eventContent
        if ("busevent_msg_country_changed" == eventContent && view != null) {
            requestVipPresenter()
        }
    }

    /**
     * Installs every row's click handler once per view; labels are filled separately by setText.
     */
    fun initView() {
        requireView().findViewById<LinearLayout>(R.id.llMyAccount)
            ?.setOnClickListener {
                if (AppUtil.isLogin()) {
                    intent = Intent(mContext, MyAccountActivity::class.java)
                    startActivity(intent)
                } else {
                    LoginHelper.login(activity)
                }
                trackMyAccountClick()
            }

        requireView().findViewById<LinearLayout>(R.id.llCountryView)
            ?.setOnClickListener {
                CountrySelectFeatureBActivity.openActivity(activity)
            }

        requireView().findViewById<LinearLayout>(R.id.llLanguageView)
            ?.setOnClickListener {
                intent = Intent(mContext, LanguageSelectFeatureBActivity::class.java)
                startActivity(intent)
            }

        requireView().findViewById<LinearLayout>(R.id.llCurrencyView)
            ?.setOnClickListener {
                intent = Intent(mContext, CurrencySelectFeatureBActivity::class.java)
                startActivity(intent)
            }

        requireView().findViewById<LinearLayout>(R.id.llRateAppView)
            ?.setOnClickListener { onRateAppClick() }
        // Rating entry is hidden on the Amazon channel
        if ("Amazon" != FileUtil.loadString("current_channel")) {
            requireView().findViewById<LinearLayout>(R.id.llRateAppView)
                ?.setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<LinearLayout>(R.id.llRateAppView)
                ?.setVisibility(View.GONE)
        }

        requireView().findViewById<LinearLayout>(R.id.llScanView)
            ?.setOnClickListener {
                // Without camera permission the tap only requests it with request code 3, so the
                // user must tap again after granting to open the scanner.
                val permissions = arrayOf(Manifest.permission.CAMERA)
                if (EasyPermissions.hasPermissions(requireActivity(), *permissions)) {
                    intent = Intent(mContext, ContinuousCaptureActivity::class.java)
                    startActivity(intent)
                } else {
                    ActivityCompat.requestPermissions(requireActivity(), permissions, 3)
                }
            }

        // Facebook Follow
        requireView().findViewById<ImageView>(R.id.ivFacebookFollow)
            ?.setOnClickListener { FollowUtil.openFacebookPage() }

        // Ins Follow
        requireView().findViewById<ImageView>(R.id.ivInsFollow)
            ?.setOnClickListener { FollowUtil.openInstagramPage() }

        requireView().findViewById<TextView>(R.id.signOut)
            ?.setOnClickListener {
                // Confirming hides the sign-out button and shows loading before the logout call;
                // the first lambda handles success and the second failure.
                AlertDialog.Builder(mContext)
                    .setDialogMessage(getString(R.string.logout_conform))
                    .setNegativeBut(getString(R.string.Cancel), null)
                    .setPositiveBut(getString(R.string.OK)) {
                        requireView().findViewById<TextView>(R.id.signOut).visibility = View.GONE
                        showLoading()
                        accountPresenter.logOut(
                            {
                                AppUtil.logOff()
                                // The success callback may run after the fragment is detached, so
                                // RootActivity is started only while it is still added; logOff and
                                // clearing the session id run either way.
                                if (this.isAdded) {
                                    intent = Intent(mContext, RootActivity::class.java)
                                    startActivity(intent)
                                }
                                FileUtil.saveString("pref_sid", "")
                                hideLoading()
                            },
                            {
                                hideLoading()
                                // On failure the button stays hidden until the next onResume
                                // re-checks the login state.
                                ToastUtil.showToast(mActivity.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain))
                            })
                    }
                    .create().show()
            }

        requireView().findViewById<TextView>(R.id.version)?.setText(
            "Version " + AppUtil.getAppVersion()
        )
        // In a debug build, three taps within three seconds open the test entry dialog
        requireView().findViewById<TextView>(R.id.version)
            ?.setOnClickListener {
                // The gap is measured between consecutive taps, not across all three. Taps at 0,
                // 1000 and 2500 ms give counts 1, 2 and 3, and in a debug build the third opens
                // the dialog and resets the count. A tap 3000 ms or more after the previous one
                // restarts at 1, and in release builds the count only grows.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < 3000) {
                    clickCount++
                    if (clickCount >= 3 && BuildConfig.DEBUG) {
                        clickCount = 0
                        showMetalInputDialog()
                    }
                } else {
                    clickCount = 1
                }
                lastClickTime = currentTime
            }

        // Starting ApplicationIconActivity and sending a CLICK event for the app-icon entry; the
        // row's visibility is set by requestVipPresenter.
        requireView().findViewById<LinearLayout>(R.id.llAppIcon)
            ?.setOnClickListener {
                intent = Intent(mContext, ApplicationIconActivity::class.java)
                startActivity(intent)
                ReportUtils.sendReportEvent(
                    ReportUtils.onCreateSwitchAppIcon("setting", "appicon"),
                    ECtrLogAction.CLICK
                )
            }
    }

    /**
     * Fills every label from resources and stored preferences, then refreshes the cookie row;
     * called from onResume so changes made elsewhere appear on return.
     */
    fun setText() {
        requireView().findViewById<TextView>(R.id.tvMyAccount)
            ?.setText(mContext.getText(R.string.MyAccount))
        requireView().findViewById<TextView>(R.id.tvCountry)
            ?.setText(mContext.getText(R.string.Country))
        requireView().findViewById<TextView>(R.id.tvLanguage)
            ?.setText(mContext.getText(R.string.Language))
        requireView().findViewById<TextView>(R.id.tvCurrency)
            ?.setText(mContext.getText(R.string.Currency))

        val country_show_name = FileUtil.loadString(mContext, "pref_country_name")
        val lang_show_name = FileUtil.loadString(mContext, "pref_language_show")
        val currency_code = FileUtil.loadString("pref_currency")

        requireView().findViewById<TextView>(R.id.tvCountryName)?.text = country_show_name
        requireView().findViewById<TextView>(R.id.tvLanguageName)?.text = lang_show_name

        requireView().findViewById<TextView>(R.id.tvRateApp)
            ?.setText(String.format(getString(R.string.rate_us), "MiniInTheBox"))

        // Looks up a string resource named after the stored currency code; getIdentifier returns 0
        // when none exists. The name then falls back to the stored currency text, and to the fixed
        // default if that is also empty.
        val resStringCurrency = mContext.getResources().getIdentifier(
            currency_code,
            "string", mContext.getPackageName()
        )

        if (resStringCurrency > 0) {
            cStringCurrency = mContext.getResources().getString(resStringCurrency)
        } else {
            cStringCurrency = FileUtil.loadString(mContext, "pref_currency_text")
        }
        // Defaults US dollar type
        if (cStringCurrency.isNullOrEmpty()) {
            cStringCurrency = "US Dollar"
        }
        requireView().findViewById<TextView>(R.id.tvCurrencyName)?.text = cStringCurrency
        requireView().findViewById<TextView>(R.id.tvFollowFacebook)
            ?.text = mContext.getText(R.string.community_follow_us)
        requireView().findViewById<TextView>(R.id.tvScanQrCode)
            ?.text = mContext.getText(R.string.scan_qr_code)

        requireView().findViewById<TextView>(R.id.signOut)
            ?.text = mContext.getText(R.string.SignOut)

        requireView().findViewById<TextView>(R.id.tvAppIcon)
            ?.setText(mContext.getText(R.string.Application_icon))

        updateGDPRText()
    }

    // rate app
    private fun onRateAppClick() {
        // Two paths: when the Play Store package has a launch intent and the URL is non-empty, the
        // URL opens directly in its AssetBrowserActivity, and a failure only shows a network-error
        // toast. Otherwise a generic ACTION_VIEW is tried, and if no activity can start it the
        // same URL opens in LitbWebViewActivity.
        val rateAppUrl = MatchInterfaceFactory.getMatchInterface().rateAppUrl
        val isInstalledGooglePlay =
            mContext.getPackageManager()
                .getLaunchIntentForPackage("com.android.vending") != null
        if (isInstalledGooglePlay && !TextUtils.isEmpty(rateAppUrl)) {
            try {
                var intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(rateAppUrl)
                )
                intent.setClassName(
                    "com.android.vending",
                    "com.android.vending.AssetBrowserActivity"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(R.string.common_network_error)
            }
        } else {
            try {
                var intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setData(Uri.parse(rateAppUrl))
                this.intent = intent
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                var intent = Intent(mContext, LitbWebViewActivity::class.java)
                intent.putExtra("url", rateAppUrl)
                this.intent = intent
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * The row is shown only for logged-in users with the shipping-member feature; the request
     * result then decides between VISIBLE and GONE. In the else branch requireView needs a view,
     * which both callers ensure: onViewCreated and handlerEvent's null check.
     */
    private fun requestVipPresenter() {
        if (FeatureABValueManager.isShippingMember() && AppUtil.isLogin()) {
            // The callbacks read the view only if it still exists, so a response that arrives
            // after the view is gone changes nothing on screen.
            vipPresenter.getVipInfo(VipModel(), {
                view?.findViewById<LinearLayout>(R.id.llAppIcon)?.setVisibility(View.VISIBLE)
                ReportUtils.sendReportEvent(
                    ReportUtils.onCreateSwitchAppIcon("setting", "appicon"),
                    ECtrLogAction.SHOW
                )
            }, {
                view?.findViewById<LinearLayout>(R.id.llAppIcon)?.setVisibility(View.GONE)
            })
        } else {
            requireView().findViewById<LinearLayout>(R.id.llAppIcon)?.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the cookie-management row with hint text chosen by whether the country id equals
     * "223"; updateGDPRText calls it only once the matching text key exists.
     */
    private fun showManageCookie() {
        var llManageCookie = requireView().findViewById<LinearLayout>(R.id.llManageCookie)
        llManageCookie?.visibility = View.VISIBLE
        val cookieHintText = if (AppInfoManager.getInstance().countryId == "223") {
            FileUtil.loadString("LITB.LANG.APPus.cookie.manage")
        } else {
            FileUtil.loadString("LITB.LANG.APPnotus.cookie.manage")
        }
        requireView().findViewById<TextView>(R.id.tvManageCookie).text = cookieHintText
        llManageCookie?.setOnClickListener {
            ReportUtils.sendReportEvent(
                ReportUtils.createSettingCookie(),
                ECtrLogAction.CLICK
            )
            // The context check keeps a tap that races with detachment from reaching GDPRHelper
            // with no context.
            context?.let { GDPRHelper.openCookieManage(it) }
        }
    }

    /**
     * Tap counter and time of the previous tap for the version-label handler in initView.
     */
    var clickCount = 0

    var lastClickTime: Long = 0
    /**
     * Opens UatTestActivity only when the typed text matches a fixed code; any other input closes
     * the dialog with no effect.
     */
    private fun showMetalInputDialog() {
        val editText = EditText(mContext)
        val dialog = EzDialog(mContext)
        dialog.customView(null, editText)
        dialog.positiveButton(
            null,
            mContext.getText(R.string.OK),
            {
                if (editText.text.toString() == "metal86100") {
                    UatTestActivity.openActivity(mContext)
                }
            })
        dialog.show()
    }

    /**
     * Sends the Google Analytics event for a tap on the My Account row, whether it opens the
     * account screen or the login flow.
     */
    private fun trackMyAccountClick() {
        // GA
        Track.getSingleton().GAEventTrack(
            40,
            "myaccount",
            "My Account",
            "click",
            "open myaccount",
            null
        )
    }

    /**
     * The cookie row appears only when the GDPR feature and the "openTrack" flag are both on. If
     * the country-specific text is not stored yet, the language config is fetched first and the
     * row is shown afterwards only if the view still exists; in every other case the row is
     * hidden.
     */
    private fun updateGDPRText() {
        if (FeatureABValueManager.isGDPR() && FileUtil.loadBoolean("openTrack", false)) {
            val value = if (AppInfoManager.getInstance()
                    .countryId == "223"
            ) {
                FileUtil.hasValue("LITB.LANG.APPus.cookie.manage")
            } else {
                FileUtil.hasValue("LITB.LANG.APPnotus.cookie.manage")
            }
            if (value) {
                showManageCookie()
            } else {
                // Text not cached yet: load the language config first
                NameSpaceManager.getInstance().fetchLanguageNameSpaceConfig {
                    if (view != null) {
                        showManageCookie()
                    }
                }
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.llManageCookie)?.visibility =
                View.GONE
        }
    }

    /**
     * Static wrappers that ignore their View argument and call the same FollowUtil methods as the
     * follow icons wired in initView.
     */
    companion object {
        @JvmStatic
        fun openFacebookPage(view: View) = FollowUtil.openFacebookPage()

        @JvmStatic
        fun openInstagramPage(view: View) = FollowUtil.openInstagramPage()
    }
}
