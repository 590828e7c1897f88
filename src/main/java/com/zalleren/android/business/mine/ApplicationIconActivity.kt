/*
 * Lets the user pick between the default launcher icon and a gold one tied to VIP status. On
 * create it asks VipPresenter for VIP info. VipInfoCallback, or the extra lambda passed to
 * getVipInfo, decides which row starts ticked and what the status button does. The private helpers
 * repaint the two rows, the preview image and the button, and the state methods replace the row
 * click listeners each time they run. The choice is stored through FileUtil booleans. EventBus
 * delivers a payment-success event that turns the button into "Use Now".
 */
package com.zalleren.android.business.mine

import android.annotation.SuppressLint
import android.content.ComponentName
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.checkout.VipModel
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.util.createGradientShape
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.FileUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * View fields are nullable, so every helper reaches them with ?. and does nothing until initView
 * has run; the internal members are used by VipInfoCallback.
 */
class ApplicationIconActivity : AppCompatActivity() {

    /**
     * Built in onCreate from packageName; being lateinit, reading either name before onCreate
     * throws.
     */
    private lateinit var defaultIcon: ComponentName
    private lateinit var goldIcon: ComponentName
    private var llNormal: LinearLayout? = null
    internal var cbNormal: RadioButton? = null
    private var llGold: LinearLayout? = null
    internal var cbGold: RadioButton? = null
    private var ivAppIcon: ImageView? = null
    internal var tvVipStatus: TextView? = null
    /**
     * Set only by the VIP_PAY_ALONE_SUCCESS event; notVipGoldIconStatus reads it to choose between
     * a "Use Now" button and the join-membership link.
     */
    private var buyVipSuccess = false
    /**
     * Records that the gold row was picked before leaving for the membership page; onResume and
     * the payment event copy it into llGold's selected state.
     */
    private var selectVipIcon = false
    private var vipPresenter = VipPresenter()

    /**
     * Shows gold as the current icon and reinstalls both row listeners, replacing any set before.
     * Tapping the normal row offers "Use Now" on a red button, and tapping gold restores the
     * current-gold look. It never sets a listener on the button; callers do that.
     */
    internal fun isGoldCheckStatus() {
        cbGold?.isChecked = true
        isdefaultGoldIcon()
        llNormal?.setOnClickListener {
            cbNormal?.isChecked = true
            cbGold?.isChecked = false
            ivAppIcon?.setImageResource(R.mipmap.ic_launcher)
            // The row in focus gets getDp(1) and a coloured last argument; the other row gets null
            // and white, so its frame blends into its fill.
            llNormal?.background = createRectShape(
                R.color.white,
                getDp(4),
                0,
                getDp(1),
                R.color.color_66E33124
            )
            llGold?.background = createRectShape(
                R.color.white,
                getDp(4),
                0,
                null,
                R.color.white
            )
            tvVipStatus?.background = createRectShape(
                R.color.color_e33124,
                getDp(4),
                0,
                null,
                R.color.color_e33124
            )
            tvVipStatus?.setTextColor(
                ContextCompat.getColor(
                    this@ApplicationIconActivity,
                    R.color.white
                )
            )
            tvVipStatus?.text = resources.getString(R.string.Use_Now)
        }
        llGold?.setOnClickListener {
            cbGold?.isChecked = true
            cbNormal?.isChecked = false
            isdefaultGoldIcon()
        }
    }

    /**
     * Layout for users without an active VIP status: the callback's expired and other branches,
     * and the presenter's fallback lambda. isDefaultIcon is the stored "is_default_icon" flag, and
     * useString is the localized "Use Now" text that the tap check compares against.
     */
    internal fun expireCheckStatus(
        isDefaultIcon: Boolean,
        useString: String
    ) {
        if (isDefaultIcon) {
            cbNormal?.isChecked = true
            defaultIconStatus()
            llNormal?.setOnClickListener {
                cbNormal?.isChecked = true
                cbGold?.isChecked = false
                defaultIconStatus()
                // Drops the join-link action that notVipGoldIconStatus may have set, so the button
                // does nothing while the default row is shown.
                tvVipStatus?.setOnClickListener(null)
            }
            llGold?.setOnClickListener {
                cbNormal?.isChecked = false
                cbGold?.isChecked = true
                selectVipIcon = true
                // Without VIP, choosing gold shows the membership offer instead of switching.
                notVipGoldIconStatus()
            }
        } else {
            cbGold?.isChecked = true
            cbNormal?.isChecked = false
            // A stored gold icon stays marked as current after expiry. The only action offered is
            // moving back to the default icon.
            isGoldCheckStatus()
            tvVipStatus?.setOnClickListener {
                // Passes only after the user taps the normal row, whose listener sets the text to
                // "Use Now". While the button reads "currently in use" the tap does nothing.
                if (cbNormal?.isChecked == true && tvVipStatus?.text != null
                    && tvVipStatus?.text == useString
                ) {
                    setSwitchText()
                    isNormalCheckStatus()
                    Toast.makeText(
                        this@ApplicationIconActivity,
                        resources.getString(R.string.icon_replaced_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                    ReportUtils.sendReportEvent(
                        ReportUtils.onCreateSwitchAppIcon("appicon", "use", "1"),
                        ECtrLogAction.CLICK
                    )
                    // Both keys get the same value; requestVipPresenter reads "is_default_icon" on
                    // the next visit to pick the starting row.
                    FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", true)
                    FileUtil.saveBoolean("is_default_icon", true)
                    finish()
                }
            }
        }
    }

    /**
     * Paints gold as the icon in use, with a neutral white button reading "currently in use". It
     * leaves the checkboxes and listeners untouched.
     */
    private fun isdefaultGoldIcon() {
        llNormal?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            null,
            R.color.white
        )
        ivAppIcon?.setImageResource(R.mipmap.ic_logo_vip)
        llGold?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            getDp(1),
            R.color.color_E0AF63
        )
        tvVipStatus?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            null,
            R.color.white
        )
        tvVipStatus?.setTextColor(
            ContextCompat.getColor(
                this@ApplicationIconActivity,
                R.color.color_FF333333
            )
        )
        tvVipStatus?.text = resources.getString(R.string.currently_in_use)
    }

    /**
     * Unticks gold but leaves cbNormal to the caller, and resets the button through setSwitchText.
     */
    private fun defaultIconStatus() {
        cbGold?.isChecked = false
        llNormal?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            getDp(1),
            R.color.color_66E33124
        )
        ivAppIcon?.setImageResource(R.mipmap.ic_launcher)

        llGold?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            null,
            R.color.white
        )
        setSwitchText()
    }

    /**
     * Neutral "currently in use" look, shared by the default-icon paths and by both successful
     * switches before they finish.
     */
    internal fun setSwitchText() {
        tvVipStatus?.text = resources.getString(R.string.currently_in_use)
        tvVipStatus?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            null,
            R.color.white
        )
        tvVipStatus?.setTextColor(
            ContextCompat.getColor(
                this@ApplicationIconActivity,
                R.color.color_FF333333
            )
        )
    }

    /**
     * For VIP users whose stored icon is the default one. Tapping gold offers "Use Now" on the
     * dark gradient button. As in isGoldCheckStatus, the button's click listener is left to the
     * caller.
     */
    internal fun isNormalCheckStatus() {
        cbNormal?.isChecked = true
        defaultIconStatus()
        llNormal?.setOnClickListener {
            cbNormal?.isChecked = true
            cbGold?.isChecked = false
            defaultIconStatus()
        }
        llGold?.setOnClickListener {
            cbNormal?.isChecked = false
            cbGold?.isChecked = true
            llNormal?.background = createRectShape(
                R.color.white,
                getDp(4),
                0,
                null,
                R.color.white
            )
            ivAppIcon?.setImageResource(R.mipmap.ic_logo_vip)
            llGold?.background = createRectShape(
                R.color.white,
                getDp(4),
                0,
                getDp(1),
                R.color.color_E0AF63
            )
            // A top-to-bottom gradient from color_393939 to black with color_FFE9BB text marks a
            // gold-member action, both here and in notVipGoldIconStatus.
            tvVipStatus?.setBackground(
                createGradientShape(
                    R.color.color_393939,
                    R.color.black, getDp(4),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            )
            tvVipStatus?.setTextColor(
                ContextCompat.getColor(
                    this@ApplicationIconActivity,
                    R.color.color_FFE9BB
                )
            )
            tvVipStatus?.text = resources.getString(R.string.Use_Now)
        }
    }

    /**
     * Shown when the gold row is picked without an active VIP status. After a payment event in
     * this session the button switches the icon; otherwise it links to the membership page.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun notVipGoldIconStatus() {
        ivAppIcon?.setImageResource(R.mipmap.ic_logo_vip)
        llGold?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            getDp(1),
            R.color.color_E0AF63
        )
        llNormal?.background = createRectShape(
            R.color.white,
            getDp(4),
            0,
            null,
            R.color.white
        )
        tvVipStatus?.setBackground(
            createGradientShape(
                R.color.color_393939,
                R.color.black, getDp(4),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        )
        tvVipStatus?.setTextColor(
            ContextCompat.getColor(
                this@ApplicationIconActivity,
                R.color.color_FFE9BB
            )
        )
        if (buyVipSuccess) {
            val btnText = resources.getString(R.string.Use_Now)
            tvVipStatus?.text = btnText
            tvVipStatus?.setOnClickListener {
                // switchVipIcon acts only while gold is ticked and the text equals btnText, which
                // was just set. The screen closes either way.
                switchVipIcon(useString = btnText)
                finish()
            }
        } else {
            tvVipStatus?.setOnClickListener {
                LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
                // Mirrors the current tick on the gold row.
                selectVipIcon = cbGold?.isChecked ?: false
                ReportUtils.sendReportEvent(
                    ReportUtils.onCreateSwitchAppIcon("appicon", "use", "3"),
                    ECtrLogAction.CLICK
                )
            }
            // Builds the "Join Gold Member NOW" label followed by an arrow image.
            tvVipStatus?.apply {
                val rightDrawable: Drawable =
                    resources.getDrawable(R.drawable.icon_vip_right_arrow)
                val textStyle = SpannableStringBuilder(
                    this@apply.resources.getString(
                        R.string.Join_Gold_Member_NOW
                    )
                )
                // ImageSpan draws the drawable within its bounds, and a fresh drawable's bounds
                // are empty, so without this the arrow would not appear.
                rightDrawable.setBounds(
                    0, 0, rightDrawable.intrinsicWidth
                    , rightDrawable.intrinsicHeight
                )
                val imageSpan = ImageSpan(rightDrawable, ImageSpan.ALIGN_BASELINE)
                // A trailing space serves as the character the image replaces. For example, a
                // 20-character label becomes 21 long and the span covers [20, 21).
                textStyle.append(" ")
                textStyle.setSpan(imageSpan, textStyle.length - 1, textStyle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this@apply.setText(textStyle)
            }
        }
    }

    /**
     * A missing stored flag counts as the default icon. The callback receives the flag and "Use
     * Now" text as they are at request time, and the lambda falls back to the expired layout with
     * the same values.
     */
    private fun requestVipPresenter() {
        val useNowBtnText = resources.getString(R.string.Use_Now)
        val isDefaultIcon = FileUtil.loadBoolean("is_default_icon", true)
        vipPresenter.getVipInfo(VipModel(), VipInfoCallback(
            isDefaultIcon,
            this@ApplicationIconActivity,
            useNowBtnText
        ), {
            expireCheckStatus(isDefaultIcon, useNowBtnText)
        })
    }

    /**
     * Switches to gold only while gold is ticked and the button reads useString. It then shows
     * gold as current, reports "2" (the default path reports "1", the join link "3") and stores
     * false under both keys. It does not finish; each caller does.
     */
    internal fun switchVipIcon(useString: String) {
        if (cbGold?.isChecked == true && tvVipStatus != null && tvVipStatus?.text != null
            && tvVipStatus?.text == useString
        ) {
            setSwitchText()
            isGoldCheckStatus()
            Toast.makeText(
                this@ApplicationIconActivity,
                resources.getString(R.string.icon_replaced_successfully),
                Toast.LENGTH_LONG
            ).show()
            ReportUtils.sendReportEvent(
                ReportUtils.onCreateSwitchAppIcon("appicon", "use", "2"),
                ECtrLogAction.CLICK
            )
            FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", false)
            FileUtil.saveBoolean("is_default_icon", false)
        }
    }

    /**
     * Must run after setContentView, and before any state helper can change the views.
     */
    fun initView() {
        ivAppIcon = findViewById(R.id.ivAppIcon)
        llNormal = findViewById(R.id.llNormal)
        cbNormal = findViewById(com.miniinthebox.android.R.id.cbNormal)
        llGold = findViewById(R.id.llGold)
        cbGold = findViewById(com.miniinthebox.android.R.id.cbGold)
        tvVipStatus = findViewById(R.id.tvVipStatus)
    }

    /**
     * The layout has to be set before initView looks views up. Registering here pairs with the
     * unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icon_application)
        requestVipPresenter()
        // One name points at the splash activity, the other at an entry named "alias", both within
        // this package.
        defaultIcon = ComponentName(this, "$packageName.ui.activity.SplashActivity")
        goldIcon = ComponentName(this, "$packageName.alias")
        initView()
        // The screen-shown report carries no third argument, unlike the click reports "1", "2" and
        // "3".
        ReportUtils.sendReportEvent(
            ReportUtils.onCreateSwitchAppIcon("appicon", "use"),
            ECtrLogAction.SHOW
        )
        requestVipPresenter()
        EventBus.getDefault().register(this@ApplicationIconActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@ApplicationIconActivity)
    }

    /**
     * Only the "VIP_PAY_ALONE_SUCCESS" content is acted on; any other event is ignored.
     */
    @Subscribe
    fun onHandlerEventBus(event: BusEvent) {
        when (event.eventContent) {
            "VIP_PAY_ALONE_SUCCESS" -> {
                // Restores the gold highlight the user picked before going to pay.
                llGold?.isSelected = selectVipIcon
                val useNow = resources.getString(R.string.Use_Now)
                tvVipStatus?.text = useNow
                tvVipStatus?.setOnClickListener {
                    switchVipIcon(useString = useNow)
                    finish()
                }
                // Later calls to notVipGoldIconStatus take the "Use Now" branch instead of showing
                // the membership link.
                buyVipSuccess = true
            }
        }
    }

    /**
     * Reapplies the gold row's selected state on return, for example from the membership page
     * opened by the join link.
     */
    override fun onResume() {
        super.onResume()
        llGold?.isSelected = selectVipIcon
    }

}
