/*
 * Inflates the screen from its view binding and sets the title. Clicks on the delete-account row
 * are routed through DispatchClickListener back to this activity's onClick. onClick opens
 * "/user/delete_account/2" on the jupiterHost in WebViewCookiesActivity.
 */
package com.zalleren.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.viewholder.DispatchClickListener
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.databinding.ActivityAccountSecurityBinding
import com.zalleren.android.util.AppUtil

/**
 * Account security screen (activity_account_security). Its delete-account row opens the
 * delete-account page, after a sign-in when the user is signed out.
 */
open class AccountSecurityActivity : SwipeBackBaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.setText(R.string.account_security)
        binding.rlDeleteAccount.setOnClickListener(DispatchClickListener(this, 21))
    }

    override fun onClick(view: View) {
        // Any other view is ignored. When AppUtil.jumpLogin returns true the click stops here, so
        // the page opens only on a click where it returns false.
        if (view.id != R.id.rlDeleteAccount || AppUtil.jumpLogin(this, "delete_account")) {
            return
        }
        val url = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/user/delete_account/2"
        // The title background is passed as the colour resource id R.color.white, not as a colour
        // value.
        startActivity(
            Intent(this, WebViewCookiesActivity::class.java)
                .putExtra("url", url)
                .putExtra("extra_title_bg_color", R.color.white)
        )
    }
}
