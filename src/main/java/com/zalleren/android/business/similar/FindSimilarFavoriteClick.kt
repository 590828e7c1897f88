package com.zalleren.android.business.similar

import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.util.AppUtil

/**
 * A favourite toggle on a similar product: sent at once when signed in; otherwise kept and sent
 * again after the sign-in that it opens.
 */
internal class FindSimilarFavoriteClick(private val activity: FindSimilarActivity) :
        (String?, Int, Boolean) -> Unit {
    override fun invoke(productId: String?, index: Int, isFavorite: Boolean) {
        activity.favoriteClickIndex = index
        activity.tempItemId = productId.orEmpty()
        activity.tempFavorite = isFavorite
        if (AppUtil.isLogin()) {
            activity.favoriteViewModel.productFavoriteEvent.value = isFavorite to productId.orEmpty()
        } else {
            LoginHelper.login(activity, LoginParams().also { it.fromType = "from_find_similar" })
        }
    }
}
