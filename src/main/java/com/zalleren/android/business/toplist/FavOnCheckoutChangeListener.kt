package com.zalleren.android.business.toplist

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.R
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.util.AppUtil
import kotlinx.coroutines.launch

/**
 * The favourite box of a top list card (the product id in its R.id.pid tag): checking adds the
 * product to the favourites and unchecking removes it; signed out, it opens sign-in, which adds it.
 */
class FavOnCheckoutChangeListener(val activity: FragmentActivity?, val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val activity = activity ?: return
        val pid = buttonView.getTag(R.id.pid) as? String ?: return
        if (!AppUtil.isLogin()) {
            buttonView.setOnCheckedChangeListener(null)
            buttonView.isChecked = !isChecked
            buttonView.setOnCheckedChangeListener(this)
            LoginHelper.login(activity, LoginParams().also {
                it.fromType = "FROM_FAV"
                it.pid = pid
            }, LoginHelper.TOPLIST_CODE)
            return
        }
        activity.lifecycleScope.launch {
            ProductDetailRepository().fetchFavorite(!isChecked to pid)
        }
    }
}
