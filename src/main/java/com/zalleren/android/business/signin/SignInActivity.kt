/*
 * Hosts a two-page register and sign-in pager alongside Facebook and Google login buttons. A
 * Facebook login comes back through onActivityResult into mCallbackManager; getFBGraph then
 * fetches the user's id and email and passes them to facebookBindRequest. A Google login returns
 * under request code 10 into handleSignInResult. Both paths go through
 * accountPresenter.thirdPartBindingLogin, and a successful profile load in loadUserProfileData
 * hands off to loginCallback.loginSuccess. The lazily read params object is shared with the page
 * factories and loginCallback, and is mutated along the way. EventBus registration lives between
 * onCreate and onDestroy so that loginOrRegisterSuccess can close the screen.
 */
package com.zalleren.android.business.signin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.autologin.AutoLoginHelper
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.login.BaseLogInRegisterFragment
import com.zalleren.android.business.login.LoginCallback
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.extensions.getSpannableString
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.common.Source
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SignInActivity : LITBBaseActivity() {
    @JvmField
    internal var mHasNewCoupon = false
    @JvmField
    internal var mIsNewAppCustomer = false
    private val accountPresenter = AccountPresenter()
    /**
     * Read on first access, which happens in onCreate through loginCallback.withActivity; falls
     * back to a default LoginParams when the intent has no "params" extra. The same instance is
     * handed to loginCallback and the page factories and is later written to (selectPosition,
     * hasNewCoupon, gender, needOpenDNAActivity).
     */
    val params by lazy {
        (intent.getSerializableExtra("params") ?: LoginParams()) as LoginParams
    }
    private val loginCallback: LoginCallback by lazy {
        LoginCallback()
    }
    /**
     * Built once per activity instance; the pager, refreshCountry and toLoginFragment all work on
     * this same object.
     */
    private val loginFragment by lazy {
        LoginHelper.createSignInPage(params)
    }
    private val registerFragment by lazy {
        LoginHelper.createRegisterPage(params)
    }
    /**
     * Only delivers Facebook results if onActivityResult forwards them here, which it does for
     * every request code.
     */
    private val mCallbackManager = CallbackManager.Factory.create()

    /**
     * These view lookups are lazy and cache their first result, including null, so they must not
     * be touched before setContentView in onCreate.
     */
    private val tvDesc: TextView? by lazy {
        findViewById<TextView>(com.miniinthebox.android.R.id.tvDesc)
    }
    private val tabLayout: TabLayout? by lazy {
        findViewById<TabLayout>(com.miniinthebox.android.R.id.tabLayout)
    }
    private val viewPager: ViewPager? by lazy {
        findViewById<ViewPager>(com.miniinthebox.android.R.id.viewPager)
    }
    private val btnFacebook: View? by lazy {
        findViewById<View>(R.id.btnFacebook)
    }
    private val btnGoogle: View? by lazy {
        findViewById<View>(R.id.btnGoogle)
    }
    private val llBottom: View? by lazy {
        findViewById<View>(R.id.llBottom)
    }

    private val root: View? by lazy {
        findViewById<View>(R.id.root)
    }
    private val fbGroup: Group? by lazy {
        findViewById<Group>(R.id.group_fb)
    }
    private val googleGroup: Group? by lazy {
        findViewById<Group>(R.id.group_google)
    }
    private val contentView: ConstraintLayout? by lazy {
        findViewById<ConstraintLayout>(R.id.cl_content)
    }

    /**
     * Maps tab 1 (sign-in) to "signin" and anything else, including a null tab layout, to
     * "create". It then sends three SHOW events with codes "1", "2" and "3". On the sign-in tab it
     * also sends a forgot_password event, so four events are sent in total there.
     */
    private fun btnShowCtrTrack() {
        val position = tabLayout?.selectedTabPosition
        val area = if (position == 1){
            "signin"
        }else{
            "create"
        }
        //弹窗加载
        listOf(1,2,3).forEach {
            ReportUtils.sendReportEvent(ReportUtils.createPopupLogin(area, it.toString()), ECtrLogAction.SHOW)
        }
        if(position == 1){
            ReportUtils.sendReportEvent(ReportUtils.createPopupLogin("forgot_password", ""), ECtrLogAction.SHOW)
        }
    }

    /**
     * Removes the stored email and password preferences once a social login has succeeded.
     */
    fun clearAccountCache() {
        FileUtil.clearValue("pref_email")
        FileUtil.clearValue("pref_passwd")
    }


    /**
     * The success lambda can receive null, and null is treated as a failure. A non-null result
     * loads the profile using its couponStatus, or "" when that is missing, which leaves
     * hasNewCoupon false. It also records FACEBOOK as the last sign-in type so the Facebook group
     * is shown on the next visit.
     */
    private fun facebookBindRequest(mFacebookToken: String, mEmailText: String, identifier: String) {
        accountPresenter.thirdPartBindingLogin(
            identifier,
            mFacebookToken,
            mEmailText,
            Source.SOURCE_FACEBOOK,
            {
                LogUtils.d("FacebookBindingZeusRequest   onSuccess " + it?.toString())
                if (it != null) {
                    gaTrack("success_sign_in_FB", "FB登录成功")
                    loadUserProfileData(it.couponStatus ?: "", RequestType.TYPE_UESR_SOCIAL_FACEBOOK_LOGIN)
                    clearAccountCache()
                    LoginHelper.saveSignInType(SignInEnum.FACEBOOK)
                } else {
                    LogUtils.d("FacebookBindingZeusRequest  error")
                    hideProgressBar()
                    facebookToast()
                }
            }, {
                hideProgressBar()
                facebookToast()
            }
        )
    }

    /**
     * Also hides the progress bar itself, so callers get a consistent end state even when they
     * skip that step.
     */
    private fun facebookToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Facebook account failed,Please try again")
        gaTrack("failed_sign_in_FB", "FB登录失败")
    }

    private fun googleToast() {
        hideProgressBar()
        ToastUtil.showToast("Login with your Google account failed,Please try again")
        gaTrack("failed_sign_in_Google", "Google登录失败")
    }

    /**
     * The action is suffixed with "_B", so "click_sign_in_FB" is sent as "click_sign_in_FB_B",
     * under category "SignUp_B".
     */
    private fun gaTrack(action: String, label: String) {
        val gaEvent = GAEvent()
        gaEvent.screenName = "account.registerpopup"
        gaEvent.eventCategory = trackCategory()
        gaEvent.eventAction = "${action}_B"
        gaEvent.eventLabel = label
        Track.getSingleton().GAEventTrack(gaEvent)
    }

    /**
     * Uses the same tab-to-area mapping as btnShowCtrTrack, for the click events.
     */
    private fun getCTRArea() = if(tabLayout?.selectedTabPosition == 1){
        "signin"
    }else {
        "create"
    }

    /**
     * Shows progress and then runs an asynchronous Graph "me" request. A null JSON body or a
     * missing current access token ends in the failure toast. optString yields "" for absent keys,
     * so a missing id falls into the facebookEmailError branch rather than throwing.
     */
    private fun getFBGraph(accessToken: AccessToken) {
        showProgressBar()
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { json, response ->
            if (json == null) {
                hideProgressBar()
                facebookToast()
                return@newMeRequest
            }
            val currentAccessToken = AccessToken.getCurrentAccessToken()
            if (currentAccessToken == null) {
                hideProgressBar()
                facebookToast()
                return@newMeRequest
            }
            val mFacebookToken = currentAccessToken.token
            var emailText = ""
            var error = false
            var identifier = ""
            try {
                emailText = json.optString("email")
                identifier = json.optString("id")
            } catch (e: Exception) {
                error = true
            }
            if (error) {
                facebookToast()
            }

            if (TextUtils.isEmpty(identifier)) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.facebookEmailError),
                    Toast.LENGTH_LONG
                ).show()
                hideProgressBar()
            } else {
                facebookBindRequest(mFacebookToken, emailText, identifier)
            }
        }

        // Limits the Graph response to the id and email fields that the callback reads.
        val parameters = Bundle()
        val fieldSet = "id,email"
        parameters.putString("fields", fieldSet)
        request.parameters = parameters
        request.executeAsync()
    }


    /**
     * getResult throws ApiException when the Google sign-in did not succeed, for example when the
     * user backs out; the catch hides progress and shows the Google failure toast. The account's
     * idToken is sent as the token, and success handling is delegated to GoogleBindingCallback.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            showProgressBar()
            val account = completedTask.getResult(ApiException::class.java)!!
            val id = account.idToken
            val email = account.email
            val identifier = account.id
            accountPresenter.thirdPartBindingLogin(
                identifier,
                id,
                email,
                Source.SOURCE_GOOGLE,
                GoogleBindingCallback(email, identifier, this),
                { googleToast() }
            )
        } catch (e: ApiException) {
            hideProgressBar()
            googleToast()
        }
    }


    /**
     * Registers on the LoginManager singleton with this activity's mCallbackManager. A successful
     * login continues to the Graph lookup, a cancel is only logged, and an error shows the
     * exception message.
     */
    private fun initFacebook() {
        val facebookID = Constants.FACEBOOK_LOGIN_ID
        FacebookSdk.setApplicationId(facebookID)

        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                //graph,获取facebook用户信息
                getFBGraph(loginResult.accessToken)

            }

            override fun onCancel() {
                LogUtils.d("facebook 登录 cancel ")
            }

            override fun onError(exception: FacebookException) {
                ToastUtil.showMessage(this@SignInActivity, exception.message)
            }
        })
    }

    /**
     * requestIdToken with the server client id is what makes account.idToken available in
     * handleSignInResult, and requestEmail supplies account.email.
     */
    private fun initGoogleClient(): GoogleSignInClient {
        val token = getString(R.string.server_client_id)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(token)
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(this, gso)
    }


    /**
     * Builds two clickable spans, for terms and privacy, that open a web view at host + "/" +
     * language + "/terms" or "/privacy". With language "en", for example, that is
     * "<host>/en/terms". The spans only react to taps because initViews sets LinkMovementMethod on
     * tvDesc.
     */
    private fun initRegisterTips() {
        val registerTips = resources.getString(R.string.register_tips)
        val tipsBold: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SignInActivity, WebViewCookiesBaseActivity::class.java)
                val lang = FileUtil.loadString("pref_language")
                val url: String =
                    MatchInterfaceFactory.getMatchInterface().jupiterHost.toString() + "/" + lang + "/terms"
                intent.putExtra("url", url)
                startActivity(intent)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }

            // Draws the link in blue without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2D6FFF")
                ds.isUnderlineText = false
            }
        }
        val tipsBold2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SignInActivity, WebViewCookiesBaseActivity::class.java)
                val lang = FileUtil.loadString("pref_language")
                val url: String =
                    MatchInterfaceFactory.getMatchInterface().jupiterHost.toString() + "/" + lang + "/privacy"
                intent.putExtra("url", url)
                startActivity(intent)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2D6FFF")
                ds.isUnderlineText = false
            }
        }
        val spannableString = registerTips.getSpannableString(
            Color.parseColor("#2D6FFF"),
            tipsBold,
            tipsBold2
        )
        tvDesc?.apply {
            text = spannableString;
            // A transparent highlight avoids a colored block flashing behind the tapped span.
            setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Page 0 is register and page 1 is sign-in. The titles list must stay in the same order as the
     * fragments list, because the adapter indexes both by position.
     */
    private fun initViewPage() {
        val titles = ArrayList<String>()
        titles.add(resources.getString(R.string.Register));//注册
        titles.add(resources.getString(R.string.SignIn));//登录
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(registerFragment)
        fragments.add(loginFragment)
        val adapter =
            SignInPagerAdapter(supportFragmentManager, fragments, titles)
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)

        // 监听viewPager切换事件
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onFragmentSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        //默认选择那个fragment
        if (params.selectPosition > 1) {
            params.selectPosition = 0
        }
        // onFragmentSelected is called by hand on the next line because setting the initial item
        // does not trigger onPageSelected.
        viewPager?.currentItem = params.selectPosition
        //刚开始不会回调onPageSelected方法，默认执行一次
        onFragmentSelected(params.selectPosition)

        //监听键盘事件
        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // Hides the bottom bar while the keyboard is up and tells the current page to adjust
            // its layout. The cast requires every page to be a BaseLogInRegisterFragment.
            override fun keyBoardShow(height: Int) {
                llBottom?.visibility = View.GONE
                if (viewPager != null) {
                    (fragments[viewPager!!.currentItem] as BaseLogInRegisterFragment).controlKeyboardLayout(true, root)
                }
            }

            override fun keyBoardHide(height: Int) {
                llBottom?.visibility = View.VISIBLE
                if (viewPager != null) {
                    (fragments[viewPager!!.currentItem] as BaseLogInRegisterFragment).controlKeyboardLayout(false, root)
                }
            }
        })
    }

    /**
     * Sizes the content to the smaller of getDp(650) and 80% of the screen height. On a 2000 px
     * screen the cap is 1600. It then wires up the buttons, the close actions, the tips text, the
     * last-used provider hint and the CTR tracking.
     */
    private fun initViews() {
        val maxHeight = (getScreenHeight(this) * 0.8f).toInt()
        val layoutParams = contentView?.layoutParams
        layoutParams?.height = Math.min(getDp(650),maxHeight)
        contentView?.maxHeight = (getScreenHeight(this) * 0.8f).toInt()
        initViewPage()
        //google
        btnGoogle?.setOnClickListener {
            loginByGoogle()
            gaTrack(
                "Click_sign_in_Google",
                "点击Google登录"
            )
        }
        //facebook
        btnFacebook?.setOnClickListener {
            loginByFacebook()
            gaTrack("click_sign_in_FB", "点击FB登录")
            ReportUtils.sendReportEvent(ReportUtils.createPopupLogin(getCTRArea(), "2"), ECtrLogAction.CLICK)
        }
        val ivClose = findViewById<View>(com.velsatia.uimodel.R.id.ivClose)
        ivClose?.setOnClickListener { finish() }
        tvDesc?.movementMethod = LinkMovementMethod.getInstance()
        initRegisterTips()

        // Clicking the fl_container view closes the screen, just like ivClose.
        findViewById<View>(R.id.fl_container)?.setOnClickListener { finish() }
        // Both provider groups start hidden, and at most one is revealed, based on the last stored
        // sign-in type.
        fbGroup?.visibility = View.GONE
        googleGroup?.visibility = View.GONE
        when (LoginHelper.getLastSignInType()) {
            SignInEnum.FACEBOOK -> {
                fbGroup?.visibility = View.VISIBLE
            }
            SignInEnum.GOOGLE -> {
                googleGroup?.visibility = View.VISIBLE
            }
            else -> {}
        }
        // CTR
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
              btnShowCtrTrack()
            }
        })
        // Sends the initial show events, since the tab listener only fires on later selections.
        btnShowCtrTrack()
    }

    /**
     * The result returns through onActivityResult to mCallbackManager and then to the callback
     * registered in initFacebook.
     */
    private fun loginByFacebook() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))

    }

    /**
     * A new client is built on each click. Request code 10 must match the branch in
     * onActivityResult.
     */
    private fun loginByGoogle() {
        val mGoogleSignInClient = initGoogleClient()
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, 10)
        ReportUtils.sendReportEvent(ReportUtils.createPopupLogin(getCTRArea(), "3"), ECtrLogAction.CLICK)
    }

    /**
     * The terms and privacy text is shown only on the register page, position 0.
     */
    private fun onFragmentSelected(position: Int) {
        if (position == 1) {
            tvDesc?.visibility = View.GONE
        } else {
            tvDesc?.visibility = View.VISIBLE
        }
    }

    /**
     * Triggered by request code 1 in onActivityResult.
     */
    private fun refreshCountry() {
        loginFragment.refreshCountry()
        registerFragment.refreshCountry()
    }

    /**
     * Shortcut that never asks for the DNA flow.
     */
    fun loadUserProfileData(couponStatus: String, requestType: RequestType?) {
        loadUserProfileData(false, couponStatus, requestType)
    }

    @Subscribe
    fun loginOrRegisterSuccess(busEvent: BusEvent) {
        // Skips events that arrive after the activity is destroyed, since it only unregisters in
        // onDestroy.
        if (isDestroyed) {
            return
        }
        if ("busevent_login_success" == busEvent.eventContent) {
            FileUtil.saveBoolean("is_login", true)
            finish()
        } else if ("MSITE_AUTH_SESSION_EVENT" == busEvent.eventContent) {
            loadUserProfileData("", null)
        }
    }

    /**
     * Request code 10 is Google sign-in and 1 refreshes the country. Every result, matched or not,
     * is also passed to mCallbackManager so that Facebook can pick up its own.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> refreshCountry()
            10 ->{
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
                LogUtils.d("on google onActivityResult")
            }
        }
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style and the enter animation are applied before super.onCreate.
        ImmersionBar.with(this).statusBarDarkFont(false, 0f).init()
        overridePendingTransition(R.anim.push_up_in, 0)
        super.onCreate(savedInstanceState)
        // loginCallback must receive the activity and params before it is added as a lifecycle
        // observer.
        loginCallback.withActivity(this, params)
        lifecycle.addObserver(loginCallback)
        EventBus.getDefault().register(this)
        // The content view has to be set before initViews, because the lazy view lookups cache
        // whatever they find first.
        setContentView(R.layout.activity_sign_in)
        initViews()
        // Runs the auto-login dialog check one second after start. It is not scheduled at all if
        // cl_content is missing.
        contentView?.postDelayed({ AutoLoginHelper.checkShowAuthLoginDialog(this) }, 1000)
        initFacebook()
    }

    /**
     * Matches the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sends the login-success event with the stored user id, except when the screen was opened
     * from checkout.
     */
    fun onLoginSuccessTrack() {
        if (params.fromType != "checkout") {
            val event = TrackerEvent("", "account.loginpopup", "account.loginpopupsuccess")
            val properties: MutableMap<String, Any> = HashMap()
            properties["customer_id"] = FileUtil.loadInt("pref_user_id")
            event.addProperties(properties)
            trackActionEvent(event)
        }
    }

    /**
     * Switches to the sign-in page and pre-fills its email field.
     */
    fun toLoginFragment(email: String?) {
        viewPager?.currentItem = 1
        loginFragment.setLoginEmail(email)
    }

    //needOpenDNAActivity：是否启动DNA流程
    fun loadUserProfileData(needOpenDNAActivity: Boolean, couponStatus: String, requestType: RequestType?) {
        // hasNewCoupon is true only when couponStatus is exactly "4", so "" or null-derived values
        // give false.
        params.hasNewCoupon = ("4" == couponStatus)
        showProgressBar()
        accountPresenter.loadUserProfileData(
            {
                hideProgressBar()
                LogUtils.d("登录成功")
                // params is updated before loginSuccess runs, and loginCallback was given this
                // same params instance in onCreate.
                params.gender = it.gender
                params.needOpenDNAActivity = needOpenDNAActivity
                loginCallback.loginSuccess(requestType)
                onLoginSuccessTrack()
                RewardCouponService(null).get()
            },
            {
                // A failed profile load only hides progress and logs; the screen stays open.
                hideProgressBar()
                LogUtils.d("登录失败")
            }
        )
    }

    private fun trackCategory() = "SignUp_B"

    /**
     * getItem returns the prebuilt instances from the list instead of creating new ones. fragments
     * and titles are indexed in parallel, so they must be the same size.
     */
    class SignInPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, val titles: ArrayList<String>)
        : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
