/*
 * A debug screen for switching the app's backend environments and developer toggles while it runs.
 * initView wires every control once at creation. The host pickers for Zeus, Jupiter, Grpc and
 * Google offline reporting write the chosen host into the shared MatchInterfaceFactory interface,
 * while the switches flip global flags on HttpManager, LogUtils, CTRLogUtil and the cookie helper.
 * After each environment change, initUrlInfo rebuilds the summary text from those same globals, so
 * it must run after any setter it reports on. User-added hosts live in zeusIpArray and
 * jupiterArray and are mirrored as JSON in the "custom_ip" preferences.
 */
package com.zalleren.android.uat

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment

import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalleren.android.R
import com.zalleren.android.analytics.report.W2AAdsReportService
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.databinding.ActivityUatTestBinding
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.featureAB.FeatureABChooseActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.CountrySelectFeatureBActivity
import com.zalleren.android.util.CTRLogUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LitbNotificationManager
import com.zalleren.android.util.ToastUtil

class UatTestActivity : LITBBaseActivity() {

    /**
     * Pretty-printing Gson that serializes the custom host lists and reads them back; the fromJson
     * calls in initCustomHost parse the stored text whether or not it is indented.
     */
    val gson: Gson by lazy {
        // 自动格式化
        GsonBuilder().setPrettyPrinting().create()
    }

    /**
     * Private preference file holding the custom host lists under the keys "zeus" and "jupiter";
     * it is opened on first access.
     */
    val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("custom_ip", MODE_PRIVATE)
    }

    private lateinit var binding: ActivityUatTestBinding

    //zeus的ip输入列表
    var zeusIpArray = mutableListOf<String>()
    /**
     * User-added Jupiter hosts, listed after the built-in entries in the picker; loaded from
     * preferences in initCustomHost and extended in inputCustomIp.
     */
    var jupiterArray = mutableListOf<String>()
    /**
     * Assigned in initCtrSwitch; because it is lateinit, reading it before initView runs throws.
     */
    private lateinit var ctrSwitch: Switch
    var fragment: Fragment? = null

    companion object {
        /**
         * Starts the screen with request code 0, and finish and onBackPressed both hand result
         * code 0 back to the caller.
         */
        fun openActivity(context: Activity) {
            context.startActivityForResult(Intent(context, UatTestActivity::class.java), 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initView, since almost every init method reads it.
        binding = ActivityUatTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun finish() {
        // Setting the result here gives every exit path the same code 0, which is
        // Activity.RESULT_CANCELED.
        setResult(0)
        super.finish()
    }

    override fun onBackPressed() {
        setResult(0)
        super.onBackPressed()
    }

    /**
     * Order matters: initReleaseUrl runs before initHttps because initHttps reads
     * MatchInterfaceFactory.DEBUG, and initHttps runs before initUrlInfo so the summary shows the
     * current scheme. Picker listeners read the custom host lists only when clicked, so
     * initCustomHost can load them after initZeusHost and initJupiterHost.
     */
    private fun initView() {
        initJupiterHost()
        initZeusHost()
        initGrpcHost()
        initGoogleOfflineReportHost()
        // The safe call lets the cookie switch and button be absent from the layout; in that case
        // the step is skipped.
        findViewById<SwitchCompat>(R.id.cookieSwitch)?.apply {
            isChecked = UatWebViewCookieHelper.isCacheCookieEnable()
            setOnCheckedChangeListener { _, checked ->
                UatWebViewCookieHelper.saveCookeEnable(checked)
            }
        }
        findViewById<View>(R.id.btn_cookie)?.setOnClickListener {
            startActivity(Intent(this, CustomWebViewCookiesActivity::class.java))
        }
        initReleaseUrl()
        initHttps()
        initUrlInfo()
        initCustomHost()
        initCountry()
        initOpenWebView()
        initLog()
        initServerAB()
        initCtrSwitch()
        initNotification()
    }

    private fun initHttps() {
        // Each time the screen is created, HTTPS mode is reset from the release flag before the
        // switch reads it: DEBUG false turns HTTPS on, DEBUG true turns it off.
        HttpManager.getInstance()
            .setInHttpsNetwork(!MatchInterfaceFactory.DEBUG)
        binding.btnHttps.isChecked = HttpManager.getInstance().isHttpsEnvironment
        binding.btnHttps.setOnCheckedChangeListener { _, checked ->
            HttpManager.getInstance().setInHttpsNetwork(checked)
            // The summary is refreshed because initUrlInfo prefixes hosts with httpScheme.
            initUrlInfo()
        }
    }

    /**
     * 初始化Google离线上报环境列表
     */
    private fun initGoogleOfflineReportHost() {
        findViewById<View>(R.id.btn_offline_report)?.apply {
            // The button is hidden entirely when offline reporting is disabled, and initUrlInfo
            // checks the same condition before listing this host.
            visibility = if (W2AAdsReportService.checkGoogleOfflineReportEnable()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                // The host list is fetched on every click, so the dialog reflects the interface's
                // current list.
                val reportHosts = MatchInterfaceFactory.getMatchInterface().googleOfflineReportHosts
                AlertDialog.Builder(this@UatTestActivity).setTitle("Google离线上报环境选择")
                    .setItems(reportHosts) { dialog, which ->
                        MatchInterfaceFactory.getMatchInterface().googleOfflineReportHost = reportHosts[which]
                        initUrlInfo()
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    /**
     * 初始化Grpc环境列表
     */
    private fun initGrpcHost() {
        val grpcTestHosts = MatchInterfaceFactory.getMatchInterface().grpcTestHosts
        val dataList = arrayListOf<String>()
        for (grpcTestHost in grpcTestHosts) {
            dataList.add(grpcTestHost)
        }
        // This array is built once at setup, and which indexes it and dataList identically.
        val dataArray = dataList.toTypedArray()
        binding.uatGrpc?.setOnClickListener {
            val builder = android.app.AlertDialog.Builder(this, 0)
            builder.setTitle("Grpc环境选择")
            builder.setItems(dataArray) { dialog, which ->
                val host = dataList[which]
                Log.d("LITB", "Grpc环境选择了: $host")
                MatchInterfaceFactory.getMatchInterface().grpcApiHost = host
                // The chosen position, not the host text, is persisted under
                // "grpcEnvironmentIndexKey".
                FileUtil.saveInt("grpcEnvironmentIndexKey", which)
                initUrlInfo()
                dialog.dismiss()
                ToastUtil.showLongToast("切换GRPC需要杀死App重启生效!!")
            }
            builder.create().show()
        }
    }

    /**
     * 初始化Jupiter环境列表
     */
    private fun initJupiterHost() {
        val jupiterTestHosts = MatchInterfaceFactory.getMatchInterface().jupiterTestHosts
        val dataList = arrayListOf<String>()
        for (grpcTestHost in jupiterTestHosts) {
            // getIpByHost decorates each built-in host for display only; the raw name from
            // jupiterTestHosts is what gets stored.
            val ipByHost = getIpByHost(grpcTestHost)
            dataList.add(ipByHost)
        }
        val dataArray = dataList.toTypedArray()
        binding.uatM.setOnClickListener {
            // The list is rebuilt on each click, so hosts added through inputCustomIp after setup
            // appear after the built-in ones.
            val tempArray = dataArray.toMutableList()
            if (jupiterArray.isNotEmpty()) {
                tempArray.addAll(jupiterArray)
            }
            val builder = android.app.AlertDialog.Builder(this, 0)
            builder.setTitle("Jupiter环境选择")
            builder.setNegativeButton(R.string.Cancel) { dialog, _ -> dialog.dismiss() }
            builder.setItems(tempArray.toTypedArray()) { dialog, which ->
                val host = if (which in jupiterTestHosts.indices) {
                    jupiterTestHosts[which]
                } else {
                    tempArray[which]
                }
                Log.d("LITB", "Jupiter环境选择了: $host")
                MatchInterfaceFactory.getMatchInterface().jupiterHost = host
                // The saved position is within the combined list, so custom entries are counted
                // too.
                FileUtil.saveInt("jupiterHostIndexKey", which)
                initUrlInfo()
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * 初始化Zeus环境列表
     */
    private fun initZeusHost() {
        val zeusTestHosts = MatchInterfaceFactory.getMatchInterface().zeusTestHosts
        val dataList = arrayListOf<String>()
        for (zeusTestHost in zeusTestHosts) {
            val ipByHost = getIpByHost(zeusTestHost)
            dataList.add(ipByHost)
        }
        val dataArray = dataList.toTypedArray()
        binding.uatZeus.setOnClickListener {
            val tempArray = dataArray.toMutableList()
            if (zeusIpArray.isNotEmpty()) {
                tempArray.addAll(zeusIpArray)
            }
            val builder = android.app.AlertDialog.Builder(this, 0)
            builder.setTitle("Zeus环境选择")
            builder.setNegativeButton(R.string.Cancel) { dialog, _ -> dialog.dismiss() }
            val spannableList = arrayListOf<SpannableString>()
            for (host in tempArray) {
                val spannable = SpannableString(host)
                // IP部分（最后一个换行之后）标红
                val index = spannable.indexOfLast { it == '\n' }
                if (index != -1) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        index,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableList.add(spannable)
            }
            builder.setItems(spannableList.toTypedArray()) { dialog, which ->
                val host = if (which in zeusTestHosts.indices) {
                    zeusTestHosts[which]
                } else {
                    tempArray[which]
                }
                Log.d("LITB", "Zeus环境选择了: $host")
                MatchInterfaceFactory.getMatchInterface().zeusHost = host
                FileUtil.saveInt("zeusEnvironmentIndexKey", which)
                initUrlInfo()
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * Returns the host with a display suffix chosen by the first substring that matches. Some
     * branches add a parenthesized tag on the same line, the dev branches add a second line, and
     * unmatched hosts come back unchanged. Order is significant: "dev-api5.x" hits the dev-api5
     * branch before reaching the broader api5 check.
     */
    fun getIpByHost(host: String): String {
        return when {
            host.contains("qa1") -> "$host (133)"
            host.contains("qa2") -> "$host (134)"
            host.contains("qa3") -> "$host (196)"
            host.contains("qa4") -> "$host (197)"
            host.contains("litb-api1") -> "$host (102)"
            host.contains("litb-api2") -> "$host (103)"
            host.contains("litb-api3") -> "$host (106)"
            host.contains("litb-api4") -> "$host (107)"
            //dev
            host.contains("dev-api1") -> "$host \n192.168.161.22"
            host.contains("dev-api2") -> "$host \n192.168.161.42"
            host.contains("dev-api3") -> "$host \n192.168.161.43"
            host.contains("dev-api4") -> "$host \n192.168.161.44"
            host.contains("dev-api5") -> "$host \n192.168.161.45"
            host.contains("dev-api6") -> "$host \n192.168.161.46"
            host.contains("dev-api7") -> "$host \n192.168.161.53"
            host.contains("dev-api8") -> "$host \n192.168.199.48"
            host.contains("dev-api9") -> "$host \n192.168.199.53"
            // This is reached only when no earlier pattern matched, so a name like "litb-api5"
            // lands here while "dev-api5" does not.
            host.contains("api5") -> "$host (217)"
            else -> host
        }
    }

    /**
     * 添加自定义环境的Host列表
     */
    private fun initCustomHost() {
        // The type codes 1 and 2 select the Zeus and Jupiter lists inside inputCustomIp.
        binding.uatZeusAdd.setOnClickListener { inputCustomIp(1) }
        binding.uatJupiterAdd.setOnClickListener { inputCustomIp(2) }
        // Absent or blank values and the literal text "null" are skipped, and clearCustomIp's
        // empty strings count as no list. Loaded entries are appended, so the in-memory lists
        // start with the saved hosts.
        sharedPreferences.getString("zeus", "").apply {
            if (!isNullOrBlank() && "null" != this) {
                zeusIpArray.addAll(gson.fromJson(this, Array<String>::class.java))
            }
        }
        sharedPreferences.getString("jupiter", "").apply {
            if (!isNullOrBlank() && "null" != this) {
                jupiterArray.addAll(gson.fromJson(this, Array<String>::class.java))
            }
        }
    }

    private fun initCountry() {
        binding.btnSelectCountry.setOnClickListener {
            CountrySelectFeatureBActivity.openActivity(this)
        }
    }


    private fun initCtrSwitch() {
        // There is no safe call here, so the layout must contain btn_ctr.
        ctrSwitch = findViewById<Switch>(R.id.btn_ctr).apply {
            // The switch mirrors the global flag, and each toggle writes straight back to
            // CTRLogUtil.CTR_REPORT_FLAG.
            isChecked = CTRLogUtil.CTR_REPORT_FLAG
            setOnCheckedChangeListener { _, checked ->
                CTRLogUtil.CTR_REPORT_FLAG = checked
            }
        }
    }

    private fun initLog() {
        binding.btnLog.apply {
            // The switch reflects and toggles LogUtils.SHOW_LOG directly.
            isChecked = LogUtils.SHOW_LOG
            setOnCheckedChangeListener { _, checked ->
                LogUtils.SHOW_LOG = checked
            }
        }
    }

    private fun initServerAB() {
        // Checked means server B, so the initial state is the inverse of ServerA.
        binding.btnServerab.isChecked = !MatchInterfaceFactory.getMatchInterface().ServerA
        binding.btnServerab.setOnCheckedChangeListener { _, checked ->
            MatchInterfaceFactory.getMatchInterface().changeServerAB(if (checked) "B" else "A")
        }
    }

    private fun initOpenWebView() {
        binding.etWebview.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Go action is handled. Returning true consumes it, and false lets other
                // actions take their default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    val url = binding.etWebview.text.toString()
                    if (url.isEmpty()) {
                        ToastUtil.showLongToast("链接为空")
                    } else {
                        // The typed text is passed as-is under the extra key "url".
                        val intent = Intent(this@UatTestActivity, CategoryWebViewActivity::class.java)
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                    return true
                }
                return false
            }
        });
        binding.etLitbLink.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    val url = binding.etLitbLink.text.toString()
                    if (url.isEmpty()) {
                        ToastUtil.showLongToast("链接为空")
                    } else {
                        // This field sends its text to the deep-link parser instead of the web
                        // view.
                        ParseDeepLinkActivity.openDeepLinkActivity(this@UatTestActivity, url)
                    }
                    return true
                }
                return false
            }
        });
    }


    /**
     * Rebuilds the whole summary on each call from the current globals, so calling it repeatedly
     * is harmless. apiHost is labelled as the Zeus environment, and both Zeus and Jupiter hosts go
     * through getIpByHost, so dev hosts show a second line. Grpc shows grpcHost without a scheme.
     */
    private fun initUrlInfo() {
        val temp = StringBuilder()
        temp.append("Zeus环境: ")
        temp.append(
            HttpManager.getInstance().httpScheme + getIpByHost(
                MatchInterfaceFactory.getMatchInterface().apiHost
            )
        )
        temp.append("\nJupiter环境: ")
        temp.append(
            HttpManager.getInstance().httpScheme + getIpByHost(
                MatchInterfaceFactory.getMatchInterface().jupiterHost
            )
        )
        temp.append("\nGrpc环境: ")
        temp.append(MatchInterfaceFactory.getMatchInterface().grpcHost)

        if (W2AAdsReportService.checkGoogleOfflineReportEnable()) {
            temp.append("\nGoogle离线上报环境：")
            temp.append(MatchInterfaceFactory.getMatchInterface().googleOfflineReportHost)
        }

        // The text always ends with a newline, including when the Google line is omitted.
        temp.append("\n")
        binding.tvUrl.text = temp.toString()
    }

    private fun initReleaseUrl() {
        binding.btnReleaseUrl.apply {
            // Checked means release, which stores DEBUG as false. Toggling does not re-run
            // initHttps, so HTTPS mode keeps its value until its own switch changes or the screen
            // is recreated.
            isChecked = !MatchInterfaceFactory.DEBUG
            setOnCheckedChangeListener { _, checked ->
                MatchInterfaceFactory.DEBUG = !checked
                initUrlInfo()
            }
        }
    }

    /**
     * The View parameter gives it the signature Android's layout onClick attribute requires.
     */
    fun clickFeatureAB(view: View) {
        startActivity(Intent(this, FeatureABChooseActivity::class.java))
    }

    fun clickMFeatureAB(view: View) {
        startActivity(Intent(this, MsiteFeatureABChooseActivity::class.java))
    }

    fun clickTest(view: View) {

    }

    /**
     * Shows a text-input dialog; type 1 appends to the Zeus list, type 2 to the Jupiter list, and
     * any other value stores nothing.
     */
    private fun inputCustomIp(type: Int) {
        val builder = android.app.AlertDialog.Builder(this@UatTestActivity)
        builder.setTitle("本地环境添加")
        val amendEditText = EditText(this@UatTestActivity)
        amendEditText.hint = "请输入host地址"
        builder.setView(amendEditText)
        builder.setPositiveButton("添加") { dialog, _ ->
            val hostName = amendEditText.text.toString()
            // Blank input is ignored, but the dialog still closes. Duplicates are not checked, so
            // re-entering a host lists it twice.
            if (!hostName.isBlank()) {
                when (type) {
                    1 -> {
                        zeusIpArray.add(hostName)
                        Log.d("LITB", "$hostName 已添加zeus... $zeusIpArray")

                        // The whole list is re-serialized on each add and replaces the stored
                        // JSON, keeping memory and preferences in step.
                        sharedPreferences.edit {
                            putString("zeus", gson.toJson(zeusIpArray))
                        }
                    }
                    2 -> {
                        jupiterArray.add(hostName)
                        Log.d("LITB", "$hostName 已添加jupiter... $jupiterArray")
                        sharedPreferences.edit {
                            putString("jupiter", gson.toJson(jupiterArray))
                        }
                    }
                }
            }
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Empties both the in-memory lists and the stored values, so the next picker opened shows only
     * built-in hosts.
     */
    fun clearCustomIp(view: View) {
        zeusIpArray.clear()
        jupiterArray.clear()
        sharedPreferences.edit {
            putString("zeus", "")
            putString("jupiter", "")
        }
        ToastUtil.showToast("已清空")
    }

    fun initNotification() {
        // There is no safe call here, so the layout must contain btnTestNotification.
        val btnTest = findViewById<Button>(R.id.btnTestNotification)
        btnTest.setOnClickListener {
            // Posts a sample notification through the app's notification manager, using a fixed
            // title, text and image URL.
            LitbNotificationManager.getInstance(applicationContext).notify(
                "测试title",
                "测试内容",
                "https://profile-avatar.csdnimg.cn/default.jpg!1",
                ""
            )
        }
    }

}
