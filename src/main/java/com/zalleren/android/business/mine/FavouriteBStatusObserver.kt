/*
 * Receives a Resource<Boolean> and branches on its status, but the SUCCESS, ERROR and LOADING
 * branches each do nothing.
 */
package com.zalleren.android.business.mine

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status

object FavouriteBStatusObserver : (Resource<Boolean>) -> Unit {
    override fun invoke(it: Resource<Boolean>) {
        when (it.status) {
            Status.SUCCESS -> {
            }
            Status.ERROR -> {
            }
            Status.LOADING -> {
            }
        }
    }

}
